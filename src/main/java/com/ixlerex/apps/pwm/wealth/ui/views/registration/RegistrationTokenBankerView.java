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

/**
 * Entry of the emergency code received from the banker, on the banker layout. It follows the
 * token rules of RegistrationTokenWebView: up to 10 characters, confirm enabled from 1.
 */
public class RegistrationTokenBankerView extends BaseView<RegistrationTokenBankerView.RegistrationTokenBankerViewObserver, RegistrationTokenBankerView.ViewContainer> {

    /**
     * Starts false, so the intro action is ignored before any text is typed.
     */
    private boolean tokenValid = false;

    public RegistrationTokenBankerView(RegistrationTokenBankerViewObserver observer) {
        super(R.layout.screen_registration_token_banker, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.inputToken.setMaxLength(10);
        ui.inputToken.setHint(string(R.string.registration_token_web_title).toUpperCase());

        ui.inputToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tokenValid = s.length() >= 1;
                enableButton(tokenValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Submits from the keyboard only while the code is non-empty, matching the button state.
        ui.inputToken.setOnIntro(s -> {
            if (tokenValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    private void onGlobalLayoutListener() {
        Rect r = new Rect();
        ui.root.getWindowVisibleDisplayFrame(r);

        // The keyboard counts as shown when it hides more than a quarter of the screen; the logo
        // then makes room for the input.
        int heightDiff = ui.root.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff > ui.root.getRootView().getHeight() / 4) {
            gone(ui.logo);
        } else {
            visible(ui.logo);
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
        // Disabled before notifying to block a repeat submit until the text changes again.
        enableButton(false);
        observer.onConfirm(ui.inputToken.text());
    }

    public interface RegistrationTokenBankerViewObserver {
        void onConfirm(String token);
        void onCancel();
    }

    public static class ViewContainer {
        @BindView(R.id.screen_registration_token_banker) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.input_token) public CustomEditText inputToken;
        @BindView(R.id.button_confirm) public View buttonConfirm;
    }
}
