/*
 * Client crypto settings built from a key iteration count, with the local enrollment key size
 * always fixed at 32 bytes.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ClientCryptoSettings;

public class ClientCryptoSettingsImpl extends ClientCryptoSettings {

    public ClientCryptoSettingsImpl(Integer keyIterationCount) {
        setLocalEnrollmentKeyIterationCount(keyIterationCount);
        setLocalEnrollmentKeySizeInBytes(32);
    }

    public static ClientCryptoSettings createImpl(Integer keyIterationCount) {
        return new ClientCryptoSettingsImpl(keyIterationCount);
    }

}
