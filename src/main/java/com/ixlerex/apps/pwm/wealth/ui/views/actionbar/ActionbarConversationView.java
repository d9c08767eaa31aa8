/*
 * Action bar for a conversation with one contact, inflated from actionbar_conversation. initialize
 * sets the background and wires the back button. updateContact fills in the name and location and
 * shows a call button only when a phone number exists. updateContact can be called again when the
 * contact changes; each call resets the label and button visibility and, when a phone is given,
 * replaces the call listener.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;

public class ActionbarConversationView extends BaseActionbarView<ActionbarConversationView.ActionbarConversationViewObserver, ActionbarConversationView.ViewContainer> {

    // region ViewContainer
    public static class ViewContainer {
        @BindView(R.id.button_back)         public ImageView buttonBack;
        @BindView(R.id.button_call)         public ImageView buttonCall;
        @BindView(R.id.contact_name)   public TextView contactName;
        @BindView(R.id.contact_location)   public TextView contactLocation;
        @BindView(R.id.action_bar_background)public ImageView background;
    }

    // endregion

    // region Observer
    public interface ActionbarConversationViewObserver {
        void onBack();
        void onButtonCall(String phone);
    }

    // endregion

    // region Constructors
    public ActionbarConversationView(ActionbarConversationViewObserver observer) {
        super(R.layout.actionbar_conversation, observer, new ViewContainer());
    }

    // endregion

    // region Public methods
    public void initialize(Activity activity) {
        // Passes false for the background flag that ActionbarBackView exposes as useBackground.
        ActivityHelper.setActionbarBackground(activity, ui.background, false);
        ImageHelper.setHighlightState(ui.buttonBack, -100);
        ImageHelper.setHighlightState(ui.buttonCall, -100);

        ui.buttonBack.setOnClickListener((view) -> observer.onBack());
    }

    public void updateContact(String contactName, String contactLocation, String contactPhone) {
        ui.contactName.setText(contactName);

        // A null or empty location clears the text and hides the label with GONE, which removes
        // its layout space; for example, both "" and null take this branch.
        if(TextUtils.isEmpty(contactLocation)) {
            ui.contactLocation.setText("");
            ui.contactLocation.setVisibility(View.GONE);
        } else {
            ui.contactLocation.setText(contactLocation);
            ui.contactLocation.setVisibility(View.VISIBLE);
        }

        // Without a phone, the call button becomes INVISIBLE rather than GONE, so it keeps its
        // slot. Any earlier listener stays attached, but an invisible view receives no taps.
        if(TextUtils.isEmpty(contactPhone)) {
            invisible(ui.buttonCall);
        } else {
            visible(ui.buttonCall);
            // The lambda captures this call's phone, so each updateContact with a phone replaces
            // the listener, and a tap reports the most recent number.
            ui.buttonCall.setOnClickListener((view) -> {
                if(TextUtils.isEmpty(contactPhone)) return;

                observer.onButtonCall(contactPhone);
            });
        }
    }

    // endregion

    // region Overrides
    @Override
    public void setSubtitle(String subtitle) { }

    /**
     * Title and subtitle calls are ignored; the labels here are driven by updateContact instead.
     */
    @Override
    public void setTitle(String title) { }

    // endregion

}
