/*
 * Controls the fingerprint registration screen. init picks which of the skip and cancel buttons is
 * visible, display reveals the content area, and onFingerprintError shows a message. Both buttons
 * report to the observer through the same callback.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationFingerprintView extends BaseView<RegistrationFingerprintView.RegistrationFingerprintViewObserver, RegistrationFingerprintView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.content)
        public View content;
        @BindView(R.id.error)
        public CustomTextView error;
        @BindView(R.id.button_skip)
        public CustomTextView buttonSkip;
        @BindView(R.id.button_cancel)
        public CustomTextView buttonCancel;
    }

    public interface RegistrationFingerprintViewObserver
    {
        void onCancelPolicy();
    }

    public RegistrationFingerprintView(RegistrationFingerprintViewObserver observer)
    {
        super(R.layout.screen_registration_fingerprint, observer, new ViewContainer());
    }

    /**
     * Exactly one of the two buttons ends up visible: true gives skip visible and cancel gone, and
     * false gives the reverse.
     */
    public void init(boolean showSkip)
    {
        if (showSkip)
        {
            visible(ui.buttonSkip);
            gone(ui.buttonCancel);
        }
        else
        {
            visible(ui.buttonCancel);
            gone(ui.buttonSkip);
        }
    }

    public void display()
    {
        visible(ui.content);
    }

    /**
     * Makes the error view visible and replaces its text, so repeated errors show only the most
     * recent one.
     */
    public void onFingerprintError(String error)
    {
        visible(ui.error);
        ui.error.setText(error);
    }

    /**
     * Skip and cancel both call onCancelPolicy, so the observer cannot tell which button was
     * pressed; only init decides which one the user can see.
     */
    @OnClick(R.id.button_skip)
    public void onSkip()
    {
        observer.onCancelPolicy();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel()
    {
        observer.onCancelPolicy();
    }
}
