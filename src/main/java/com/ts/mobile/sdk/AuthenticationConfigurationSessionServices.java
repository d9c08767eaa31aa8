package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

/**
 * Authentication configuration session services
 */
public interface AuthenticationConfigurationSessionServices
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public final static String __tarsusInterfaceName = "AuthenticationConfigurationSessionServices";
    /**
     * Returns a UIContext of the Management Session
     * @see com.ts.mobile.sdk.UIContext
     * @see com.ts.mobile.sdk.SessionServices
     */
    UIContext getUiContext();

    /**
     * Programmatically registers an authenticator.
     * @param authenticator  managed authenticator to register
     * @param params  Enrollment parameters
     */
    PromiseFuture<AuthenticationResult, AuthenticationError> registerAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> params);

    /**
     * Programmatically re-registers an authenticator.
     * @param authenticator  managed authenticator to re-register
     * @param params  Re-enrollment parameters
     */
    PromiseFuture<AuthenticationResult, AuthenticationError> reregisterAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> params);

    /**
     * Programmatically un-enrolls an authenticator.
     * @param authenticator  managed authenticator to unregister
     * @param params  Unregistration parameters
     */
    PromiseFuture<Boolean, AuthenticationError> unregisterAuthenticator(ConfigurableAuthenticator authenticator, Map<String, Object> params);

    /**
     * Programmatically sets an authenticator as the default one for current user.
     * @param authenticator  managed authenticator to set as default
     */
    PromiseFuture<Boolean, AuthenticationError> setDefaultAuthenticator(ConfigurableAuthenticator authenticator);

    /**
     * Re-load the list of available authenticators just like during session initialization.
     *
     * After this method resolves, the pre-existing instances of Authenticator Descriptors and state queries results may become invalid and you should re-test the status of Authenticators models.
     *
     * @see com.ts.mobile.sdk.ConfigurableAuthenticator
     * @see com.ts.mobile.sdk.ConfigurableAuthenticator.getPublicBooleanProperty
     * @see com.ts.mobile.sdk.ConfigurableAuthenticator.getPublicSymbolicProperty
     */
    PromiseFuture<Boolean, AuthenticationError> requestRefreshAuthenticators();

    /**
     * Finishes the Authenticator Configuration session cleanly and closes the associated UI.
     * @see com.ts.mobile.sdk.AuthenticationConfigurationSession
     */
    void finishSession();
};
