/*
 * Implements the host interface the engine calls for platform services: crypto and key management,
 * persistent and session storage, logging, capability queries, FIDO and FIDO2 flows, the dyadic
 * operation handles, and localized strings and styles. The constructor builds the DI component,
 * makes sure a master key exists, migrates data from the legacy preference stores into the global
 * storage service, and then marks the async initializer as initialized. Most later methods reach
 * their services through mRootComponent, so they depend on that order. Key pairs are looked up by
 * tag. When a tag is missing, the lookup retries under a tag rewritten to the alias form that
 * migration left behind in 'compat.' storage keys. Results are PromiseFuture objects; most are
 * settled before return, and the rest are settled from listeners, handler posts or activities.
 */
package com.ts.sdkhost.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.dyadicsec.mobile.DYMobile;
import com.ts.common.api.TSLog;
import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.encryption.CryptographyProvider;
import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.storage.LegacyPreferencesGlobalStorageService;
import com.ts.common.internal.core.storage.LegacyPreferencesUserStorageService;
import com.ts.common.internal.core.utils.XmaFile;
import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;
import com.ts.common.internal.di.Dagger2Helper;
import com.ts.common.internal.di.modules.SystemServiceModule;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.StartActivityReason;
import com.ts.mobile.sdk.TransmitSDKLogger;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.Util;
import com.ts.mobile.sdkhost.AsyncHostInformationKey;
import com.ts.mobile.sdkhost.CollectionResult;
import com.ts.mobile.sdkhost.Consts;
import com.ts.mobile.sdkhost.DyadicOperationHandle;
import com.ts.mobile.sdkhost.Fido2CredentialsOpType;
import com.ts.mobile.sdkhost.HostInformationKey;
import com.ts.mobile.sdkhost.KeyBiometricProtectionMode;
import com.ts.mobile.sdkhost.KeyClass;
import com.ts.mobile.sdkhost.KeyPair;
import com.ts.mobile.sdkhost.SymmetricKey;
import com.ts.mobile.sdkhost.TarsusHost;
import com.ts.mobile.tarsus.TarsusEngine;
import com.ts.mobile.tarsus.TarsusPluginManager;
import com.ts.mobile.tarsusplugin.TarsusPlugin;
import com.ts.sdkhost.di.RootComponent;
import com.ts.sdkhost.di.RootModule;
import com.ts.sdkhost.impl.dyadic.DyadicOperationDeleteHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationEnrollHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationRefreshTokenHandle;
import com.ts.sdkhost.impl.dyadic.DyadicOperationSignHandle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarsus API Host layer implementation
 */
public class TarsusHostImpl implements TarsusHost {
    private static final String TAG = Log.getLogTag(TarsusHostImpl.class);
    private static final String HOST_LOG_CATEGORY = "host";
    private static final String TARSUS_QUERY_TRUE = "true";
    private static final String TARSUS_QUERY_FALSE = "false";

    /**
     * Static copy of the component built in the constructor, so code without a reference to this
     * instance can reach it; each new instance replaces it.
     */
    public static RootComponent sRootComponent;

    // set once the Dyadic library class could be resolved
    public static Class<?> dyadicClass;

    private Context mContext;
    private RootComponent mRootComponent;
    private Handler mHandler;
    private TarsusPluginManager mPluginManager;
    /**
     * Created in the constructor; generateRandomHexString recreates it if it is ever null.
     */
    private SecureRandom mRandom;
    /**
     * In-memory session values keyed by name; they last only as long as this instance and are
     * never written to the global storage service.
     */
    private Map<String, JSONObject> sessionStorage;
    /**
     * Set by the existence check in generateKeyPair to the public key already stored under the
     * requested tag.
     */
    public PublicKey mDummyKey;

    /**
     * Resources that getString last used. It is null after a request for a language the system
     * does not list, which makes getPreferredLocale fall back to the context's resources.
     */
    private Resources mResources;
    /**
     * Language code that mResources was last configured for, such as 'en'; getString compares
     * requested languages against it.
     */
    private String mCurrentLocale;

    /**
     * Initialize the host layer
     *
     * @param context Android application context instance (this object is held by reference
     *                for the host lifecycle)
     */
    public TarsusHostImpl(Context context, TarsusEngine engine) {
        // The Version case reads no field, which matters because mRootComponent is not assigned
        // yet at this point.
        Log.w(TAG, String.format(Locale.US,
                "*** Initializing TS SDK *** %s ***", queryHostInfo(HostInformationKey.Version)));

        this.mRandom = new SecureRandom();
        this.sessionStorage = new HashMap<>();

        this.mContext = context;
        this.mPluginManager = new TarsusPluginManager(this.mContext, engine);
        // Every service used later comes from this component (encryptor, storage, collection,
        // biometrics), so it must be assigned before the master-key, migration and initializer
        // steps below.
        this.mRootComponent = Dagger2Helper.buildComponent(RootComponent.class,
                new RootModule(context), new SystemServiceModule());
        RootComponent rootComponent = this.mRootComponent;
        // Published statically right after creation so other classes can reach the same component
        // during the steps that follow.
        TarsusHostImpl.sRootComponent = rootComponent;

        Log.setLogLevel(5);
        rootComponent.encryptor().generateMasterKeyIfNeeded(); // make sure a master key exists

        // Migration reads legacy preferences through mContext and writes through mRootComponent's
        // global storage, so it can only run after both are assigned.
        migrateStoredDataIfRequired();

        // Reached only after the master-key and migration steps return without throwing.
        rootComponent.asyncInitializer().wasInitialized(true);

        this.mResources = this.mContext.getResources();
        this.mCurrentLocale = this.mResources.getConfiguration().locale.getLanguage();
    }

