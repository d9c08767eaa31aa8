/*
 * Lists the positions of one segment, with the segment's name as the title and a right swipe going
 * back. Choosing a position opens its detail screen with the same consolidation flag. The view can
 * ask for the list to be sorted alphabetically or by valuation. The sort is done in place on the
 * segment's own list, which is then shown again.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PositionSortByFilter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioPositionListView;
import com.ixlerex.apps.pwm.wealth.utils.SimpleGestureDetector;

import java.util.Collections;
import java.util.List;

public class PortfolioPositionListActivity extends BaseActivity<PortfolioPositionListView, ActionbarBackView, PortfolioPositionListActivity.Parameters>
        implements PortfolioPositionListView.PortfolioPositionListViewObserver, ActionbarBackView.ActionbarBackViewObserver {

    private SimpleGestureDetector detector;

    /**
     * The consolidation and filter flags go to view.initialize. The consolidation flag is also
     * passed on to the detail screen.
     */
    public static Intent intent(Context context, boolean isConsolidation, boolean showFilter, Segment segment) {
        Intent intent = new Intent(context, PortfolioPositionListActivity.class);
        intent.putExtra(Parameters.EXTRA_SEGMENT, segment);
        intent.putExtra(Parameters.EXTRA_IS_CONSOLIDATION, isConsolidation);
        intent.putExtra(Parameters.EXTRA_SHOW_FILTER, showFilter);
        return intent;
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, parameters.segment.getName());
        view.initialize(parameters.isConsolidation, parameters.showFilter);
        // The view gets the segment's list itself, which is the same reference that onFilter later
        // sorts in place.
        view.updateData(parameters.segment.getPositions());
        detector = new SimpleGestureDetector(this, direction -> {
            if (SimpleGestureDetector.SwipeDirection.RIGHT == direction) {
                onBackPressed();
            }
        }, SimpleGestureDetector.SwipeDirection.RIGHT);
        Stats.portfolioOpenPositionsList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch reaches the swipe detector first and then normal dispatch, whatever the
        // detector does with it.
        detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    protected boolean sideTransitionEnabled() {
        return true;
    }

    @Override
    public void onContactRelationshipManager() {
        openConversationDefaultManager();
    }

    @Override
    public void onPositionSelected(Position position) {
        // The consolidation flag is carried on so the detail screen sets up its view the same way.
        startActivity(PortfolioPositionDetailActivity.intent(this, parameters.isConsolidation, position));
    }

    @Override
    public void onFilter(PositionSortByFilter.Type type) {
        // When the segment has no list, nothing is sorted and the view is not refreshed.
        List<Position> positions = parameters.segment.getPositions();
        if (null != positions) {
            // Alphabetical order uses String.compareTo, which is case-sensitive, so "Zeta" sorts
            // before "alpha". For valuation the arguments to Double.compare are swapped to sort in
            // descending order: 1200.0 comes before 500.0.
            if (type == PositionSortByFilter.Type.ALPHABETICAL_ORDER) {
                Collections.sort(positions, (Position position1, Position position2) -> position1.getName().compareTo(position2.getName()));
            } else if (type == PositionSortByFilter.Type.VALUATION_ORDER) {
                // Highest valuation first
                Collections.sort(positions, (Position position1, Position position2) -> Double.compare(position2.getValuationValue(), position1.getValuationValue()));
            }
            // Any other filter type leaves the order as it is but still refreshes the view.
            view.updateData(positions);
        }
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected PortfolioPositionListView viewInstance() {
        return new PortfolioPositionListView(this);
    }

    // Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_SEGMENT = "EXTRA_SEGMENT";
        private static final String EXTRA_IS_CONSOLIDATION = "EXTRA_IS_CONSOLIDATION";
        private static final String EXTRA_SHOW_FILTER = "EXTRA_SHOW_FILTER";

        /**
         * Each field is bound to the extra key that intent() writes.
         */
        @Parameter(EXTRA_SEGMENT)
        public Segment segment;

        @Parameter(EXTRA_IS_CONSOLIDATION)
        public boolean isConsolidation;

        @Parameter(EXTRA_SHOW_FILTER)
        public boolean showFilter;
    }
}
