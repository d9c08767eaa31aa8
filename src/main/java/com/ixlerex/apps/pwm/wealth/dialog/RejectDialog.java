/*
 * Asks the user to confirm rejecting a ManagedMobileApproval. instance keeps the approval and the
 * listener in fields rather than arguments. Each of the view's two actions hands the approval to
 * the listener, closes the dialog and then records a statistic through Stats.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.RejectDialogView;
import com.ts.mobile.sdk.ManagedMobileApproval;

public class RejectDialog extends BaseDialog<RejectDialogView, RejectDialog.RejectDialogListener> implements RejectDialogView.RejectDialogViewObserver
{
    /**
     * Held only on the instance built by instance, not in the argument bundle.
     */
    private ManagedMobileApproval approval;

    public static RejectDialog instance(ManagedMobileApproval approval, RejectDialogListener callback)
    {
        RejectDialog dialog = new RejectDialog();
        dialog.callback = callback;
        dialog.approval = approval;

        // The builder adds no arguments here; its result is cast back to RejectDialog.
        return (RejectDialog) new FragmentBuilder<>(dialog).build();
    }

    @Override
    protected void onInitialize(RejectDialogView view)
    {
        view.init();
    }

    @Override
    public void onAcceptRejection()
    {
        callback.onConfirmRejection(approval);
        close();
        // Recorded after close, so it is the last step of this action.
        Stats.approvalsDidNotInitiated();
    }

    @Override
    public void onCancelRejection()
    {
        callback.onConfirmRejection(approval);
        close();
        Stats.approvalsChangeMind();
    }

    @Override
    protected RejectDialogView viewInstance()
    {
        return new RejectDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "APPROVAL_REJECTION";
    }

    public interface RejectDialogListener
    {
        void onConfirmRejection(ManagedMobileApproval approval);
    }
}
