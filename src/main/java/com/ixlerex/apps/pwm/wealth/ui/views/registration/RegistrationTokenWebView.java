/*
 * Shows the banker variant of the token entry screen: the user types a token of up to 10
 * characters and submits it to the observer with the confirm button or the input's setOnIntro
 * callback. A text watcher keeps tokenValid and the button's enabled state in step, and onConfirm
 * clears both so a token cannot be sent twice without a new edit. A global layout listener
 * estimates whether the soft keyboard is showing and hides only the logo while it is. The observer
 * has no help action, and the input's hint comes from a string resource.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

public class RegistrationTokenWebView extends BaseView<RegistrationTokenWebView.RegistrationTokenWebViewObserver, RegistrationTokenWebView.ViewContainer> {

    public RegistrationTokenWebView(RegistrationTokenWebViewObserver observer) {
        super(R.layout.screen_registration_token_banker, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.inputToken.setMaxLength(10);
        // toUpperCase() without a locale uses the device's default locale, so the hint's casing
        // can differ between locales.
        ui.inputToken.setHint(string(R.string.registration_token_web_title).toUpperCase());

        ui.inputToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as valid; there is no check on the characters typed.
                tokenValid = s.length() >= 1;
                enableButton(tokenValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The enter action is ignored while tokenValid is false, which covers an empty field and
        // the time just after a submission.
        ui.inputToken.setOnIntro(s -> {
            if (tokenValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    /**
     * Written by the text watcher and cleared by onConfirm; false at start, while no text has
     * enabled the button.
     */
    private boolean tokenValid = false;

    private void onGlobalLayoutListener() {
        Rect r = new Rect();

        //r will be populated with the coordinates of your view that area still visible.
        ui.root.getWindowVisibleDisplayFrame(r);

        int heightDiff = ui.root.getRootView().getHeight() - (r.bottom - r.top);
        // Example: a 1600 px root view and a visible frame 1000 px high give heightDiff 600, above
        // 1600 / 4 = 400, so the logo is hidden.
        boolean keyboardVisible = heightDiff > ui.root.getRootView().getHeight() / 4;

        updateLayout(keyboardVisible);
    }

    private void enableButton(boolean enable) {
        ui.buttonConfirm.setEnabled(enable);
    }

    /**
     * Only the logo is toggled, since this layout has no padding view.
     */
    private void updateLayout(boolean keyboardVisible) {
        if (keyboardVisible) {
            gone(ui.logo);
        } else {
            visible(ui.logo);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        // The button is disabled and the flag cleared before notifying, so neither a second click
        // nor the enter action can submit again until the text changes.
        enableButton(false);
        tokenValid = false;
        observer.onConfirm(ui.inputToken.text());
    }

    public interface RegistrationTokenWebViewObserver {
        void onConfirm(String token);
        void onCancel();
    }

    /**
     * Filled by the matching ViewContainer binding; the cancel button is only wired for clicks and
     * is not held here.
     */
    public static class ViewContainer {
        @BindView(R.id.screen_registration_token_banker) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.input_token) public CustomEditText inputToken;
        @BindView(R.id.button_confirm) public View buttonConfirm;
    }
}
