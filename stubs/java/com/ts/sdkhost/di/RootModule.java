// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.sdkhost.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.storage.GlobalStorageService;
import com.ts.common.internal.core.collection.CollectionAPIImpl;
import com.ts.common.internal.core.collection.impl.AccountsCollector;
import com.ts.common.internal.core.collection.impl.AppPermissionsCollector;
import com.ts.common.internal.core.collection.impl.BluetoothDevicesCollector;
import com.ts.common.internal.core.collection.impl.ContactsCollector;
import com.ts.common.internal.core.collection.impl.DeviceDetailsCollector;
import com.ts.common.internal.core.collection.impl.ExternalSDKDetailsCollector;
import com.ts.common.internal.core.encryption.post18.Post18EncryptorImpl;
import com.ts.common.internal.core.encryption.post23.Post23KeyStoreEncryptor;
import com.ts.common.internal.core.external_authenticators.device.camera.LollipopCameraCharacteristicsProviderImpl;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.MarshmallowFingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.DeadBiometricCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.QBiometricPromptCryptographyProvider;
import com.ts.common.internal.core.storage.PreferencesGlobalStorageService;

import java.util.Map;

/**
 * Provides the host's services; each is built on first use and then shared. System services come
 * from the context.
 */
public class RootModule {

    private final Context mContext;
    private Encryptor mEncryptor;
    private GlobalStorageService mGlobalStorageService;
    private CollectionAPI mCollectionAPI;
    private BiometricCryptographyProvider mBiometricSignatureProvider;
    private RootComponent.AsyncInitializer mAsyncInitializer;

    public RootModule(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context context() {
        return mContext;
    }

    public PackageManager getPackageManager() {
        return mContext.getPackageManager();
    }

    public synchronized Encryptor encryptor() {
        if (mEncryptor == null) {
            mEncryptor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? new Post23KeyStoreEncryptor(mContext) : new Post18EncryptorImpl(mContext);
        }
        return mEncryptor;
    }

    public synchronized GlobalStorageService globalStorageService() {
        if (mGlobalStorageService == null) {
            mGlobalStorageService = new PreferencesGlobalStorageService(mContext, encryptor());
        }
        return mGlobalStorageService;
    }

    public synchronized BiometricCryptographyProvider biometricSignatureProvider() {
        if (mBiometricSignatureProvider == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mBiometricSignatureProvider = new QBiometricPromptCryptographyProvider(mContext, true, encryptor());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBiometricSignatureProvider = new MarshmallowFingerprintCryptographyProvider(mContext, true, encryptor());
            } else {
                mBiometricSignatureProvider = new DeadBiometricCryptographyProvider();
            }
        }
        return mBiometricSignatureProvider;
    }

    /**
     * The collectors of this code base. Location, owner details, installed packages and hardware
     * authenticators have no collector here, so theirs report nothing.
     */
    public synchronized CollectionAPI collectionAPI() {
        if (mCollectionAPI == null) {
            mCollectionAPI = new CollectionAPIImpl(mContext,
                    new DeviceDetailsCollector(mContext,
                            (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE),
                            (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                            mContext.getContentResolver(),
                            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE),
                            mContext.getPackageManager(), encryptor(), new LollipopCameraCharacteristicsProviderImpl()),
                    new ContactsCollector(mContext.getContentResolver()),
                    new AccountsCollector(AccountManager.get(mContext)),
                    new EmptyCollector("location"),
                    new EmptyCollector("owner_details"),
                    new EmptyCollector("installed_packages"),
                    new BluetoothDevicesCollector(),
                    new ExternalSDKDetailsCollector(mContext),
                    new EmptyCollector("hw_authenticators"),
                    new AppPermissionsCollector(mContext, mContext.getPackageManager()));
        }
        return mCollectionAPI;
    }

    public synchronized RootComponent.AsyncInitializer asyncInitializer() {
        if (mAsyncInitializer == null) {
            mAsyncInitializer = new RootComponent.AsyncInitializer() {
                private boolean mInitialized;

                @Override
                public void wasInitialized(boolean initialized) {
                    mInitialized = initialized;
                }
            };
        }
        return mAsyncInitializer;
    }

    private static class EmptyCollector implements Collector {
        private final String mId;

        EmptyCollector(String id) {
            mId = id;
        }

        @Override
        public String getID() {
            return mId;
        }

        @Override
        public boolean update(Information information, CollectorCallback collectorCallback, Map<String, Object> map) {
            return true;
        }
    }
}
