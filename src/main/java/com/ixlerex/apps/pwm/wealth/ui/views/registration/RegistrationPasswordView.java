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
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

/**
 * Password step of a policy. It reports the typed password, cancel and help to the observer.
 */
public class RegistrationPasswordView extends BaseView<RegistrationPasswordView.RegistrationPasswordViewObserver, RegistrationPasswordView.ViewContainer> {

    /**
     * Starts false, so the intro action does nothing until a password has been typed.
     */
    private boolean passwordValid = false;

    public RegistrationPasswordView(RegistrationPasswordViewObserver observer) {
        super(R.layout.screen_registration_password, observer, new ViewContainer());
    }

    /**
     * The username is the one typed earlier in this flow; flows that never asked for it pass null
     * and get the title without a user.
     */
    public void initialize(String username) {
        ui.title.setText(TextUtils.isEmpty(username) ? string(R.string.registration_password_title_noUser) : string(R.string.registration_password_title, username));

        ui.inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty password enables confirm.
                passwordValid = s.length() >= 1;
                enableButton(passwordValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Disabled until a password is typed.
        enableButton(false);

        ui.inputPassword.setOnIntro(s -> {
            if (passwordValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    private void onGlobalLayoutListener() {
        Rect r = new Rect();
        ui.root.getWindowVisibleDisplayFrame(r);

        // The keyboard counts as shown when it hides more than a quarter of the screen; the logo
        // and padding then make room for the input.
        int heightDiff = ui.root.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > ui.root.getRootView().getHeight() / 4) {
            gone(ui.logo);
            gone(ui.padding);
        } else {
            visible(ui.logo);
            visible(ui.padding);
        }
    }

    private void enableButton(boolean enable) {
        ui.buttonConfirm.setEnabled(enable);
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        // Disabled first so a second press cannot resend; the next text change enables it again.
        enableButton(false);
        passwordValid = false;
        observer.onConfirm(ui.inputPassword.text());
    }

    @OnClick(R.id.button_help)
    public void onHelp() {
        observer.onHelp();
    }

    public interface RegistrationPasswordViewObserver {
        void onConfirm(String password);
        void onCancel();
        void onHelp();
    }

    public static class ViewContainer {
        @BindView(R.id.screen_registration_password) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.padding) public View padding;
        @BindView(R.id.title) public CustomTextView title;
        @BindView(R.id.input_password) public CustomEditText inputPassword;
        @BindView(R.id.button_confirm) public View buttonConfirm;
    }
}
