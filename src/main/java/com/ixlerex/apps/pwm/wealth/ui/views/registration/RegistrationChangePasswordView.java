/*
 * Drives a new-password form with a confirmation field. initialize adds length checks to both
 * inputs that enable the confirm button only while both texts have at least eight characters. It
 * also routes the confirmation field's setOnIntro callback to the same confirm path, and hides the
 * logo and rules while the visible frame shrinks. onConfirm compares the two texts and either
 * sends the password to the observer or reports a mismatch. The two validity flags are shared
 * between the watchers and the intro callback.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

public class RegistrationChangePasswordView extends BaseView<RegistrationChangePasswordView.RegistrationChangePasswordViewObserver, RegistrationChangePasswordView.ViewContainer> {

    /**
     * Both flags start false and change only in the text watchers, so the button's state before
     * any typing comes from the layout.
     */
    private boolean newPasswordValid = false;
    private boolean confirmationPasswordValid = false;

    public RegistrationChangePasswordView(RegistrationChangePasswordViewObserver observer) {
        super(R.layout.screen_registration_change_password, observer, new ViewContainer());
    }

    @Override public void initialize() {
        ui.inputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole current text, so the flag follows its full length: 8
                // characters set it true, 7 set it false.
                newPasswordValid = s.length() >= 8;
                enableButton(newPasswordValid && confirmationPasswordValid);
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        ui.inputConfirmationPassword.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmationPasswordValid = s.length() >= 8;
                enableButton(newPasswordValid && confirmationPasswordValid);
            }
            @Override public void afterTextChanged(Editable s) { }
        });

        ui.inputConfirmationPassword.setOnIntro(text -> {
            if (newPasswordValid && confirmationPasswordValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    private void onGlobalLayoutListener() {
        final Rect rect = new Rect();
        ui.root.getWindowVisibleDisplayFrame(rect);
        final int screenHeight = ui.root.getRootView().getHeight();

        // Example: a root view height of 2000 and a visible frame from 0 to 1200 give 800 hidden
        // pixels. That is above 2000/4 = 500, so the keyboard counts as shown. A frame from 0 to
        // 1900 gives 100 and counts as hidden.
        final int keypadHeight = screenHeight - (rect.bottom - rect.top);
        boolean keyboardVisible = keypadHeight > screenHeight / 4;

        updateLayout(keyboardVisible);
    }

    private void enableButton(boolean enabled){
        ui.buttonConfirm.setEnabled(enabled);
    }

    private void updateLayout(boolean keyboardVisible){
        if(keyboardVisible){
            gone(ui.logo);
            gone(ui.rules);
        }else{
            visible(ui.logo);
            visible(ui.rules);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        String newPassword = ui.inputNewPassword.text();
        String confirmationPassword = ui.inputConfirmationPassword.text();

        // Matching is checked only here, not in the watchers. Two different texts of eight or more
        // characters still enable the button and end in onPasswordNotMatching.
        if (TextUtils.equals(newPassword, confirmationPassword)) {
            // The button is disabled before the observer is notified. It is enabled again only by
            // a later text change in either field.
            enableButton(false);
            observer.onConfirm(confirmationPassword);
        } else {
            observer.onPasswordNotMatching();
        }
    }

    // MARK: - Observer

    public interface RegistrationChangePasswordViewObserver {

        void onCancel();

        void onConfirm(String password);

        void onPasswordNotMatching();
    }

    // MARK: - ViewContainer

    public static class ViewContainer {

        // Main components
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.rules) public View rules;
        @BindView(R.id.screen_registration_change_password) public View root;

        // Input fields
        @BindView(R.id.input_new_password) public CustomEditText inputNewPassword;
        @BindView(R.id.input_confirmation_password) public CustomEditText inputConfirmationPassword;

        // Button
        @BindView(R.id.button_confirm) public View buttonConfirm;

    }

}
