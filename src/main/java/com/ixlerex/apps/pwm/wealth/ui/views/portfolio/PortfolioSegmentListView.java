/*
 * Shows a portfolio's segments in a list with an as-of date footer, and passes segment taps and
 * contact requests to an observer. The constructor gives BaseView the layout and an empty
 * ViewContainer. initialize then reads ui.list and ui.buttonContact, so those fields must already
 * be bound when it is called.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioSegmentAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;

import java.util.List;

public class PortfolioSegmentListView extends BaseView<PortfolioSegmentListView.PortfolioSegmentListViewObserver, PortfolioSegmentListView.ViewContainer> {

    public PortfolioSegmentListView(PortfolioSegmentListViewObserver observer) {
        super(R.layout.screen_portfolio_segment_list, observer, new ViewContainer());
    }

    public void initialize(String asOfDate, List<Segment> segments) {
        PortfolioSegmentAdapter adapter = new PortfolioSegmentAdapter(context());
        adapter.addAll(segments);

        // The as-of label and the spacer row are added as footers with no data and selectable set
        // to false, so taps on them produce no item clicks.
        TextView view = (TextView) inflate(R.layout.view_as_of);
        view.setText(string(R.string.asOf_label, asOfDate));
        ui.list.addFooterView(view, null, false);

        View footerView = inflate(R.layout.row_item_footer, ui.list, false);
        ui.list.addFooterView(footerView, null, false);
        ui.list.setAdapter(adapter);
        // The position counts the footers as rows. Because the footers are not selectable, only
        // segment rows get to the cast to Segment.
        ui.list.setOnItemClickListener((adapterView, itemView, i, l) -> {
            Segment item = (Segment) adapterView.getItemAtPosition(i);
            observer.onSegmentSelected(item);
        });

        // The contact button is wired only when the MESSAGES feature is enabled; otherwise it is
        // removed from the layout with gone.
        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES)) {
            ui.buttonContact.setOnClickListener(button -> observer.onContactRelationshipManager());
        } else {
            gone(ui.buttonContact);
        }
    }

    public static class ViewContainer {
        @BindView(R.id.list_view)
        public ListView list;
        @BindView(R.id.button_contact)
        public View buttonContact;
    }

    public interface PortfolioSegmentListViewObserver {

        void onSegmentSelected(Segment segment);

        void onContactRelationshipManager();
    }
}