    /**
     * Maps each requested collector type to the name the collection API uses, enables that list,
     * then verifies XMA signatures. The promise is settled before return: it completes with true,
     * or rejects with an Internal error that carries the verification message.
     */
    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize(List<CollectorType> collectors) {
        PromiseFuture<Boolean, AuthenticationError> promise = new PromiseFuture<>();

        List<String> enabled = new ArrayList<>(collectors.size());
        // A type listed twice adds its name twice. A type with no case is logged and left out, so
        // it is never passed to the collection API.
        for(CollectorType c : collectors) {
            switch (c) {
                case Accounts:
                    enabled.add("accounts");
                    break;
                case DeviceDetails:
                    enabled.add("device_details");
                    break;
                case Bluetooth:
                    enabled.add("bt_accessories");
                    break;
                case Location:
                    enabled.add("location");
                    break;
                case LocationCountry:
                    enabled.add("country");
                    break;
                case Contacts:
                    enabled.add("contacts");
                    break;
                case Owner:
                    enabled.add("owner_details");
                    break;
                case Software:
                    enabled.add("installed_packages");
                    break;
                case ExternalSDKDetails:
                    enabled.add("external_sdk_details");
                    break;
                case HWAuthenticators:
                    enabled.add("hw_authenticators");
                    break;
                case AppPermissions:
                    enabled.add("app_permissions");
                    break;
                default:
                    Log.w(TAG, "Unhandled collector type: " + c.name());
            }
        }
        // Passes the names as an array; for example, [Location, Contacts] becomes {'location',
        // 'contacts'}.
        CollectionAPI.setEnabledCollectors(enabled.toArray(new String[0]));

        try {
            // Any Throwable from verification, errors included, becomes a rejection instead of
            // escaping initialize.
            XmaFile.verify();
            promise.complete(true);
        } catch (Throwable t) {
            promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                    String.format("failed to verify XMA signatures: %s", t.getMessage())));
        }

        return promise;
    }

    /**
     * Loads synchronously and wraps the outcome in an already-settled promise. Only
     * AuthenticationError becomes a rejection; other exceptions propagate to the caller.
     */
    @Override
    public PromiseFuture<TarsusPlugin, AuthenticationError> loadPlugin(String xma) {
        PromiseFuture<TarsusPlugin, AuthenticationError> promise = new PromiseFuture<>();

        try {
            promise.complete(this.mPluginManager.loadPlugin(xma));
        } catch (AuthenticationError error) {
            promise.reject(error);
        }

        return promise;
    }

    /**
     * Critical shares level 1 with Error, and Off or any unlisted level turns logging off with 0.
     */
    @Override
    public void setLogLevel(LogLevel level) {
        // 1 = error, 2 = warning, 3 = info, 4 = debug, 0 = off
        switch(level) {
            case Critical:
            case Error:
                Log.setLogLevel(1);
                break;
            case Warning:
                Log.setLogLevel(2);
                break;
            case Info:
                Log.setLogLevel(3);
                break;
            case Debug:
                Log.setLogLevel(4);
                break;
            default:
                Log.setLogLevel(0);
                break;
        }
    }

    /**
     * Critical is written at error severity, and messages at Off or any unlisted level are
     * dropped. The category becomes the log tag.
     */
    @Override
    public void log(LogLevel level, String category, String message) {
        switch(level) {
            case Critical:
            case Error:
                Log.e(category, message);
                break;
            case Warning:
                Log.w(category, message);
                break;
            case Info:
                Log.i(category, message);
                break;
            case Debug:
                Log.d(category, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void setExternalLogger(final TransmitSDKLogger logger) {
        // The adapter converts the internal numeric levels back to LogLevel, inverting
        // setLogLevel. Critical cannot be recovered because it shares 1 with Error, and any other
        // number is reported as Off.
        Log.addLogger(new TSLog.Logger() {
            @Override
            public void log(int level, String tag, String msg, Throwable error) {
                LogLevel msgLevel;
                switch (level) {
                    case 1:
                        msgLevel = LogLevel.Error;
                        break;
                    case 2:
                        msgLevel = LogLevel.Warning;
                        break;
                    case 3:
                        msgLevel = LogLevel.Info;
                        break;
                    case 4:
                        msgLevel = LogLevel.Debug;
                        break;
                    default:
                        msgLevel = LogLevel.Off;
                }

                // A throwable is appended as its toString in parentheses right after the message
                // with no space, for example 'load failed(java.io.IOException: x)'.
                logger.log(msgLevel, tag, msg + ((error != null)?"(" + error.toString() + ")" : ""));
            }
        });
    }

    @Override
    public void setDebugIndicatorVisible(Boolean shouldBeVisible) {
        // The Boolean is unboxed here, and each state shows its own long toast through the context
        // held since construction.
        if (shouldBeVisible) {
            Toast.makeText(this.mContext, "Journey is being debugged", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.mContext, "Journey execution resumed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs a full data collection and completes the promise from its callback with the result
     * wrapped in CollectionResultImpl. The promise has no rejection path, so it stays pending if
     * the callback never fires.
     */
    @Override
    public PromiseFuture<CollectionResult, Void> promiseCollectionResult(List<CollectorType> collectorTypes) {
        final PromiseFuture<CollectionResult, Void> result = new PromiseFuture<>();
        mRootComponent.collectionAPI().collectAllData(new CollectionAPI.CollectionCallback() {
            @Override
            public void collectionComplete(com.ts.common.api.core.collection.CollectionResult collectionResult) {
                result.complete(new CollectionResultImpl(collectionResult));
            }
        }, null);
        return result;
    }

    /**
     * Returns length/2 random bytes as hex, so the result has the even number of characters at or
     * below length. For example, 16 gives 8 bytes and 16 characters, and 7 gives 3 bytes and 6
     * characters.
     */
    @Override
    public String generateRandomHexString(Integer length) {
        if (null == this.mRandom) {
            this.mRandom = new SecureRandom();
        }
        byte[] random = new byte[length / 2]; // 2 chars per byte in hex string
        this.mRandom.nextBytes(random);
        return Util.hexStringFromByteArray(random);
    }

    /**
     * Decodes both hex inputs and derives a key of desiredKeyLengthInBytes*8 bits through the
     * encryptor; for example, 32 bytes requests 256 bits. The derived bytes come back as hex in a
     * promise that is completed before return.
     */
    @Override
    public PromiseFuture<String, Void> generatePbkdf2HmacSha1HexString(final String saltHexEncoded, String inputHexEncoded, Integer desiredKeyLengthInBytes, Integer numberOfIterations) {
        PromiseFuture<String, Void> fut = new PromiseFuture<>();
        byte[] salt = Util.byteArrayFromHexString(saltHexEncoded);
        byte[] input = Util.byteArrayFromHexString(inputHexEncoded);
        // The decoded input bytes become password characters by building a String from them, so
        // the derivation sees the input as text rather than as raw bytes.
        char [] password = new String(input).toCharArray();

        byte[] dk = mRootComponent.encryptor().generateKey(password, salt, numberOfIterations, desiredKeyLengthInBytes * 8).getEncoded();
        fut.complete(Util.hexStringFromByteArray(dk));

        return fut;
    }

    /**
     * Hex in, hex out. The data is decoded, hashed, and the 32-byte digest is returned as 64 hex
     * characters. Any failure is logged and gives null.
     */
    @Override
    public String calcHexStringEncodedSha256Hash(String hexStringEncodedDataToHash) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA256");
            byte[] dataToHash = Util.byteArrayFromHexString(hexStringEncodedDataToHash);
            return Util.hexStringFromByteArray(md.digest(dataToHash));
        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }
    /**
     * Same steps as the SHA-256 variant; the 64-byte digest gives 128 hex characters, and any
     * failure gives null.
     */
    @Override
    public String calcHexStringEncodedSha512Hash(String hexStringEncodedDataToHash) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA512");
            byte[] dataToHash = Util.byteArrayFromHexString(hexStringEncodedDataToHash);
            return Util.hexStringFromByteArray(md.digest(dataToHash));
        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }

    /**
     * Both the key and the data arrive hex-encoded. The key spec takes the Mac's own algorithm
     * name so init accepts it, and the 20-byte HMAC-SHA1 result is returned as 40 hex characters,
     * or null after a logged failure.
     */
    @Override
    public String calcHexStringEncodedHmacSha1HashWithHexEncodedKey(String inputKeyHexEncode, String stringDataEncodedHex) {
        try {
            Mac hmacSha1 = Mac.getInstance("HMACSHA1");
            byte[] hmacInputKey = Util.byteArrayFromHexString(inputKeyHexEncode);
            SecretKeySpec sk = new SecretKeySpec(hmacInputKey, hmacSha1.getAlgorithm());
            hmacSha1.init(sk);
            byte[] dataToHash = Util.byteArrayFromHexString(stringDataEncodedHex);
            return Util.hexStringFromByteArray(hmacSha1.doFinal(dataToHash));
        } catch (Throwable t) {
            Log.e(TAG, "failed to sign data", t);
            return null;
        }
    }

    @Override
    public SymmetricKey importVolatileSymmetricKey(String inputKeyHexEncode, KeyClass type) {
        // Wraps the hex-decoded raw key bytes, together with the encryptor, in a SymmetricKeyImpl
        // of the requested class; nothing is written to storage here.
        return new SymmetricKeyImpl(type, mRootComponent.encryptor(), Util.byteArrayFromHexString(inputKeyHexEncode));
    }

    @Override
    public void writeStorageKey(String storageKey, JSONObject newValue) {
        // Stores the object serialized to a JSON string; readStorageKey parses it back.
        mRootComponent.globalStorageService().writeString(storageKey, newValue.toString());
    }

    /**
     * A missing key reads as an empty object, so null is returned only when the stored string
     * fails to parse as JSON.
     */
    @Override
    public JSONObject readStorageKey(String path) {
        try {
            String result = mRootComponent.globalStorageService().readString(path);
            if (result == null) {
                result = "{}";
            }
            return new JSONObject(result);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to get data for key: " + path, e);
        }

        return null;
    }

    /**
     * Supports only FidoECCSigningKey: a fresh unseeded EC pair is created, exported as a string,
     * and closed. Any other class, or an exception while generating, rejects with an Internal
     * error.
     */
    @Override
    public PromiseFuture<String, AuthenticationError> generateKeyPairExternalRepresentation(KeyClass keyType) {
        PromiseFuture<String, AuthenticationError> promise = new PromiseFuture<>();

        try {
            switch(keyType) {
                case FidoECCSigningKey:
                    VolatileKeyPairImpl key = new VolatileRawEcKeyPairImpl(null, false, mRootComponent.encryptor());
                    promise.complete(key.export());
                    key.closeKeyPair();
                    break;

                default:
                    throw new Exception("Key class does not support external representation generation: " + keyType);
            }
        } catch (Exception e) {
            promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                "Error generating key external representation: " + e));
        }

        return promise;
    }

    /**
     * Like the unseeded variant, but the EC pair is built from the hex-decoded init value and may
     * be rebuilt once, as decided below. Only FidoECCSigningKey is accepted, and the pair is
     * closed after export.
     */
    @Override
    public PromiseFuture<String, AuthenticationError> generateHexSeededKeyPairExternalRepresentation(KeyClass keyClass, String initValueHex, String targetOSVersionLetter, String rawKeyHash) {
        PromiseFuture<String, AuthenticationError> promise = new PromiseFuture<>();

        try {
            switch(keyClass) {
                case FidoECCSigningKey:
                    byte[] initValue = Util.byteArrayFromHexString(initValueHex);
                    VolatileKeyPairImpl key = new VolatileRawEcKeyPairImpl(initValue, mRootComponent.encryptor(),false);

                    // Above API level 30, regenerate with the platform random BigInteger when the
                    // public key hash doesn't match the expected one
                    if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.R) && (null != rawKeyHash)) {
                        // This is a string comparison, not a numeric one. 'r' and 's' sort before
                        // 's2', so the hash check runs for them; 's2', 's3' and 't' skip it and
                        // keep the first key.
                        if (targetOSVersionLetter.compareTo("s2") < 0) {
                            // The Base64 'key' field is decoded, hex-encoded and passed to the
                            // SHA-256 helper. Its hex result is compared with rawKeyHash using
                            // String.equals, so the expected hash must use the same hex letter
                            // case as the helper produces.
                            JSONObject keyContainer = key.publicKeyToJson();
                            String keyQuery = keyContainer.getString("key");
                            String calcHash = calcHexStringEncodedSha256Hash(
                                    Util.hexStringFromByteArray(Base64.decode(keyQuery, Base64.NO_WRAP)));

                            if (!calcHash.equals(rawKeyHash)) {
                                Log.d(TAG, "falling back to Android 12 native random BigInteger on raw seeded EC key pair generation");
                                key = new VolatileRawEcKeyPairImpl(initValue, mRootComponent.encryptor(), true);
                            }
                        }
                    }

                    promise.complete(key.export());
                    key.closeKeyPair();
                    break;

                default:
                    throw new Exception("Key class does not support external representation generation: " + keyClass);
            }
        } catch (Exception e) {
            promise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                    "Error generating key external representation: " + e));
        }

        return promise;
    }

    /**
     * Rebuilds a FidoECCSigningKey pair from its external representation. Unsupported classes and
     * construction failures are logged and return null instead of throwing.
     */
    @Override
    public KeyPair importVolatileKeyPair(KeyClass keyType, String externalRepresentation) {
        try {
            switch(keyType) {
                case FidoECCSigningKey:
                    return new VolatileRawEcKeyPairImpl(externalRepresentation, mRootComponent.encryptor());

                default:
                    throw new Exception("Key class does not support external representation import: " + keyType);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error generating key external representation", e);
        }

        return null;
    }

    /**
     * Builds a FidoECCSigningKey pair from a hex public key representation; other classes and
     * failures are logged and return null.
     */
    @Override
    public KeyPair importVolatileKeyPairFromPublicKeyHex(KeyClass keyType, String publicKeyHexRepresentation) {
        try {
            switch(keyType) {
                case FidoECCSigningKey:
                    return new VolatileRawEcKeyPairImpl(publicKeyHexRepresentation,true, mRootComponent.encryptor());

                default:
                    throw new Exception("Key class does not support external representation import: " + keyType);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error generating key external representation", e);
        }

        return null;
    }

    /**
     * Picks the provider by protection mode: the encryptor for None, the biometric signature
     * provider otherwise. It refuses a tag that already has a key unless regeneration is allowed,
     * then generates asynchronously. The promise settles from the listener with a KeyPairImpl or a
     * translated error.
     */
    @Override
    public PromiseFuture<KeyPair, AuthenticationError> generateKeyPair(final String tag,
                                                                       final KeyClass keyClass, final KeyBiometricProtectionMode _protected, Boolean allowRegenerate) {
        final PromiseFuture<KeyPair, AuthenticationError> result = new PromiseFuture<>();

        final boolean biometricKey = _protected != KeyBiometricProtectionMode.None;
        Encryptor encryptor = mRootComponent.encryptor();
        final CryptographyProvider cryptographyProvider = !biometricKey ? (CryptographyProvider) encryptor : mRootComponent.biometricSignatureProvider();

        // check whether a key already exists for the given tag
        try {
            // The existence check always asks the encryptor, even for biometric keys, so a tag
            // counts as taken whenever the encryptor returns a public key for it.
            mDummyKey = encryptor.getPublicKey(tag);
            Log.w(TAG,"key for already exists for tag: " + tag);
            if (!allowRegenerate) {
                Log.e(TAG,"key regenerate is not allowed");
                result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal,
                        "key for already exists for tag: " + tag));
                return result;
            }
            Log.d(TAG,"key regenerate is allowed");
        } catch (Exception any) {
            // caught not having a key, enabling the generation below
        }

        // The last argument is true only for StdEncryptionKey and
        // HardwareProtectedSignAndEncryptKey; every other class passes false.
        cryptographyProvider.generateKeys(tag, new Encryptor.GenerateKeysListener() {
            @Override
            public void onKeyGenerated(Encryptor.PublicKeyData keyData) {
                Log.d(TAG, "key pair generated for tag: " + tag);
                // The pair keeps both the chosen provider and the plain encryptor, matching how
                // internalGetKeyPair rebuilds pairs later.
                KeyPair keyPair = new KeyPairImpl(
                        tag,
                        keyClass,
                        _protected,
                        cryptographyProvider,
                        keyData,
                        TarsusHostImpl.this.mRootComponent.encryptor());
                result.complete(keyPair);
            }

            @Override
            public void onKeyGenerationFailure(com.ts.common.api.core.Error error){
                Log.e(TAG, "failed to generate key pair for tag: " + tag, error);
                result.reject(KeyPairImpl.hostErrorToAuthenticationError(error));
            }
        }, biometricKey, keyClass == KeyClass.StdEncryptionKey
                        || keyClass == KeyClass.HardwareProtectedSignAndEncryptKey ? true : false );

        return result;
    }

    /**
     * Looks the tag up directly, then under its rewritten legacy alias. It then drops
     * signing-capable pairs that can no longer sign, so null covers missing, unreadable and
     * invalidated keys alike.
     */
    @Override
    public KeyPair getKeyPair(String tag, KeyClass keyClass, KeyBiometricProtectionMode _protected) {
        KeyPair result = internalGetKeyPair(tag, keyClass, _protected);

        // handle backward compatibility
        if (result == null) {
            String transformedTag = transformTagForBackwardCompatibility(tag);
            if (transformedTag != null) {
                Log.d(TAG, String.format("trying backward compatibility fallback for key '%s', as '%s'", tag, transformedTag));
                result = internalGetKeyPair(transformedTag, keyClass, _protected);
            }
        }

        // signing keys that were invalidated are reported as missing
        if (result != null) {
            if (KeyClass.StdSigningKey == keyClass || KeyClass.HardwareProtectedSignAndEncryptKey == keyClass) {
                // Checked against the pair's own tag, which after the fallback is the transformed
                // one.
                if (internalIsKeyPairInvalidatedForSigning(result.getTag(), _protected)) {
                    result = null;
                }
            }
        }

        return result;
    }

    @Override
    public void deleteStorageKey(String storageKey) {
        mRootComponent.globalStorageService().removeString(storageKey);
    }

    /**
     * Reads only this instance's map. A missing key returns null, unlike readStorageKey, which
     * returns an empty object.
     */
    @Override
    public JSONObject readSessionStorageKey(String key) {
        return sessionStorage.get(key);
    }

    @Override
    public void writeSessionStorageKey(String key, JSONObject jsonObject) {
        // The map holds the caller's JSONObject by reference, so later changes to that object show
        // up in later reads.
        sessionStorage.put(key, jsonObject);
    }

    @Override
    public void deleteSessionStorageKey(String key) {
        sessionStorage.remove(key);
    }

    /**
     * A failed delete is retried once under the legacy alias. Failures are only logged, so the
     * caller gets no indication either way.
     */
    @Override
    public void deleteKeyPair(String tag) {
        // if not deleted, attempt to transform tag and try again
        if (!internalDeleteKeyPair(tag)) {
            String transformedTag = transformTagForBackwardCompatibility(tag);
            if (transformedTag != null) {
                Log.d(TAG, String.format("trying backward compatibility fallback for key '%s', as '%s'", tag, transformedTag));
                internalDeleteKeyPair(transformedTag);
            }
        }
    }

    /**
     * Only the FIDO2 platform-authenticator key is answered, and it is answered asynchronously. A
     * rejection from that check and every other key both complete with 'false', so the returned
     * future never rejects.
     */
    @Override
    public PromiseFuture<String, Void> queryAsyncHostInfo(AsyncHostInformationKey infoKey) {
        final PromiseFuture<String, Void> future = new PromiseFuture<>();

        switch (infoKey) {
            case Fido2UserVerifyingPlatformAuthenticatorAvailable:

                Fido2GMSDataProcessor.isUserVerifyingPlatformAuthenticatorAvailable(mContext).addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                    @Override
                    public void onComplete(Boolean value) {
                        future.complete(value ? TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE);
                    }

                    @Override
                    public void onReject(AuthenticationError reason) {
                        Log.e(TAG, String.format("queryAsyncHostInfo: failed for key %s (%s)", infoKey.name(), reason.getMessage()));
                        future.complete(TARSUS_QUERY_FALSE);
                    }
                });

                break;
            default:
                Log.w(TAG, "queryAsyncHostInfo: Unhandled infoKey: " + infoKey.name());
                future.complete(TARSUS_QUERY_FALSE);
        }


        return future;
    }

    /**
     * Answers capability and identity queries with strings, mostly 'true' or 'false'. Keys without
     * a case are logged and fall into the StdSigningKeyIsHardwareProtectedSignAndEncryptKey case,
     * which answers 'false'.
     */
    @Override
    public String queryHostInfo(HostInformationKey infoKey) {
        String ret = null;

        switch(infoKey) {
            case Version:
                ret = String.format(Locale.US, "%s (%d)", "6.3.3", 10191);
                break;

            case Platform:
                ret = "android";
                break;

            case FingerprintSupported:
                // Fingerprint-API support and device-biometric support are split at Android Q, so
                // at most one of the two can be true on a given device.
                ret = isSupportFingerprint(mRootComponent.biometricSignatureProvider()) ?
                        TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE;
                break;

            case DeviceBiometricsSupported:
                // A single 'face' or 'fingerprint' feature returns that name, for example ['face']
                // gives 'face'. A lone 'iris', or two or more features, gives 'multi'. No
                // features, or no biometric support, gives 'false'. The breaks inside the if leave
                // the switch and skip the 'false' assignment.
                boolean isSupDevBio = isSupportDeviceBiometrics(mRootComponent.biometricSignatureProvider());

                if (isSupDevBio){
                    // first check is to return single feature type to auto user, if exists
                    List<String> featureList = getSupportedBiometricFeatures(mRootComponent.getPackageManager());
                    if (1 == featureList.size()) {
                        String single = featureList.get(0);
                        if (single.equals("face") ||
                                single.equals("fingerprint")) {
                            ret = single;
                            break;
                        }
                    }
                    // elsewhere, if more than one feature has been identified we just cheat and say so
                    if (!featureList.isEmpty()) {
                        ret = "multi";
                        break;
                    }
                }
                ret = TARSUS_QUERY_FALSE;
                break;

            case DeviceBiometricsFPContinuation:
                // True when biometric prompt support exists and the fingerprint feature is
                // present, even if face or iris are present as well.
                ret = (isSupportDeviceBiometrics(mRootComponent.biometricSignatureProvider())
                        && getSupportedBiometricFeatures(mRootComponent.getPackageManager()).contains("fingerprint") ?
                        TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE);
                break;

            case DeviceBiometricsUsesSign:
                ret = TARSUS_QUERY_TRUE;
                break;

            case ImageAcquitisionSupported:
                ret = mRootComponent.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ?
                        TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE;
                break;

            case AudioAcquitisionSupported:
                ret = mRootComponent.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ?
                        TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE;
                break;

            case PersistentKeysSupported:
                ret = TARSUS_QUERY_TRUE;
                break;

            case FaceIdKeyBioProtectionSupported:
                ret = TARSUS_QUERY_FALSE;
                break;

            case HostProvidedFeatures:
                // Joins the supported feature codes with commas; with one entry, the result is
                // that number as a decimal string.
                ret = TextUtils.join(",", new Integer[]{Consts.FeatureCodeAutoRequestForSignContent});
                break;

            case FidoClientPresent:
                ret = FidoCommActivity.isFidoClientPresent(mContext) ? TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE;
                break;

            case Fido2ClientPresent:
                ret = Fido2GMSDataProcessor.isSupported() ? TARSUS_QUERY_TRUE : TARSUS_QUERY_FALSE;
                break;

            case DyadicPresent:
                try {
                    // Referencing the class literal makes the runtime resolve DYMobile. When that
                    // class cannot be loaded, NoClassDefFoundError leads to 'false'; otherwise
                    // dyadicClass is set as a side effect of this query.
                    TarsusHostImpl.dyadicClass = DYMobile.class;
                    ret = TARSUS_QUERY_TRUE;
                } catch (NoClassDefFoundError error) {
                    ret = TARSUS_QUERY_FALSE;
                }
                break;

            default:
                Log.w(TAG, "queryHostInfo: Unhandled infoKey: " + infoKey.name());
                // fall-through
            case StdSigningKeyIsHardwareProtectedSignAndEncryptKey:
                ret = TARSUS_QUERY_FALSE;
                break;
        }

        return ret;
    }

    @Override
    public Calendar getCurrentTime() {
        return Calendar.getInstance();
    }

    /**
     * Completes with the time at which the delayed callback ran, not the time of the request.
     */
    @Override
    public PromiseFuture<Calendar, AuthenticationError> createDelayedPromise(Integer delayInMilliSeconds) {
        final PromiseFuture<Calendar, AuthenticationError> result = new PromiseFuture<>();
        if(mHandler == null) {
            // Created once on first use against the main looper, so every completion runs on the
            // main thread, whichever thread asked for the delay.
            mHandler = new Handler(mRootComponent.context().getMainLooper());
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                result.complete(Calendar.getInstance());
            }
        }, delayInMilliSeconds);
        return result;
    }

    /**
     * Always reads the public key from the encryptor and re-encodes it as Base64 without line
     * breaks. It pairs that key with the provider chosen by the same rule as generateKeyPair. Any
     * exception, including a missing key, is logged as a warning and returns null so getKeyPair
     * can try the legacy alias.
     */
    private KeyPair internalGetKeyPair(String tag,
                                       KeyClass keyClass, KeyBiometricProtectionMode _protected)  {
        try {
            final boolean biometricKey = _protected != KeyBiometricProtectionMode.None;

            Encryptor encryptor = mRootComponent.encryptor();
            PublicKey pubKey = encryptor.getPublicKey(tag);
            String pubStr = Base64.encodeToString(pubKey.getEncoded(), Base64.NO_WRAP);

            final CryptographyProvider cryptographyProvider = !biometricKey ? (CryptographyProvider) encryptor : mRootComponent.biometricSignatureProvider();

            KeyPair result = new KeyPairImpl(
                    tag,
                    keyClass,
                    _protected,
                    cryptographyProvider,
                    new Encryptor.PublicKeyData(pubStr, pubKey.getAlgorithm()),
                    mRootComponent.encryptor());

            return result;
        } catch (Exception e) {
            Log.w(TAG, "failed to get key for tag: " + tag);
        }
        return null;
    }

    // based on original key-pair biometric context, but in this case only expecting
    // signature failures to detect invalidated key
    private boolean internalIsKeyPairInvalidatedForSigning(String tag, KeyBiometricProtectionMode _protected) {
        // if the signature with the given tag is invalidated...
        if ( (mRootComponent.encryptor().isSignatureInvalidated(tag))
                // or its biometric protected and no biometrics are enrolled anymore
                || ((_protected != KeyBiometricProtectionMode.None)
                    && !mRootComponent.biometricSignatureProvider().isSystemEnrolled()) ){
            // Either condition is enough: the encryptor reports the signature as invalidated, or a
            // protected key sits on a device whose biometric provider reports no enrollment.
            return true;
        }
        return false;
    }

    /**
     * Returns false only when clearKey throws; deleteKeyPair uses that to decide whether to retry
     * under the legacy alias.
     */
    private boolean internalDeleteKeyPair(String tag)  {
        try {
            Encryptor encryptor = mRootComponent.encryptor();
            encryptor.clearKey(tag);
            return true;
        } catch (Throwable ex) {
            Log.w(TAG, "failed to delete key for tag: " + tag);
        }
        return false;
    }

    /**
     * Rewrites a dot-separated tag into the alias form used by legacy storage. Within a component,
     * a literal dot is escaped as '\p' and a backslash is doubled; both escapes are undone after
     * splitting, so 'per_user.a\pb.device_key' gives user 'a.b'. Only 'per_user' tags can be
     * rewritten; anything else is logged and returns null.
     */
    private String transformTagForBackwardCompatibility(String tag) {
        // The regex matches one literal dot, so empty components between consecutive dots are
        // kept, while trailing empty ones are dropped by String.split.
        String[] components = tag.split("([.])");
        for (int i = 0; i < components.length; ++i) {
            components[i] = components[i].replace("\\p", ".").replace("\\\\", "\\");
        }

        // Components are indexed directly, so a per_user tag needs at least three components, and
        // a local_auth_keys tag needs six; otherwise the indexing throws out of this method.
        if (components[0].equals("per_user")) {
            String userId = components[1];
            if (components[2].equals("device_key")) {
                // For example, 'per_user.u1.device_key' becomes 'u1.DeviceKeyAlias'.
                return userId + ".DeviceKeyAlias";
            } else if (components[2].equals("local_auth_keys")) {
                String name = components[3];
                String version = components[4];
                String aliasEncoded = components[5];

                if (name.equals("fingerprint")) {
                    if (version.equals("v1")) {
                        // Fingerprint v1 aliases are carried in the tag itself; migration records
                        // the same version for the fingerprint enrollments it moves.
                        return userId + "." + aliasEncoded;
                    }
                } else {
                    // pin and pattern aliases are only stored for version v0
                    String encAlias = null;
                    // These are the keys migrateStoredDataIfRequired writes for PIN and pattern
                    // users, so only v0 enrollments of those two kinds can be resolved; any other
                    // name or version leaves encAlias null.
                    if (name.equals("pin") && version.equals("v0")) {
                        encAlias = mRootComponent.globalStorageService().readString(
                                "compat.per_user." + userId + ".local_auth_keys.pin.enc_alias");
                    } else if (name.equals("pattern") && version.equals("v0")) {
                        encAlias = mRootComponent.globalStorageService().readString(
                                "compat.per_user." + userId + ".local_auth_keys.pattern.enc_alias");
                    }
                    Log.e(TAG, String.format("auth name of type %s. alias: %s", name, encAlias));
                    if (encAlias != null) {
                        // The sixth component is the Base64 form of an AES key that decrypts the
                        // stored alias. A decryption failure is logged and falls through to the
                        // final null.
                        SecretKeySpec aliasSpec = new SecretKeySpec(Base64.decode(aliasEncoded, Base64.NO_WRAP), "AES");
                        try {
                            String decAlias = new String(mRootComponent.encryptor().decryptAES(encAlias, aliasSpec, false), "UTF-8");
                            return userId + "." + decAlias;
                        } catch (Exception e) {
                            Log.e(TAG, "failed to decrypt key alias. error: " + e.getMessage());
                        }
                    } else {
                        Log.e(TAG, "failed to find encrypted key alias. encAlias is null");
                    }
                }
            }
        }

        Log.e(TAG, "failed to deploy backward compatibility transform for tag: " + tag);
        return null;
    }

    // this is to verify if biometric prompt can be leveraged
    public static boolean isSupportDeviceBiometrics(BiometricCryptographyProvider cp) {
        // Reported only from Android Q upward, the mirror of isSupportFingerprint, which is
        // reported only below Q.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                && cp.isSupported());
    }

    // this is to verify if we can use fingerprint api
    public static boolean isSupportFingerprint(BiometricCryptographyProvider cp) {
        return ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                && cp.isSupported());
    }

    /**
     * Returns the authenticator types whose biometric system features are present
     */
    public static List<String> getSupportedBiometricFeatures(PackageManager packageManager) {
        // Below Android Q, only the fingerprint feature is checked. Because the map is a HashMap,
        // the result follows hash iteration order rather than the order of the put calls; the
        // callers in this class only test size and membership.
        ArrayList<String> result = new ArrayList<>();

        Map<String, String> featureMap = new HashMap<String,String>(3) {{
            put(PackageManager.FEATURE_FINGERPRINT, "fingerprint");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(PackageManager.FEATURE_FACE, "face");
                put(PackageManager.FEATURE_IRIS, "iris");
            }
        }};

        for (Map.Entry<String,String> item : featureMap.entrySet()) {
            if (packageManager.hasSystemFeature(item.getKey())) {
                result.add(item.getValue());
            }
        }
        return result;
    }


    /**
     * Moves each user known to the legacy preferences into the new layout. Each becomes a record
     * with user_id and device_bound, plus device_id and local enrollments when the user is bound
     * and storage is non-empty. The records are committed together under 'users' as an object
     * keyed '0', '1', ... with a 'length' field; for example, two users give
     * {'0':{...},'1':{...},'length':2}.
     */
    private void migrateStoredDataIfRequired() {
        // retrieve the previously known user IDs
        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Checking if data migration is needed");
        LegacyPreferencesGlobalStorageService legacyGlobalStorage = new LegacyPreferencesGlobalStorageService(mContext);

        // create the user map to migrate
        JSONObject newUsers = new JSONObject();
        int usersMigrated = 0;
        for (String userId : legacyGlobalStorage.getKnownUsernames()) {
            log(LogLevel.Debug, HOST_LOG_CATEGORY, "Performing data migration for user " + userId);
            LegacyPreferencesUserStorageService userStorage =
                    new LegacyPreferencesUserStorageService(mRootComponent.context(), userId);

            try {
                // populate user-level fields, if they exist
                JSONObject userRecord = new JSONObject();
                userRecord.put("user_id", userId);
                userRecord.put("device_bound", userStorage.isBound());
                boolean storageEmpty = userStorage.isEmpty();

                // if user is bound, migrate registrations + enrollments
                if (!storageEmpty && userStorage.isBound()) {
                    log(LogLevel.Debug, HOST_LOG_CATEGORY, "Device is bound, performing registrations migration");

                    // populate device_id field
                    String deviceId = userStorage.getDeviceId();
                    userRecord.put("device_id", deviceId);

                    // migrate enrollments
                    JSONObject enrollments = new JSONObject();

                    // The legacy fingerprint signature alias is carried over as the enrollment's
                    // salt.
                    String fingerprintSalt = userStorage.getFingerprintSignatureAlias();
                    if (fingerprintSalt != null) {
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "V1 fingerprint registration detected");
                        JSONObject fingerprintEnrollment = new JSONObject();
                        fingerprintEnrollment.put("authenticatorId", "fingerprint");
                        fingerprintEnrollment.put("salt", fingerprintSalt);
                        fingerprintEnrollment.put("status", "registered");
                        fingerprintEnrollment.put("version", "v1");
                        enrollments.put("fingerprint", fingerprintEnrollment);
                    }

                    if (userStorage.hasAuthData(AuthenticationMethodType.PIN)) {
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "PIN registration detected");
                        String pinAlias = userStorage.getEncAlias(AuthenticationMethodType.PIN);
                        if (pinAlias != null) {
                            log(LogLevel.Debug, HOST_LOG_CATEGORY, "PIN registration alias recovered");
                            // The encrypted alias is saved under the compat key even when no salt
                            // is found, so the tag fallback can still resolve it; the enrollment
                            // entry itself needs both the alias and the salt.
                            mRootComponent.globalStorageService().writeString(
                                "compat.per_user." + userId + ".local_auth_keys.pin.enc_alias", pinAlias);

                            byte[] pinSalt = userStorage.getStoredSalt(AuthenticationMethodType.PIN);
                            if (pinSalt != null) {
                                JSONObject pinEnrollment = new JSONObject();
                                pinEnrollment.put("authenticatorId", "pin");
                                pinEnrollment.put("salt", Util.hexStringFromByteArray(pinSalt));
                                pinEnrollment.put("status", "registered");
                                pinEnrollment.put("version", "v0");
                                enrollments.put("pin", pinEnrollment);
                            }
                        }
                    }

                    if (userStorage.hasAuthData(AuthenticationMethodType.PATTERN)) {
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Pattern registration detected");
                        String patternAlias = userStorage.getEncAlias(AuthenticationMethodType.PATTERN);
                        if (patternAlias != null) {
                            log(LogLevel.Debug, HOST_LOG_CATEGORY, "Pattern registration alias recovered");
                            mRootComponent.globalStorageService().writeString(
                                "compat.per_user." + userId + ".local_auth_keys.pattern.enc_alias", patternAlias);

                            byte[] patternSalt = userStorage.getStoredSalt(AuthenticationMethodType.PATTERN);
                            if (patternSalt != null) {
                                JSONObject patternEnrollment = new JSONObject();
                                patternEnrollment.put("authenticatorId", "pattern");
                                patternEnrollment.put("salt", Util.hexStringFromByteArray(patternSalt));
                                patternEnrollment.put("status", "registered");
                                patternEnrollment.put("version", "v0");
                                enrollments.put("pattern", patternEnrollment);
                            }
                        }
                    }

                    // Enrollments are stored under 'per_user.<id>.local_enrollments' only when at
                    // least one was found.
                    if (enrollments.length() > 0) {
                        log(LogLevel.Debug, HOST_LOG_CATEGORY, "Local enrollemnts were migrated, adding to user record");
                        writeStorageKey(String.format("per_user.%s.local_enrollments", userId), enrollments);
                    }
                }

                // add the migrated user and clear from storage API
                newUsers.put(String.valueOf(usersMigrated), userRecord);
                usersMigrated++;
                // Legacy data is cleared only after the record is in newUsers. A JSONException
                // earlier in the try skips the clearing, so that user is seen again on the next
                // construction.
                userStorage.clearAll();
                legacyGlobalStorage.removeKnownUsername(userId);
                log(LogLevel.Debug, HOST_LOG_CATEGORY, "Migration complete for user " + userId);
            } catch (JSONException jsonException) {
                Log.e(TAG, "failed to handle migration for user: " + userId, jsonException);
            }
        }

        // 'users' is written only when at least one user migrated, and then it replaces whatever
        // that key held; with no legacy users, the stored value is left alone.
        if (usersMigrated > 0) {
            log(LogLevel.Debug, HOST_LOG_CATEGORY, "Committing " + usersMigrated + " migrated users to storage");
            try {
                newUsers.put("length", usersMigrated);
                writeStorageKey("users", newUsers);
            } catch (JSONException jsonException) {
                Log.e(TAG, "failed to handle migration for users", jsonException);
            }
        } else {
            log(LogLevel.Debug, HOST_LOG_CATEGORY, "No migrated users, proceeding");
        }
    }

    /**
     * Builds the facet ID from the first APK signing certificate: its X.509 encoding is hashed
     * with SHA-1 and Base64-encoded without padding or line breaks. The 20-byte digest becomes 27
     * characters after the 'android:apk-key-hash:' prefix. Any failure is logged and returns null.
     */
    private String getFacetID() {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            String packageName = mContext.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;

            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;

            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);

            CertificateFactory cf = CertificateFactory.getInstance("X509");
            Certificate c = cf.generateCertificate(input);

            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());

            // Adding the two flags is the same as OR-ing them, because they are distinct bits.
            return "android:apk-key-hash:" + Base64.encodeToString(publicKey, Base64.NO_PADDING + Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "failed to get facet ID", e);
            return null;
        }
    }

    /**
     * Sends one of three requests to FidoCommActivity through the UI handler, chosen by the
     * request's fields. A '__completion' object becomes a completion-status bundle, a 'discovery'
     * field becomes a discovery bundle, and anything else becomes a UAF operation. The promise is
     * settled by the activity side; only exceptions while building the intent reject it here.
     */
    @Override
    public PromiseFuture<JSONObject, AuthenticationError> fidoClientXact(UIHandler handler, Map<String, Object> clientContext, PolicyAction action, JSONObject fidoRequest) {
        PromiseFuture<JSONObject, AuthenticationError> result = new PromiseFuture<>();

        try {
            Intent intent = new Intent(mContext, FidoCommActivity.class);

            if (fidoRequest.has("__completion")) {
                JSONObject completion = fidoRequest.getJSONObject("__completion");
                // responseCode must be an integer and message an object; otherwise getInt or
                // getJSONObject throws and the promise is rejected.
                Integer responseCode = completion.getInt("responseCode");
                JSONObject message = completion.getJSONObject("message");

                Bundle extras = new Bundle();
                extras.putString("UAFIntentType","UAF_OPERATION_COMPLETION_STATUS");
                // JSON messages are pretty-printed with an indent of 3 and prefixed with three
                // newlines.
                extras.putString("message",  "\n\n\n" + message.toString(3));
                extras.putInt("responseCode", responseCode);

                intent.putExtra("fidoBundle", extras);
            } else if (fidoRequest.has("discovery")) {
                Bundle extras = new Bundle();
                extras.putString("UAFIntentType", "DISCOVER");
                intent.putExtra("fidoBundle", extras);
            } else {
                String facetID = getFacetID();

                // The header's appID is overwritten with this app's facet ID, and upv.minor is
                // forced to 0 before wrapping. A request without header or upv throws
                // JSONException and is rejected.
                fidoRequest.getJSONObject("header").put("appID", facetID);
                fidoRequest.getJSONObject("header").getJSONObject("upv").put("minor", 0x0);

                JSONObject wrapper = new JSONObject();
                JSONArray array = new JSONArray();
                // The request becomes the single element of a JSON array, which is serialized as a
                // string under 'uafProtocolMessage'.
                array.put(0, fidoRequest);

                wrapper.put("uafProtocolMessage", array.toString(3));

                Bundle extras = new Bundle();
                // Every channel-binding field is sent as JSON null.
                String channelBindings = "{\"serverEndPoint\":null,\"tlsServerCertificate\":null,\"tlsUnique\":null,\"cid_pubkey\":null}";

                extras.putString("UAFIntentType", "UAF_OPERATION");
                extras.putString("message",  "\n\n\n" + wrapper.toString(3));
                extras.putString("channelBindings", channelBindings);
                intent.putExtra("fidoBundle", extras);
            }

            // The value returned by registering the promise travels in the 'completionPromise'
            // extra, alongside the bundle chosen above.
            intent.putExtra("completionPromise", FidoCommActivity.registerPromiseForResultCompletion(result));
            handler.startActivity(intent, StartActivityReason.FidoAuthentication, action, clientContext);

        } catch (Exception e) {
            result.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, e.getMessage()));
        }

        return result;
    }

    /**
     * Works in two stages. First a pending intent is built asynchronously from the request. Then
     * Fido2CommActivity is started with the registered promise, the operation type and that
     * pending intent. A failure in the first stage passes its error straight to the returned
     * future.
     */
    @Override
    public PromiseFuture<JSONObject, AuthenticationError> fido2CredentialsOp(UIHandler uiHandler,
                                                                             Map<String, Object> clientContext,
                                                                             PolicyAction action,
                                                                             Fido2CredentialsOpType credsOpType,
                                                                             JSONObject credsOpReq) {

        final PromiseFuture<JSONObject, AuthenticationError> future = new PromiseFuture<>();

        Fido2GMSDataProcessor.createPendingIntent(mContext, credsOpType, credsOpReq).addListener(
                new ObservableFuture.Listener<PendingIntent, AuthenticationError>() {
                    @Override
                    public void onComplete(PendingIntent value) {
                        Log.d(TAG, "FIDO2 Intent created successfully, launching.");
                        Intent intent = new Intent(mContext, Fido2CommActivity.class);
                        intent.putExtra("completionPromise", Fido2CommActivity.registerPromiseForResultCompletion(future));
                        // The operation type travels under CREDS_CREATION_OPTIONS_EXTRA, and the
                        // pending intent under CREDS_REQUEST_OPTIONS_EXTRA.
                        intent.putExtra("CREDS_CREATION_OPTIONS_EXTRA", credsOpType);
                        intent.putExtra("CREDS_REQUEST_OPTIONS_EXTRA", value);
                        uiHandler.startActivity(intent, StartActivityReason.FidoAuthentication, action, clientContext);
                    }

                    @Override
                    public void onReject(AuthenticationError reason) {
                        Log.e(TAG, "Failed to create FIDO2 pending intent");
                        future.reject(reason);
                    }
                });

        return future;
    }

    /**
     * Builds the enroll handle synchronously and returns it in a settled promise. An
     * AuthenticationError from construction is passed on, while any other Throwable, including
     * linkage errors, becomes a generic Internal error with the cause only in the log. The sign,
     * delete and refresh methods below follow the same pattern.
     */
    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicEnroll(String inputString, JSONObject inputObject) {
        Log.d(TAG, "Initiating Dyadic Enroll");
        PromiseFuture<DyadicOperationHandle, AuthenticationError> hostOp = new PromiseFuture<>();
        try {
            DyadicOperationEnrollHandle enrollOp = new DyadicOperationEnrollHandle(mContext, inputString, inputObject);
            hostOp.complete(enrollOp);
        } catch (AuthenticationError error) {
            hostOp.reject(error);
        } catch (Throwable throwable) {
            Log.e(TAG, "Dyadic enroll creation failed", throwable);
            hostOp.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic enroll creation failed"));
        }
        return hostOp;
    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicSign(String inputString, String inputBlocHexEncoded) {
        Log.d(TAG, "Initiating Dyadic Sign");
        PromiseFuture<DyadicOperationHandle, AuthenticationError> hostOp = new PromiseFuture<>();
        try {
            // The block is hex-decoded before the handle is built, so an exception from decoding
            // also ends in the Throwable branch.
            DyadicOperationSignHandle signOp = new DyadicOperationSignHandle(inputString, mContext,
                    Util.byteArrayFromHexString(inputBlocHexEncoded));
            hostOp.complete(signOp);
        } catch (AuthenticationError error) {
            hostOp.reject(error);
        } catch (Throwable throwable) {
            Log.e(TAG, "Dyadic sign creation failed", throwable);
            hostOp.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic sign creation failed"));
        }
        return hostOp;
    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicDelete(String inputString) {
        Log.d(TAG, "Initiating Dyadic Delete");
        PromiseFuture<DyadicOperationHandle, AuthenticationError> hostOp = new PromiseFuture<>();
        try {
            DyadicOperationDeleteHandle deleteOp = new DyadicOperationDeleteHandle(inputString, mContext);
            hostOp.complete(deleteOp);
        } catch (AuthenticationError error) {
            hostOp.reject(error);
        } catch (Throwable throwable) {
            Log.e(TAG, "Dyadic delete creation failed", throwable);
            hostOp.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic delete creation failed"));
        }
        return hostOp;
    }

    @Override
    public PromiseFuture<DyadicOperationHandle, AuthenticationError> dyadicRefreshToken(String inputString) {
        Log.d(TAG, "Initiating Dyadic Refresh");
        PromiseFuture<DyadicOperationHandle, AuthenticationError> hostOp = new PromiseFuture<>();
        try {
            DyadicOperationRefreshTokenHandle refreshOp = new DyadicOperationRefreshTokenHandle(mContext, inputString);
            hostOp.complete(refreshOp);
        } catch (AuthenticationError error) {
            hostOp.reject(error);
        } catch (Throwable throwable) {
            Log.e(TAG, "Dyadic refresh creation failed", throwable);
            hostOp.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "Dyadic refresh creation failed"));
        }
        return hostOp;
    }

    /**
     * Resolves a string resource by name, optionally in another language. An empty key gives ''.
     * An unknown name gives the key itself. No language, or the current language, uses the
     * context's resources. A language the system does not list gives the key and clears the cached
     * resources. Otherwise a context configured for that language is created and remembered.
     */
    @Override
    public String getString(String key, String inLang) {

        if (null == key || key.isEmpty()) {
            // nothing to perform
           return "";
        }

        // STEP ONE
        // in any case key reference is verified first, otherwise return key for journey to display
        int tableId = mContext.getResources().getIdentifier(key, "string",
                mContext.getPackageName());
        if (0 == tableId) {
            return key;
        }

        // STEP TWO
        // lang param is optional, only verified if provided, otherwise we just return from context
        if (null == inLang || inLang.isEmpty()) {
            // mResources is reset to the context's resources on this path, so later
            // getPreferredLocale calls report the context's language again.
            this.mResources = mContext.getResources();
            return this.mResources.getString(tableId);
        }

        // Lowercased so that 'FR' and 'fr' compare the same way against mCurrentLocale and the
        // system locale list.
        String lang = inLang.toLowerCase();

        // if asked for the locale we already have loaded we return from previous context
        if (lang.equals(mCurrentLocale)) {
            this.mResources = mContext.getResources();
            return this.mResources.getString(tableId);
        }

        // locales missing from the system locale list clear the cached resources and return the key
        if (!isLocaleAvailable(lang)) {
            // Clearing mResources makes getPreferredLocale answer from the context's own
            // configuration from now on.
            this.mResources = null;
            return key;
        }


        // Otherwise load the resources of a context configured for the requested locale
        Configuration conf = new Configuration(mContext.getResources().getConfiguration());
        conf.setLocale(new Locale(lang));

        this.mResources = mContext.createConfigurationContext(conf).getResources();
        // Remembering the language lets a later request for it take the earlier branch without
        // creating another context.
        mCurrentLocale = lang;
        return this.mResources.getString(tableId);

    }

    /**
     * Compares the whole argument with each system asset locale after lowercasing the entry. The
     * argument must already be lowercase, and 'fr' matches only an entry that is exactly 'fr', not
     * a longer tag.
     */
    private boolean isLocaleAvailable(String locale) {
        final String[] sysLocales = Resources.getSystem().getAssets().getLocales();
        for (String item : sysLocales) {
            if (item.toLowerCase().equals(locale))
                return true;
        }
        return false;
    }

    /**
     * Reports the language of the resources getString last used, falling back to the context's
     * resources when none are cached.
     */
    @Override
    public String getPreferredLocale() {

        Configuration configuration = this.mResources != null ?
                this.mResources.getConfiguration() : mContext.getResources().getConfiguration();

        return configuration.locale.getLanguage();
    }

    /**
     * Reads the raw resource 'ts_styles' line by line and joins the lines with no separators. A
     * missing resource or a read failure is logged and returns whatever was read so far, which may
     * be an empty string.
     */
    @Override
    public String getUIStyles() {
        StringBuilder styles = new StringBuilder();

        try {
            Resources resources = mContext.getResources();
            String filename = "ts_styles";
            int id = mContext.getResources().getIdentifier(filename, "raw", mContext.getPackageName());
            if (id != 0) {
                InputStream inputStream = resources.openRawResource(id);
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);

                String line;
                while((line = reader.readLine()) != null) {
                    styles.append(line);
                }
            } else {
                Log.e(TAG, filename + " file not found");
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed getUIStyles: " + e.getMessage());
        }

        return styles.toString();
    }
}
