/*
 * Drives the publication list screen: it wires a ViewContainer's widgets to a
 * PublicationListViewObserver and shows data the caller pushes in. initialize() must run before
 * setPublications, addPublications or showEmptyResult, because it creates the adapter and layout
 * manager they use. Search input is debounced: each text or focus change cancels the pending Timer
 * and schedules a new one, and only the last query reaches the observer, posted back to the main
 * thread. The shared list backs the adapter, and every change to it is followed by
 * notifyDataSetChanged. The display* methods switch the screen between the list, loading and
 * message states by toggling visibility.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.publications;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.publications.InvestmentInsightsAdapter;
import com.ixlerex.apps.pwm.wealth.api.publication.PublicationsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomRecyclerView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PublicationListView extends BaseView<PublicationListView.PublicationListViewObserver, PublicationListView.ViewContainer> {
    /**
     * Debounce delay in milliseconds, restarted by every keystroke.
     */
    private static final int SEARCH_DELAY = 500;

    private InvestmentInsightsAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is only changed in place and never
     * reassigned.
     */
    private final List<Publication> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Replaced on each enqueue, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Timer tasks run on a background thread, so observer calls are posted through this
     * main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PublicationListView(PublicationListViewObserver observer) {
        super(R.layout.screen_publication_list, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.swipeRefresh.setOnRefreshListener(observer::onRefreshList);
        adapter = new InvestmentInsightsAdapter(context(), list);
        layoutManager = new LinearLayoutManager(context());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ui.listView.setHasFixedSize(true);
        ui.listView.setLayoutManager(layoutManager);
        ui.listView.setAdapter(adapter);
        ui.listView.setOnScrollEvents(new OnScrollEvents() {
            @Override
            public void onBottomReached() {
                // An empty list requests no further page, so an empty screen never triggers
                // paging.
                if (!list.isEmpty()) {
                    observer.onBottomReached();
                }
            }

            @Override
            public void onTopReached() {}
        });

        ui.listView.setOnItemSelected(position -> {
            // The position indexes the list shared with the adapter, so it matches the row that
            // was tapped.
            Publication currentNotification = list.get(position);
            observer.onPublicationClick(currentNotification);
        });

        ui.buttonDefineSettings1.setOnClickListener(view -> observer.onDefineSettings());
        ui.buttonDefineSettings2.setOnClickListener(view -> observer.onDefineSettings());

        // Focus changes send the current text through the same debounce, so the observer learns
        // the focus state as well.
        ui.inputSearch.setOnFocusChangeListener((v, hasFocus) -> onQueryTyped(getSearchQuery(), hasFocus));
        ui.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every edit counts as focused input; the 500 ms delay collapses fast typing into
                // one call.
                onQueryTyped(text.toString(), true);
            }
        });
    }

    private boolean isSearchAvailable() {
        // Search works only while the swipe-refresh container is visible; the three message states
        // hide it, which disables search.
        return ui.swipeRefresh.getVisibility() == View.VISIBLE;
    }

    private void onQueryTyped(String query, boolean focused) {
        if (isSearchAvailable()) {
            enqueueTask(query, focused);
        }
    }

    /**
     * Example: typing "a", "ab", "abc" within 500 ms cancels the first two tasks, so only "abc" is
     * delivered, 500 ms after the last key. Synchronized because the UI thread and the timer
     * thread both touch the timer.
     */
    private synchronized void enqueueTask(String query, boolean focused) {
        cancelTasks();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimerFired(query, focused);
            }
        }, SEARCH_DELAY);
    }

    private synchronized void onTimerFired(String query, boolean focused) {
        // Moves from the timer thread to the main thread before calling the observer.
        handler.post(() -> observer.onSearchTyping(query, focused));
    }

    private synchronized void cancelTasks() {
        // cancel() drops any scheduled task; purge() removes cancelled tasks from the timer's
        // queue.
        timer.cancel();
        timer.purge();
    }

    public String getSearchQuery() {
        return ui.inputSearch.text();
    }

    /**
     * Builds single-choice radio rows; the observer is told only when exactly one element is
     * selected, and any other count is ignored.
     */
    public void buildFilter(List<CustomFilter.FilterElement> elements) {
        ui.filter.build(elements, new CustomFilter.FilterAdapter() {
            @Override
            public int getViewId() {
                return R.layout.row_filter_item_radio;
            }

            @Override
            public void updateView(View view, CustomFilter.FilterElement element) {
                CheckedTextView name = view.findViewById(R.id.name);
                name.setText(element.title);
                name.setChecked(element.selected);
            }
        }, selectedList -> {
            if (selectedList.size() == 1) {
                // Assumes each element's type holds a Publication.CategoryType.
                observer.onCategorySelected((Publication.CategoryType) ((CustomFilter.FilterElement) selectedList.get(0)).type);
            }
        });
    }

    public void showEmptyResult() {
        // Cancels the pending search first, so a queued query cannot fire after the list is
        // cleared.
        cancelTasks();
        displayPublicationList();
        list.clear();
        adapter.notifyDataSetChanged();
        ui.swipeRefresh.setRefreshing(false);
        displayLoadMore(false);
        // Here the empty label stays hidden, unlike in checkIfListEmpty.
        gone(ui.emptyLabel);
    }

    public void setPublications(List<Publication> response) {
        list.clear();
        // Clears and notifies first so the adapter never sees old and new items together.
        adapter.notifyDataSetChanged();

        addPublications(response);
        // A fresh result set starts at the top; appended pages keep their scroll position.
        layoutManager.scrollToPosition(0);
    }

    public void addPublications(List<Publication> response) {
        // Appends a page as-is; duplicates across pages are not filtered.
        list.addAll(response);
        adapter.notifyDataSetChanged();
        ui.swipeRefresh.setRefreshing(false);
        displayLoadMore(false);

        checkIfListEmpty();
    }

    private void checkIfListEmpty() {
        if (list.isEmpty()) {
            gone(ui.listView);
        } else {
            visible(ui.listView);
        }

        // The no-results label shows only for an empty list with a query of at least
        // MIN_CHARS_FILTER characters; an empty list with a shorter query shows neither list nor
        // label.
        if (list.isEmpty() && getSearchQuery().length() >= PublicationsApi.MIN_CHARS_FILTER) {
            visible(ui.emptyLabel);
        } else {
            gone(ui.emptyLabel);
        }
    }

    /*
    * UI METHODS
    * */

    public void displayPublicationList() {
        // Leaves emptyLabel alone, so the caller's later checkIfListEmpty path decides whether it
        // shows.
        visible(ui.swipeRefresh);
        gone(ui.loadingLayout);
        visible(ui.listView);

        gone(ui.messageNoCategoriesSelected);
        gone(ui.messageCategoryNotSelected);
        gone(ui.messageAllPublicationsDisabled);
    }

    public void displayLoading() {
        // The container stays visible while loading, so search remains available during a reload.
        visible(ui.swipeRefresh);
        visible(ui.loadingLayout);
        gone(ui.listView);
        gone(ui.emptyLabel);

        gone(ui.messageNoCategoriesSelected);
        gone(ui.messageCategoryNotSelected);
        gone(ui.messageAllPublicationsDisabled);
    }

    public void displayAllPublicationsDisabled() {
        // Each message state hides the list container and shows exactly one of the three messages.
        gone(ui.swipeRefresh);

        gone(ui.messageNoCategoriesSelected);
        gone(ui.messageCategoryNotSelected);
        visible(ui.messageAllPublicationsDisabled);
    }

    public void displayNoCategoriesSelected() {
        gone(ui.swipeRefresh);

        visible(ui.messageNoCategoriesSelected);
        gone(ui.messageCategoryNotSelected);
        gone(ui.messageAllPublicationsDisabled);
    }

    public void displayCategoryNotSelected() {
        gone(ui.swipeRefresh);

        gone(ui.messageNoCategoriesSelected);
        visible(ui.messageCategoryNotSelected);
        gone(ui.messageAllPublicationsDisabled);
    }

    /**
     * Footer spinner for page loads; addPublications and showEmptyResult always turn it off.
     */
    public void displayLoadMore(boolean loading) {
        if (loading) {
            visible(ui.listFooter);
        } else {
            gone(ui.listFooter);
        }
    }

    /**
     * Callbacks this view makes for user actions; search callbacks arrive on the main thread.
     */
    public interface PublicationListViewObserver {
        void onSearchTyping(String query, boolean focused);

        void onPublicationClick(Publication publication);

        void onCancelRequest();

        void onRefreshList();

        void onBottomReached();

        void onDefineSettings();

        void onCategorySelected(Publication.CategoryType type);
    }

    /**
     * Widget holder filled by the generated binding; fields stay null until binding runs and after
     * unbind.
     */
    public static class ViewContainer {
        @BindView(R.id.search_query)
        public CustomEditText inputSearch;

        @BindView(R.id.swipe_refresh_layout)
        public CustomSwipeRefresh swipeRefresh;

        @BindView(R.id.list_view)
        public CustomRecyclerView listView;

        @BindView(R.id.emptyLabel)
        public View emptyLabel;

        @BindView(R.id.message_all_publications_disabled)
        public View messageAllPublicationsDisabled;

        @BindView(R.id.message_no_categories_selected)
        public View messageNoCategoriesSelected;

        @BindView(R.id.message_category_not_selected)
        public View messageCategoryNotSelected;

        @BindView(R.id.button_define_settings_1)
        public View buttonDefineSettings1;

        @BindView(R.id.button_define_settings_2)
        public View buttonDefineSettings2;

        @BindView(R.id.filter)
        public CustomFilter filter;

        @BindView(R.id.layout_loading)
        public View loadingLayout;

        @BindView(R.id.loading_footer)
        public View listFooter;
    }
}
