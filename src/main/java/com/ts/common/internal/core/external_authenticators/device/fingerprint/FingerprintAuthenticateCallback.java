/*
 * Receives the outcome of a device authentication: a cancellation with its reason, or an error as
 * an Error value with an int code. The fingerprint provider reports errors only through the
 * two-argument form.
 */
package com.ts.common.internal.core.external_authenticators.device.fingerprint;

import com.ts.common.internal.core.external_authenticators.device.DeviceAuthenticateCallback;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator.CancelReason;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator.Error;

public interface FingerprintAuthenticateCallback extends DeviceAuthenticateCallback{
    void authenticateCancelled(CancelReason cancelReason);

    /** @deprecated use {@link #authenticateError(Error, int)} instead */
    @Deprecated
    void authenticateError(Error error);

    void authenticateError(Error error, int code);
}
