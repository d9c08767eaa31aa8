/*
 * Confirms clearing a conversation: the clear action calls the listener's onClear and then closes,
 * while cancel only closes and notifies no one. The listener is stored by the factory and called
 * without a null check.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.ClearConversationDialogView;

public class ClearConversationDialog extends BaseDialog<ClearConversationDialogView, ClearConversationDialog.ClearConversationDialogListener> implements ClearConversationDialogView.ClearConversationDialogViewObserver
{
    public interface ClearConversationDialogListener
    {
        void onClear();
    }

    public static ClearConversationDialog instance(ClearConversationDialogListener callback)
    {
        ClearConversationDialog dialog = new ClearConversationDialog();

        dialog.callback = callback;

        return dialog;
    }

    @Override
    protected void onInitialize(ClearConversationDialogView view)
    {
        view.init();
    }

    @Override
    public void onClear()
    {
        // The listener runs before close(), the reverse of the order used by several other dialogs
        // here.
        callback.onClear();
        close();
    }

    @Override
    public void onCancel()
    {
        close();
    }

    @Override
    protected ClearConversationDialogView viewInstance()
    {
        return new ClearConversationDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "CLEAR_CONVERSATION";
    }
}
