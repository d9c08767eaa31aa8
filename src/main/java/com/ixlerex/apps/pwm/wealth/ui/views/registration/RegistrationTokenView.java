/*
 * Shows a screen where the user types a token of up to 10 characters and submits it to the
 * observer. A text watcher sets tokenValid and the confirm button's enabled state together, and
 * submission happens through the confirm button or through the input's setOnIntro callback, which
 * only fires onConfirm while tokenValid is true. onConfirm clears the flag and disables the
 * button, so nothing can submit again until the text changes. A global layout listener estimates
 * whether the soft keyboard covers the window and hides the logo and padding while it does.
 * initialize dereferences the ui fields, so the ViewContainer must be bound before it runs.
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

public class RegistrationTokenView extends BaseView<RegistrationTokenView.RegistrationTokenViewObserver, RegistrationTokenView.ViewContainer> {

    public RegistrationTokenView(RegistrationTokenViewObserver observer) {
        super(R.layout.screen_registration_token, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // Caps the token at 10 characters, so a submitted token is never longer than that.
        ui.inputToken.setMaxLength(10);

        ui.inputToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validity is recomputed from the full current text on every change, so deleting
                // back to an empty field disables the button again.
                tokenValid = s.length() >= 1;
                enableButton(tokenValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Checking tokenValid keeps the enter action from submitting an empty field or
        // resubmitting right after onConfirm cleared the flag.
        ui.inputToken.setOnIntro(s -> {
            if (tokenValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    /**
     * Shared by the text watcher, the setOnIntro callback and onConfirm; it starts false, matching
     * a confirm button that is not yet enabled by any text.
     */
    private boolean tokenValid = false;

    private void onGlobalLayoutListener() {
        Rect r = new Rect();

        //r will be populated with the coordinates of your view that area still visible.
        ui.root.getWindowVisibleDisplayFrame(r);

        // Example: with a root view 2000 px tall and a visible frame from 0 to 1200, heightDiff is
        // 800, which is above 2000 / 4 = 500, so the keyboard counts as shown; with the frame
        // ending at 1900, heightDiff is 100 and it does not.
        int heightDiff = ui.root.getRootView().getHeight() - (r.bottom - r.top);
        boolean keyboardVisible = heightDiff > ui.root.getRootView().getHeight() / 4;

        updateLayout(keyboardVisible);
    }

    private void enableButton(boolean enable) {
        ui.buttonConfirm.setEnabled(enable);
    }

    private void updateLayout(boolean keyboardVisible) {
        if (keyboardVisible) {
            gone(ui.logo);
            gone(ui.padding);
        } else {
            visible(ui.logo);
            visible(ui.padding);
        }
    }

    @OnClick(R.id.button_cancel)
    public void onCancel() {
        observer.onCancel();
    }

    @OnClick(R.id.button_confirm)
    public void onConfirm() {
        // Disabled before notifying so a second press cannot submit again; the next text change
        // re-enables it.
        enableButton(false);
        // Clearing the flag as well as the button also blocks the enter action until the next text
        // change sets it again.
        tokenValid = false;
        // The token is passed as typed, without trimming or case change.
        observer.onConfirm(ui.inputToken.text());
    }

    @OnClick(R.id.button_help)
    public void onHelp() {
        observer.onHelp();
    }

    public interface RegistrationTokenViewObserver {
        void onConfirm(String token);
        void onCancel();
        void onHelp();
    }

    /**
     * Holds only the views that this class reads or changes; the cancel and help buttons are wired
     * for clicks but not kept here.
     */
    public static class ViewContainer {
        @BindView(R.id.screen_registration_token) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.padding) public View padding;
        @BindView(R.id.input_token) public CustomEditText inputToken;
        @BindView(R.id.button_confirm) public View buttonConfirm;
    }
}
