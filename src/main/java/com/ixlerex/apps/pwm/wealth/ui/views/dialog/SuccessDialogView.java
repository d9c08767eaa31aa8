/*
 * Describes a message-only success dialog with no observer. The constructor passes null with type
 * Void, and initialize writes the given text into the message view.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class SuccessDialogView extends BaseView<Void, SuccessDialogView.ViewContainer> {

	public SuccessDialogView() {
		super(R.layout.dialog_success, null, new ViewContainer());
	}

	public void initialize(String message){
		ui.message.setText(message);
	}

	public static class ViewContainer {
		@BindView(R.id.dialog_message)
		public TextView message;
	}
}
