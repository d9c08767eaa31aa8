/*
 * Shows a list of portfolio positions with an optional sort filter bar and forwards selections to
 * an observer. initialize must run before updateData, because it creates the adapter that
 * updateData fills. It also adds a footer, wires item clicks, handles the contact button and
 * builds or hides the filter. updateData replaces the adapter's contents with the given positions
 * and shows the content.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.calvetro.androidutils.Dimensions;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioPositionAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PositionSortByFilter;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

import java.util.List;

public class PortfolioPositionListView extends BaseView<PortfolioPositionListView.PortfolioPositionListViewObserver, PortfolioPositionListView.ViewContainer>
{
    private PortfolioPositionAdapter adapter;

    public PortfolioPositionListView(PortfolioPositionListViewObserver observer)
    {
        super(R.layout.screen_portfolio_position_list, observer, new ViewContainer());
    }

    public void initialize(boolean isConsolidation, boolean hasFilter)
    {
        // The consolidation flag is handed to the adapter, which is the only place it is used in
        // this class.
        adapter = new PortfolioPositionAdapter(context(), isConsolidation);

        View viewFooter = inflate(R.layout.row_item_footer, ui.list, false);
        // The footer is added as not selectable, before the adapter is set, so it does not act as
        // a clickable position row.
        ui.list.addFooterView(viewFooter, null, false);

        ui.list.setAdapter(adapter);
        ui.list.setOnItemClickListener((parent, view, position, id) ->
        {
            // getItemAtPosition goes through the list, so the clicked position is resolved against
            // its own adapter rather than indexed into this adapter.
            Position positionItem = (Position) parent.getItemAtPosition(position);
            observer.onPositionSelected(positionItem);
        });

        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES))
        {
            ui.buttonContact.setOnClickListener(button -> observer.onContactRelationshipManager());
        }
        else
        {
            gone(ui.buttonContact);
        }

        if (hasFilter)
        {
            // leave room above the list for the filter bar
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ui.content.getLayoutParams();
            // The cast requires content's parent to lay it out with FrameLayout.LayoutParams; a
            // different parent would throw ClassCastException here. The 45 dp margin is converted
            // to pixels for the current screen density.
            params.topMargin = new Dimensions(context()).dpToPixel(45);
            ui.content.setLayoutParams(params);

            buildFilter(PositionSortByFilter.filterElements(context()));
        }
        else
        {
            ui.positionFilter.setVisibility(View.GONE);
        }

        gone(ui.content);
    }

    private void buildFilter(List<CustomFilter.FilterElement> elements)
    {
        ui.positionFilter.setVisibility(View.VISIBLE);

        ui.positionFilter.build(elements, new CustomFilter.FilterAdapter()
        {
            @Override
            public int getViewId()
            {
                return R.layout.row_filter_item_radio;
            }

            @Override
            public void updateView(View view, CustomFilter.FilterElement filterElement)
            {
                CheckedTextView textView = view.findViewById(R.id.name);
                textView.setText(filterElement.title);
                textView.setChecked(filterElement.selected);
            }
        }, elements1 ->
        {
            // The filter callback reports the observer's choice only when exactly one element
            // comes back. With zero or several elements, nothing is sent.
            if (elements1.size() == 1)
            {
                observer.onFilter((PositionSortByFilter.Type) ((CustomFilter.FilterElement) elements1.get(0)).type);
            }
        });
    }

    public void updateData(List<Position> positions)
    {
        gone(ui.layoutLoading);
        visible(ui.content);

        // The adapter is cleared first, so a null list leaves the screen showing an empty list
        // rather than the old rows.
        adapter.clear();

        if (positions != null)
        {
            adapter.addAll(positions);
            // The list scrolls back to the top only when new positions arrive.
            ui.list.setSelection(0);
        }

        // notifyDataSetChanged runs whether or not positions was null, so the list redraws after
        // the clear in both cases.
        adapter.notifyDataSetChanged();
    }

    public static class ViewContainer
    {
        @BindView(R.id.layout_loading)
        public View layoutLoading;

        @BindView(R.id.layout_content)
        public View content;

        @BindView(R.id.list_view)
        public ListView list;

        @BindView(R.id.button_contact)
        public View buttonContact;

        @BindView(R.id.position_filter)
        public CustomFilter positionFilter;
    }

    /**
     * onFilter receives the type of the single selected filter element, and onPositionSelected
     * receives the row object behind the clicked item.
     */
    public interface PortfolioPositionListViewObserver
    {
        void onPositionSelected(Position position);

        void onFilter(PositionSortByFilter.Type filter);

        void onContactRelationshipManager();
    }
}
