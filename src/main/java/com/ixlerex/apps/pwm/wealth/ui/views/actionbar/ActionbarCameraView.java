/*
 * Action bar for a camera screen with cancel and send buttons, inflated from actionbar_camera.
 * After construction, initialize sets the background and wires both buttons to the observer, with
 * send hidden at the start. showSendButton reveals send later. Calls to set a title or subtitle
 * are accepted and ignored.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;

public class ActionbarCameraView extends BaseActionbarView<ActionbarCameraView.ActionbarCameraViewObserver, ActionbarCameraView.ViewContainer> {

    // region ViewContainer
    public static class ViewContainer {
        @BindView(R.id.button_cancel)                               public TextView buttonCancel;
        @BindView(R.id.button_send)                                 public TextView buttonSend;
        @BindView(R.id.action_bar_background)       public ImageView background;
    }

    // endregion

    // region Observer
    public interface ActionbarCameraViewObserver {
        void onCancel();
        void onSend();
    }

    // endregion

    // region Constructors
    public ActionbarCameraView(ActionbarCameraView.ActionbarCameraViewObserver observer) {
        super(R.layout.actionbar_camera, observer, new ViewContainer());
    }

    // endregion

    // region Public methods
    public void initialize(Activity activity) {
        ActivityHelper.setActionbarBackground(activity, ui.background);
        ui.buttonCancel.setOnClickListener((view) -> observer.onCancel());
        // Send starts out GONE even though its listener is attached on the next line, so the owner
        // decides when sending is offered by calling showSendButton.
        gone(ui.buttonSend);
        ui.buttonSend.setOnClickListener((view) -> observer.onSend());
    }

    public void showSendButton() {
        // Only changes visibility; the click listener was already attached in initialize.
        visible(ui.buttonSend);
    }

    // endregion

    // region Overrides
    @Override
    public void setSubtitle(String subtitle) { }

    /**
     * Both text setters do nothing, since this bar has no title or subtitle views.
     */
    @Override
    public void setTitle(String title) { }

    // endregion
}
