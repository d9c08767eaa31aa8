package com.ts.common.internal.core.external_authenticators.device;

/**
 * The callback interface for the device biometrics authentication object
 *
 * @exclude
 */
public interface DeviceAuthenticateCallback {

    /**
     * Notifies the caller that the authentication succeeded and the content was decrypted.
     * @param content the decrypted content
     * @param keyRolloverRequest key rollover request if key was rolled over
     */
    public void authenticationSuccess(String content, DeviceAuthenticator.KeyRolloverRequest keyRolloverRequest);


    /**
     * Notifies the caller that the authentication failed.
     * @param errorCode the error code of the failure
     */
    public void authenticationFailure(int errorCode);
}
