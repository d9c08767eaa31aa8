/*
 * Shows one mobile approval to accept or reject and passes the decision to the policy observer.
 * setApproval has to be called before initialize, which displays the stored approval. initialize
 * also passes whether the host ApprovalsActivity wants the activate-notifications option, and
 * passes false when there is no activity. Unlike the base class helpers, accept and reject call
 * getParent without first checking the activity.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.policy.BasePolicyView;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationApprovalView;
import com.ts.mobile.sdk.ManagedMobileApproval;

public class RegistrationApprovalFragment extends BasePolicyFragment<RegistrationApprovalView, BaseParameters> implements RegistrationApprovalView.RegistrationApprovalViewObserver
{
    private ManagedMobileApproval approval;

    public static RegistrationApprovalFragment instance()
    {
        return new RegistrationApprovalFragment();
    }

    @Override
    protected void initialize()
    {
        // The cast assumes the host is an ApprovalsActivity; a null activity is handled by the
        // check below.
        ApprovalsActivity activity = (ApprovalsActivity) getActivity();

        view.displayApproval(approval, activity != null && activity.showActivateNotifications());
    }

    public void setApproval(ManagedMobileApproval approval)
    {
        this.approval = approval;
    }

    @Override
    public void onAccept(ManagedMobileApproval approval)
    {
        ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onAccept(approval);
    }

    @Override
    public void onReject(ManagedMobileApproval approval)
    {
        ((BasePolicyView.BasePolicyViewObserver) getParent(BasePolicyView.BasePolicyViewObserver.class)).onReject(approval);
    }

    @Override
    public void onActivateNotifications(boolean activate)
    {
        // The notification switch goes to the activity, not to the policy observer; without an
        // attached activity the change is ignored.
        ApprovalsActivity activity = (ApprovalsActivity) getActivity();

        if (activity != null)
        {
            activity.onActivateNotifications(activate);
        }
    }

    @Override
    protected RegistrationApprovalView viewInstance()
    {
        return new RegistrationApprovalView(this);
    }
}
