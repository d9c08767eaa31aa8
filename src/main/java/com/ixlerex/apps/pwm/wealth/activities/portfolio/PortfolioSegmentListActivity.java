/*
 * Shows the child segments of one portfolio segment and lets the user drill down through the tree.
 * Selecting a segment with children opens another instance of this same screen for that segment. A
 * leaf with positions opens the position list instead. Both pass on the same consolidation flag
 * and class scheme. The segment, scheme and flag arrive as intent extras written by intent(). A
 * right swipe anywhere on the screen acts like the back button.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioSegmentListView;
import com.ixlerex.apps.pwm.wealth.utils.SimpleGestureDetector;

public class PortfolioSegmentListActivity extends BaseActivity<PortfolioSegmentListView, ActionbarBackView, PortfolioSegmentListActivity.Parameters> implements PortfolioSegmentListView.PortfolioSegmentListViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    /**
     * Each field is tied to its extra only by the key string in its annotation, so these keys must
     * stay identical to the ones intent() writes.
     */
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_IS_CONSOLIDATION = "EXTRA_IS_CONSOLIDATION";
        private static final String EXTRA_CLASS_SCHEME = "EXTRA_CLASS_SCHEME";
        private static final String EXTRA_SEGMENT = "EXTRA_SEGMENT";

        @Parameter(EXTRA_IS_CONSOLIDATION)
        public boolean isConsolidation;

        @Parameter(EXTRA_CLASS_SCHEME)
        public PortfolioApi.ClassScheme classScheme;

        @Parameter(EXTRA_SEGMENT)
        public Segment segment;
    }

    /**
     * Created in initialize() and then given every touch event in dispatchTouchEvent().
     */
    private SimpleGestureDetector detector;

    /**
     * Because segment and classScheme go in through putExtra, their types must be storable in an
     * Intent for this call to compile.
     */
    public static Intent intent(Context context, boolean isConsolidation, PortfolioApi.ClassScheme classScheme, Segment segment)
    {
        Intent intent = new Intent(context, PortfolioSegmentListActivity.class);
        intent.putExtra(Parameters.EXTRA_IS_CONSOLIDATION, isConsolidation);
        intent.putExtra(Parameters.EXTRA_CLASS_SCHEME, classScheme);
        intent.putExtra(Parameters.EXTRA_SEGMENT, segment);

        return intent;
    }

    @Override
    protected void initialize()
    {
        // The view receives the segment's getValuedAt() value and its child segments, not the
        // segment itself.
        view.initialize(parameters.segment.getValuedAt(), parameters.segment.getSegments());
        actionbar.initialize(this, getTitle(parameters.classScheme, parameters.segment));

        // The detector is registered for right swipes only, and the listener turns that swipe into
        // a normal back press.
        detector = new SimpleGestureDetector(this, direction ->
        {
            if (SimpleGestureDetector.SwipeDirection.RIGHT == direction)
            {
                onBackPressed();
            }
        }, SimpleGestureDetector.SwipeDirection.RIGHT);
    }

    /**
     * The root segment is titled with the class scheme's name and every deeper level with its own
     * name, so drilling from root into a child changes the title from the scheme name to the
     * child's name.
     */
    private String getTitle(PortfolioApi.ClassScheme classScheme, Segment segment)
    {
        if (segment.isRoot())
        {
            return classScheme.getName(this);
        }
        else
        {
            return segment.getName();
        }
    }

    /**
     * Children take priority over positions. A segment that has both opens another segment list,
     * and a segment with neither does nothing.
     */
    @Override
    public void onSegmentSelected(Segment segment)
    {
        if (segment.hasSegments())
        {
            // Reopens this same activity one level deeper with the unchanged flag and scheme, so
            // every level shares the context of the first.
            startActivity(intent(this, parameters.isConsolidation, parameters.classScheme, segment));
        }
        else if (segment.hasPositions())
        {
            startActivity(PortfolioPositionListActivity.intent(this, parameters.isConsolidation, false, segment));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The detector sees each event before normal dispatch, and its result is ignored, so child
        // views still receive the touch.
        detector.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected PortfolioSegmentListView viewInstance()
    {
        return new PortfolioSegmentListView(this);
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    public void onContactRelationshipManager()
    {
        openConversationDefaultManager();
    }

    @Override
    protected boolean sideTransitionEnabled()
    {
        return true;
    }
}
