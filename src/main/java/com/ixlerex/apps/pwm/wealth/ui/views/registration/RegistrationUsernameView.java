/*
 * Shows a screen where the user picks a username and submits it to the observer in lower case. A
 * text watcher keeps usernameValid and the confirm button's enabled state in step, with at least
 * three characters required and no maximum length set. Submission happens through the confirm
 * button or through the input's setOnIntro callback, which only fires while usernameValid is true.
 * onConfirm clears both so nothing is sent twice without a new edit. A global layout listener
 * estimates whether the soft keyboard is showing and hides the logo and padding while it is.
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

public class RegistrationUsernameView extends BaseView<RegistrationUsernameView.RegistrationUsernameViewObserver, RegistrationUsernameView.ViewContainer> {

    public RegistrationUsernameView(RegistrationUsernameViewObserver observer) {
        super(R.layout.screen_registration_username, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.inputUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "ab" has length 2 and leaves the button disabled; "abc" has length 3
                // and enables it. The check counts characters only, not which characters they are.
                usernameValid = s.length() >= 3;
                enableButton(usernameValid);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The enter action is ignored until three characters are present, and again after a
        // submission until the text changes.
        ui.inputUsername.setOnIntro(s -> {
            if (usernameValid) {
                onConfirm();
            }
        });

        ui.root.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayoutListener);
    }

    /**
     * Shared by the text watcher, the setOnIntro callback and onConfirm; false at start, before
     * any text has enabled the button.
     */
    private boolean usernameValid = false;

    private void onGlobalLayoutListener() {
        Rect r = new Rect();

        //r will be populated with the coordinates of your view that area still visible.
        ui.root.getWindowVisibleDisplayFrame(r);

        int heightDiff = ui.root.getRootView().getHeight() - (r.bottom - r.top);
        // Example: a 1800 px root view and a visible frame 1100 px high give heightDiff 700, above
        // 1800 / 4 = 450, so the logo and padding are hidden.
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
        // The button is disabled and the flag cleared before notifying, so a second click or enter
        // press cannot submit the same name again.
        enableButton(false);
        usernameValid = false;
        // toLowerCase() without a locale uses the device's default locale; length was checked on
        // the text as typed, before this conversion.
        observer.onConfirm(ui.inputUsername.text().toLowerCase());
    }

    @OnClick(R.id.button_help)
    public void onHelp() {
        observer.onHelp();
    }

    public interface RegistrationUsernameViewObserver {
        void onConfirm(String username);
        void onCancel();
        void onHelp();
    }

    /**
     * Filled by the matching ViewContainer binding; the cancel and help buttons are only wired for
     * clicks and are not held here.
     */
    public static class ViewContainer {
        @BindView(R.id.screen_registration_username) public View root;
        @BindView(R.id.logo) public View logo;
        @BindView(R.id.padding) public View padding;
        @BindView(R.id.input_username) public CustomEditText inputUsername;
        @BindView(R.id.button_confirm) public View buttonConfirm;
    }
}
