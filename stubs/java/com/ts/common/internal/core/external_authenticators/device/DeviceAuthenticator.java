// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.external_authenticators.device;

public interface DeviceAuthenticator {

    /**
     * Handed to a successful authentication when the key behind it should be replaced.
     */
    interface KeyRolloverRequest {
    }

    boolean isSupported();

    void cancel(boolean userInitiated);
}
