/*
 * Reuses RegistrationTokenWebView unchanged under a banker-specific observer type; the constructor
 * only forwards the observer, so any change to the token screen applies here too.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

/**
 * Entry of the emergency code received from the banker: the token screen of
 * RegistrationTokenWebView, on the same banker layout and with the same rules (up to 10
 * characters, confirm enabled from 1). ButterKnife binds it through RegistrationTokenWebView's
 * bindings.
 */
public class RegistrationTokenBankerView extends RegistrationTokenWebView {

    public RegistrationTokenBankerView(RegistrationTokenBankerViewObserver observer) {
        super(observer);
    }

    /**
     * Empty: observers implement only the inherited RegistrationTokenWebViewObserver methods.
     */
    public interface RegistrationTokenBankerViewObserver extends RegistrationTokenWebViewObserver {
    }
}
