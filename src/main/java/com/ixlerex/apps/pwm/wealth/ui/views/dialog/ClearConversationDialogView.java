/*
 * Confirmation dialog on dialog_clear_conversation: init routes the cancel button to onCancel and
 * the yes button to onClear on the observer passed in.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class ClearConversationDialogView extends BaseView<ClearConversationDialogView.ClearConversationDialogViewObserver, ClearConversationDialogView.ViewContainer> {

    public ClearConversationDialogView(final ClearConversationDialogViewObserver observer) {
        super(R.layout.dialog_clear_conversation, observer, new ViewContainer());
    }

    /**
     * Must follow binding. A repeat call swaps in fresh listeners with the same effect.
     */
    public void init() {
        ui.buttonCancel.setOnClickListener(view -> observer.onCancel());
        ui.buttonYes.setOnClickListener(view -> observer.onClear());
    }

    public static class ViewContainer {
        @BindView(R.id.dialog_button_cancel)
        public TextView buttonCancel;

        @BindView(R.id.dialog_button_yes)
        public TextView buttonYes;

    }

    /**
     * The dialog itself does nothing on either button beyond calling these methods.
     */
    public interface ClearConversationDialogViewObserver {

        void onCancel();

        void onClear();

    }
}
