// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;

/**
 * The host's shared services, built once per host by Dagger2Helper.
 */
public interface RootComponent {

    /**
     * Records whether the host has been initialised.
     */
    interface AsyncInitializer {
        void wasInitialized(boolean initialized);
    }

    Context context();

    PackageManager getPackageManager();

    Encryptor encryptor();

    GlobalStorageService globalStorageService();

    CollectionAPI collectionAPI();

    BiometricCryptographyProvider biometricSignatureProvider();

    AsyncInitializer asyncInitializer();
}
