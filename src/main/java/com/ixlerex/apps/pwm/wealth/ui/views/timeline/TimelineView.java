/*
 * Shows the timeline as a vertical RecyclerView over a sliding window of at most 40 items, with a
 * category filter and pull-to-refresh. init routes item taps, scroll-edge events and refresh
 * gestures to the observer. New data arrives through setItems, addItemsTop or addItemsBottom,
 * which trim the list to the window and restore the scroll position. init must run before the item
 * methods, because they use the adapter and layout manager it creates. The list and loading
 * methods synchronize on this view, so their changes and reads of the list never overlap.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.timeline;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.timeline.TimelineAdapter;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.TimelineCategory;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineFilterState;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomRecyclerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.ArrayList;
import java.util.List;

public class TimelineView extends BaseView<TimelineView.TimelineViewObserver, TimelineView.ViewContainer>
{
    /**
     * Upper bound on list size. Prepends drop items from the end and appends drop them from the
     * start to stay within it.
     */
    private static final int WINDOW_SIZE = 40;

    /**
     * Handed to the adapter in init. Being final, it is only changed in place, and the adapter is
     * notified after each change.
     */
    private final List<TimelineItem> list = new ArrayList<>();
    /**
     * Only ever set to false, never back to true. So only the first filter callback in this view's
     * lifetime is dropped, even if buildFilter runs again.
     */
    private boolean firstBuildFilter = true;

    private TimelineAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    public interface TimelineViewObserver
    {
        void onPaginateDown();

        void onPaginateUp();

        void onFilterChanged(List<CustomFilter.FilterElement<TimelineItem.Type>> list);

        void onRefresh();

        void onConversationClick(Message message);

        void onPublicationClick(Publication publication);

        void onBookingClick(Booking booking);

        void onDownload(Document document);
    }

    public TimelineView(TimelineViewObserver observer)
    {
        super(R.layout.screen_timeline, observer, new ViewContainer());
    }

    public void init()
    {
        listAdapter = new TimelineAdapter(context(), list);
        layoutManager = new LinearLayoutManager(context());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ui.listView.setHasFixedSize(true);
        ui.listView.setLayoutManager(layoutManager);
        ui.listView.setAdapter(listAdapter);

        // Positions at or past list.size() are ignored. Types not covered by the switch produce no
        // callback.
        ui.listView.setOnItemSelected(position ->
        {
            if (position < list.size())
            {
                TimelineItem item = list.get(position);

                switch (item.getType())
                {
                    case SECUREMESSAGE:
                        observer.onConversationClick(item.message);
                        break;

                    case INVESTMENT_INSIGHTS:
                    case FINANCIAL_VIEWS:
                        observer.onPublicationClick(item.publication);
                        break;

                    case BOOKING:
                        observer.onBookingClick(item.booking);
                        break;

                    case DOCUMENT:
                        observer.onDownload(item.document);
                        break;
                }
            }
        });

        ui.listView.setOnScrollEvents(new OnScrollEvents()
        {
            @Override
            public void onTopReached()
            {
                observer.onPaginateUp();
            }

            @Override
            public void onBottomReached()
            {
                observer.onPaginateDown();
            }
        });

        ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);
        // Pull-to-refresh starts disabled until enableSwipeToRefresh(true) is called.
        ui.swipeRefresh.setEnabled(false);
    }

    public void buildFilter(List<TimelineCategory> categories)
    {
        // Checked categories are kept in the MenusState singleton. load receives the categories
        // before any isChecked lookup reads that state.
        TimelineFilterState filterState = MenusState.getInstance().timelineFilter;
        filterState.load(categories);

        List<CustomFilter.FilterElement<TimelineItem.Type>> filterList = new ArrayList<>();

        for (TimelineCategory category : categories)
        {
            // fromCode maps each category id to an item type. The element pairs that type with the
            // category name and its stored checked flag.
            TimelineItem.Type type = TimelineItem.Type.fromCode(category.getId());

            filterList.add(new CustomFilter.FilterElement<>(type, category.getName(), false, filterState.isChecked(type)));
        }

        ui.filter.build(filterList, new CustomFilter.FilterAdapter()
        {
            @Override
            public int getViewId()
            {
                return R.layout.row_filter_item_checkbox;
            }

            @Override
            public void updateView(View contentView, CustomFilter.FilterElement element)
            {
                CheckedTextView textView = contentView.findViewById(R.id.name);
                textView.setText(element.title);
                textView.setChecked(element.selected);
            }
        }, list ->
        {
            // we ignore the first change of filters
            if (!firstBuildFilter)
            {
                observer.onFilterChanged(list);
            }

            firstBuildFilter = false;
        });
    }

    public synchronized void refreshList()
    {
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
    }

    public synchronized void setItems(List<TimelineItem> timeline, boolean scrollToStart)
    {
        // Replaces the whole window. With scrollToStart, item 0 is placed at offset -1, one pixel
        // above the top edge.
        list.clear();
        list.addAll(timeline);

        listAdapter.notifyDataSetChanged();

        if (scrollToStart)
        {
            layoutManager.scrollToPositionWithOffset(0, -1);
        }

        ui.listView.resetScrollFlags();
    }

    public synchronized void addItemsTop(List<TimelineItem> newItems)
    {
        // Builds the new items followed by the old ones in a copy, then refills list, so the
        // instance given to the adapter stays the same.
        List<TimelineItem> aux = new ArrayList<>(newItems);
        aux.addAll(list);

        list.clear();
        list.addAll(aux);

        // Example: 35 items plus 10 prepended gives 45, so the last 5 are dropped and positions 0
        // to 9 hold the new items.
        while (list.size() > WINDOW_SIZE)
        {
            list.remove(list.size() - 1);
        }

        listAdapter.notifyDataSetChanged();

        // keep the previously first item at the top after prepending
        layoutManager.scrollToPositionWithOffset(newItems.size(), 0);
    }

    public synchronized void addItemsBottom(List<TimelineItem> newItems)
    {
        list.addAll(newItems);

        // save the current scroll state
        int scrollFitstElement = layoutManager.findFirstVisibleItemPosition();
        // Child 0 is the first laid-out row. Its top minus the top padding is the pixel offset to
        // restore, or 0 when no row is laid out.
        View v = ui.listView.getChildAt(0);
        int scrollTop = v == null ? 0 : v.getTop() - ui.listView.getPaddingTop();

        int removedCount = 0;

        // Example: 40 items plus 10 appended gives 50. The first 10 are removed, so a first
        // visible position of 35 is restored as 25 at the same pixel offset.
        while (list.size() > WINDOW_SIZE)
        {
            list.remove(0);
            removedCount++;
        }

        listAdapter.notifyDataSetChanged();

        // set the scroll state to the previous one
        layoutManager.scrollToPositionWithOffset(scrollFitstElement - removedCount, scrollTop);
    }

    public void enableSwipeToRefresh(boolean enable)
    {
        ui.swipeRefresh.setEnabled(enable);
    }

    public synchronized TimelineItem getFirstVisibleElement()
    {
        int position = layoutManager.findFirstVisibleItemPosition();

        // findFirstVisibleItemPosition returns -1 when no row is visible, the same value as
        // ListView.INVALID_POSITION. In that case, or past the end of the list, the result is
        // null.
        return position != ListView.INVALID_POSITION && position < list.size() ? list.get(position) : null;
    }

    public synchronized TimelineItem getFirstItem()
    {
        return !list.isEmpty() ? list.get(0) : null;
    }

    public synchronized TimelineItem getLastItem()
    {
        return !list.isEmpty() ? list.get(list.size() - 1) : null;
    }

    /**
     * The display methods only show their row. hideLoading resets everything: it reveals the
     * content, hides the full-screen loader and both rows, and stops the refresh spinner.
     */
    public synchronized void displayLoadingUp()
    {
        visible(ui.listHeader);
    }

    public synchronized void displayLoadingDown()
    {
        visible(ui.listFooter);
    }

    public synchronized void hideLoading()
    {
        visible(ui.timelineContent);
        gone(ui.layoutLoading);
        gone(ui.listHeader);
        gone(ui.listFooter);
        ui.swipeRefresh.setRefreshing(false);
    }

    public static class ViewContainer
    {
        @BindView(R.id.timeline_content)
        public View timelineContent;

        @BindView(R.id.filter)
        public CustomFilter filter;

        @BindView(R.id.list_view)
        public CustomRecyclerView listView;

        @BindView(R.id.swipe_refresh_layout)
        public CustomSwipeRefresh swipeRefresh;

        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.timeline_header)
        public View listHeader;

        @BindView(R.id.timeline_footer)
        public View listFooter;
    }
}
