/*
 * Login form that validates input as it is typed and hands the credentials and the user's choices
 * to the observer. initialize prefills the remembered user name and the saved country, and shows
 * or hides the fingerprint option. It also attaches one text watcher to both inputs and a layout
 * listener that hides the logo while the keyboard is up. The formValid flag, shared by the
 * watcher, the keyboard's intro action and onLogin, gates submission; onLogin clears it, so
 * nothing is sent twice until the text changes again.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCheckBox;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.utils.Fingerprint;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

/**
 * Login screen: user name, password, remember-me, fingerprint opt-in and the country logged in
 * from. It starts from the remembered user name and the saved location.
 */
public class RegistrationLoginView extends BaseView<RegistrationLoginView.RegistrationAuthenticateViewObserver, RegistrationLoginView.ViewContainer> {

    /**
     * Starts false, so the intro action does nothing until both fields are filled.
     */
    private boolean formValid = false;

    public RegistrationLoginView(RegistrationAuthenticateViewObserver observer) {
        super(R.layout.screen_registration_login, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // Read once, for the remembered user name and the saved location.
        SecuredPreferences preferences = new SecuredPreferences();

        // A remembered user name is filled in and keeps remember-me ticked.
        String rememberedUsername = preferences.getRememberUsername();
        if (!TextUtils.isEmpty(rememberedUsername)) {
            // The prefill happens before the watcher is attached, so it does not run validation;
            // the button stays disabled until the user edits a field.
            ui.inputUsername.setText(rememberedUsername);
            ui.rememberMe.setChecked(true);
        }

        // The fingerprint opt-in is offered only where fingerprint login is possible, starting
        // from the stored setting.
        if (Fingerprint.isAvailable(context())) {
            ui.registerFingerprint.setChecked(new NormalPreferences().isFingerprintEnabled());
        } else {
            gone(ui.registerFingerprint);
        }

        // The saved code and name go through setLocation, which ignores them unless both are
        // non-empty.
        setLocation(preferences.getLocationCode(), preferences.getLocationName());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same user name rule as registration (three characters), and any non-empty
                // password.
                formValid = ui.inputUsername.text().length() >= 3 && ui.inputPassword.text().length() >= 1;
                enableButton(formValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        };
        // One watcher on both inputs keeps formValid in step with whichever field the user edits.
        ui.inputUsername.addTextChangedListener(watcher);
        ui.inputPassword.addTextChangedListener(watcher);
        // Disabled until both fields are filled; the password is never prefilled.
        enableButton(false);

        // The keyboard's intro action on the password field goes through the same formValid gate
        // as the button.
        ui.inputPassword.setOnIntro(s -> {
            if (formValid) {
                onLogin();
            }
        });

        // Runs on every layout pass of the tree, so the logo toggles each time the keyboard opens
        // or closes.
        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    /**
     * Shows the chosen country's name. Without a code or name the "select a country" prompt of the
     * layout stays.
     */
    public void setLocation(String code, String name) {
        // A call with an empty code or name leaves whatever text was set last, not only the
        // prompt.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
            ui.textLocation.setText(name);
        }
    }

    private void onGlobalLayoutListener() {
        Rect r = new Rect();
        ui.root.getWindowVisibleDisplayFrame(r);

        // The keyboard counts as shown when it hides more than a quarter of the screen; the logo
        // and padding then make room for the inputs.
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
        ui.buttonLogin.setEnabled(enable);
    }

    @OnClick(R.id.button_login)
    public void onLogin() {
        // Disabled first so a second press cannot resend; the next text change enables it again.
        enableButton(false);
        // onLogin is also reached from the intro action, so this reset covers both paths.
        formValid = false;
        // The fingerprint choice is null when it was not offered, so the stored setting is kept.
        Boolean fingerprint = (ui.registerFingerprint.getVisibility() == View.VISIBLE) ? ui.registerFingerprint.isChecked() : null;
        // Lower-cased like the user name typed at registration, so it can match the bound user.
        observer.onPasswordSubmitted(ui.inputUsername.text().toLowerCase(), ui.inputPassword.text(), ui.rememberMe.isChecked(), fingerprint);
    }

    @OnClick(R.id.text_location)
    public void onChangeCountry() {
        observer.onChangeCountry();
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.button_help)
    public void onHelp() {
        observer.onHelp();
    }

    /**
     * Implemented by the screen's owner, which receives every user action of this view.
     */
    public interface RegistrationAuthenticateViewObserver {
        /**
         * The order of the flags is the one BasePolicyActivity.onPasswordSubmitted reads:
         * remember-me, then fingerprint.
         */
        void onPasswordSubmitted(String username, String password, Boolean rememberMe, Boolean fingerprint);
        void onChangeCountry();
        void onCancel();
        void onHelp();
    }

    /**
     * Filled by its own binding; the view's click handlers are bound separately.
     */
    public static class ViewContainer {
        @BindView(R.id.screen_login) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.padding) public View padding;
        @BindView(R.id.input_username) public CustomEditText inputUsername;
        @BindView(R.id.input_password) public CustomEditText inputPassword;
        @BindView(R.id.remember_me) public CustomCheckBox rememberMe;
        @BindView(R.id.register_fingerprint) public CustomCheckBox registerFingerprint;
        @BindView(R.id.text_location) public TextView textLocation;
        @BindView(R.id.button_login) public View buttonLogin;
    }
}
