/*
 * Shows one performance entry passed in the launching intent. initialize hands the entry to the
 * view and uses the entry's name, resolved with this context, as the action bar title. The action
 * bar's back and logo callbacks go back or ask to reset the app. The view's contact request opens
 * a conversation with the default manager.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioPerformanceDetailView;

public class PortfolioPerformanceDetailActivity extends BaseActivity<PortfolioPerformanceDetailView, ActionbarBackView, PortfolioPerformanceDetailActivity.Parameters>
        implements PortfolioPerformanceDetailView.PortfolioPerformanceDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver {

    /**
     * The entry travels as an Intent extra, so PerformanceEntry has to be a type putExtra accepts.
     */
    public static Intent intent(Context context, PerformanceEntry performanceEntry) {
        Intent intent = new Intent(context, PortfolioPerformanceDetailActivity.class);
        intent.putExtra(Parameters.EXTRA_PERFORMANCE_ENTRY, performanceEntry);
        return intent;
    }

    @Override
    protected void initialize() {
        // Precondition: the intent must carry the entry, because it is used right away without a
        // null check.
        PerformanceEntry entry = parameters.performanceEntry;
        view.initialize(entry);
        actionbar.initialize(this, entry.getName(this));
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
        // Turns on the base activity's side transition for this screen.
        return true;
    }

    @Override
    public void onContactRelationshipManager() {
        openConversationDefaultManager();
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
    protected PortfolioPerformanceDetailView viewInstance() {
        return new PortfolioPerformanceDetailView(this);
    }

    // Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_PERFORMANCE_ENTRY = "EXTRA_PERFORMANCE_ENTRY";

        /**
         * Bound to the extra key that intent() writes.
         */
        @Parameter(EXTRA_PERFORMANCE_ENTRY)
        public PerformanceEntry performanceEntry;
    }
}
