/*
 * Runs signing and RSA decryption of a challenge behind the platform BiometricPrompt, with keys
 * and crypto operations supplied by an Encryptor. sign and decrypt first check support, then
 * either wrap the Encryptor's Signature or Cipher in a CryptoObject and show a new prompt, or,
 * while a prompt is already shown, hand a new listener and challenge to the existing callback and
 * drain its queue. Prompt callbacks put events on a per-callback queue, and processPendingEvents
 * handles one event per call, holding the rest once a request is completed. The shared mIsShown
 * flag and mCancellationSignal tie the outer methods to the callbacks.
 */
package com.ts.common.internal.core.external_authenticators.device.native_bio;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.device.fingerprint.FingerprintAuthenticateCallback;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdkhost.BiometricPromptInfo;

import java.security.Signature;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

import javax.crypto.Cipher;

/**
 * Uses the inherited mContext for the system service, permission checks, the prompt builder and
 * the main executor that receives prompt callbacks.
 */
public class QBiometricPromptCryptographyProvider extends BiometricCryptographyProvider {

    private static final String TAG = Log.getLogTag(QBiometricPromptCryptographyProvider.class);
    /**
     * Rebuilt by createBiometricPrompt each time a new prompt is shown.
     */
    private BiometricPrompt mBiometricPrompt;
    /**
     * Null until the first prompt is shown, then replaced for each prompt; read by cancel() and by
     * the BIOMETRIC_ERROR_CANCELED case to tell a requested cancel from a system one.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * Kept so that a decrypt call made while the prompt is shown can refresh the same callback.
     */
    private DecryptionAuthenticateBiometricCallback mDecryptAuthenticationBioCallback;
    /**
     * Kept so that a sign call made while the prompt is shown can refresh the same callback.
     */
    private SignatureAuthenticateBiometricCallback mSigAuthenticationBioCallback;
    private Encryptor mEncryptor;
    /**
     * Combined with enrollFingerprintData in generateKeys to decide whether a biometric-protected
     * key is requested.
     */
    private boolean mUseBioProtection;
    private BiometricManager mBiometricManager;
    /**
     * False when no BiometricManager service exists, which makes isSupported return false.
     */
    private boolean mIsFeatureEnabled;
    /**
     * True from the moment a prompt is shown until success handling, error handling or cancel()
     * clears it; decides whether sign and decrypt show a prompt or refresh one.
     */
    private boolean mIsShown;

    public QBiometricPromptCryptographyProvider(Context context, boolean isBiometricsEnabled, Encryptor encryptor) {
        super(context);
        mEncryptor = encryptor;
        mUseBioProtection = isBiometricsEnabled;
        // getSystemService returns null when the service is not available on the device.
        mBiometricManager = (BiometricManager) mContext.getSystemService(Context.BIOMETRIC_SERVICE);
        if (mBiometricManager == null) {
            Log.e(TAG, "Biometric authentication is not supported");
            mIsFeatureEnabled = false;
        } else {
            mIsFeatureEnabled = true;
        }
        mIsShown = false;
    }

    @Override
    public void cancel(boolean isFromSystem) {
        Log.d(TAG, "cancellation is requested");
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
            mIsShown = false;
        }
    }

    @Override
    public boolean isSupported() {
        if (!mIsFeatureEnabled || ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED)
            return false;
        // The overload taking an Authenticators mask exists only from API 30, so older versions
        // use the no-argument form.
        int canAuthenticate = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ?
                mBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) :
                mBiometricManager.canAuthenticate();
        return (BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE != canAuthenticate &&
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE != canAuthenticate);
    }

    @Override
    public boolean isSystemEnrolled() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Biometrics permission is denied");
            return false;
        }
        int canAuthenticate = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ?
                mBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) :
                mBiometricManager.canAuthenticate();
        boolean flag = (BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED != canAuthenticate &&
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE != canAuthenticate &&
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE != canAuthenticate);
        // The security-update constant exists only from API 30, so it is checked only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // a pending security update also counts as not enrolled
            return (flag && BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED != canAuthenticate);
        } else {
            return flag;
        }
    }

    @Override
    public void generateKeys(String keyId, Encryptor.GenerateKeysListener listener, boolean enrollFingerprintData, boolean enrollDevicePasscode) {
        // Enrollment is checked first; on failure the listener gets error code 80 and no key is
        // generated.
        if (!isSystemEnrolled()) {
            Log.e(TAG, "No registered biometrics!");
            listener.onKeyGenerationFailure(new ErrorHandlerImpl(80, "biometrics not enrolled on device", null));
        } else {
            // only generate biometric key if
            // biometric protection is enabled and
            // biometric protection is requested
            // (which is based on enrollFingerprintData)
            mEncryptor.generateKeys(keyId, listener, mUseBioProtection && enrollFingerprintData, enrollDevicePasscode);
        }
    }

    @Override
    protected void sign(final String keyId, byte[] challenge, final FingerprintAuthenticateCallback listener) {
        try {
            checkFeatureEnabledAndAvailable();
            // check if the biometric prompt is already shown or not, if not show one.
            if (!mIsShown) {
                Log.d(TAG, "Setting up biometric prompt to sign challenge");
                // The callback is replaced before the signature is loaded, so if loadSignature
                // throws, the field already holds the new callback, no prompt is shown and
                // mIsShown stays false.
                mSigAuthenticationBioCallback = new SignatureAuthenticateBiometricCallback(listener, challenge);
                Signature decoder = mEncryptor.loadSignature(keyId);
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(decoder);
                createAndShowBiometricPrompt(cryptoObject, mSigAuthenticationBioCallback);
            } else { // prompt already shown, update it
                Log.d(TAG, "Biometric prompt already open, refreshing listener");
                // Refreshing resets mRequestCompleted, so an event queued since the last report
                // can now reach the new listener; only one such event is handled here.
                mSigAuthenticationBioCallback.updateListenerAndChallenge(listener, challenge);
                mSigAuthenticationBioCallback.processPendingEvents();
            }
        } catch (BiometricAuthenticator.BiometricAuthenticatorException e) {
            listener.authenticateError(e.getError(), 1);
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            listener.authenticateError(BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        } catch (RuntimeException e) {
            Log.e(TAG, "Caught runtime exception", e);
            // The cause is checked before the exception's own type, so an IllegalArgumentException
            // caused by key invalidation still maps to KEY_INVALIDATED.
            if (e.getCause() != null && e.getCause() instanceof KeyPermanentlyInvalidatedException) {
                listener.authenticateError(BiometricAuthenticator.Error.KEY_INVALIDATED, 1);
            } else if (e instanceof IllegalArgumentException) {
                listener.authenticateError(BiometricAuthenticator.Error.ILLEGAL_ARGUMENT, 0);
            } else {
                listener.authenticateError(BiometricAuthenticator.Error.GENERIC_ERROR, 1);
            }
        }
    }

    /**
     * A fresh CancellationSignal is needed for each prompt because a cancelled signal stays
     * cancelled. The signal is set before authenticate so cancel() can reach this prompt, and
     * mIsShown is set only after authenticate returns, so an exception from it leaves the flag
     * false.
     */
    protected void createAndShowBiometricPrompt(BiometricPrompt.CryptoObject cryptoObject, final BiometricCallback biometricCallback) {
        mCancellationSignal = new CancellationSignal();
        // Create promptInfo ( dialog-setup )
        createBiometricPrompt(biometricCallback);
        // Show the system dialog and wait for the user
        mBiometricPrompt.authenticate(cryptoObject, mCancellationSignal, mContext.getMainExecutor(), biometricCallback);
        mIsShown = true;
    }

    @Override
    protected String encrypt(String keyId, byte[] data) {
        return mEncryptor.encryptWithReEncodedPublicKey(keyId, data);
    }

    @Override
    protected void decrypt(String keyId, byte[] rsaEncryptedData, final FingerprintAuthenticateCallback listener) {
        try {
            checkFeatureEnabledAndAvailable();
            if (!mIsShown) {
                Log.d(TAG, "Setting up biometric prompt for decrypt");
                // The cipher is loaded before the callback is created, so a failure here leaves
                // the previous decrypt callback in place, unlike the order in sign.
                Cipher decoder = mEncryptor.getRSADecryptCipher(keyId);
                mDecryptAuthenticationBioCallback = new DecryptionAuthenticateBiometricCallback(listener, rsaEncryptedData);
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(decoder);
                createAndShowBiometricPrompt(cryptoObject, mDecryptAuthenticationBioCallback);
            } else {
                Log.d(TAG, "Biometric prompt already open, refreshing listeners");
                mDecryptAuthenticationBioCallback.updateListenerAndChallenge(listener, rsaEncryptedData);
                mDecryptAuthenticationBioCallback.processPendingEvents();
            }
        } catch (BiometricAuthenticator.BiometricAuthenticatorException e) {
            listener.authenticateError(e.getError(), 1);
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            listener.authenticateError(BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        } catch (RuntimeException e) {
            Log.e(TAG, "Caught runtime exception", e);
            if (e.getCause() != null && e.getCause() instanceof KeyPermanentlyInvalidatedException) {
                listener.authenticateError(BiometricAuthenticator.Error.KEY_INVALIDATED, 1);
            } else if (e instanceof IllegalArgumentException) {
                listener.authenticateError(BiometricAuthenticator.Error.ILLEGAL_ARGUMENT, 0);
            } else {
                listener.authenticateError(BiometricAuthenticator.Error.GENERIC_ERROR, 1);
            }
        }
    }

    /**
     * Hardware problems and denied permission both map to NO_PERMISSION_TO_USE_SENSOR; sign and
     * decrypt catch the exception and report it with count 1.
     */
    private void checkFeatureEnabledAndAvailable() throws BiometricAuthenticator.BiometricAuthenticatorException {
        if (!isSupported()) {
            Log.e(TAG, "Biometrics is not supported or permission is denied");
            throw new BiometricAuthenticator.BiometricAuthenticatorException(BiometricAuthenticator.Error.NO_PERMISSION_TO_USE_SENSOR);
        }
    }

    /**
     * Builds the same decrypt CryptoObject and callback pair that decrypt creates inline, returned
     * together as a Pair.
     */
    private Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> createCipherAndAuthCallback(String keyId, final byte[] rsaEncrypted,
                                                                                                                  FingerprintAuthenticateCallback listener) {
        Log.d(TAG, "Using decryption based authentication");
        Cipher decoder = mEncryptor.getRSADecryptCipher(keyId);
        return new Pair<>(new BiometricPrompt.CryptoObject(decoder),
                new DecryptionAuthenticateBiometricCallback(listener, rsaEncrypted));
    }

    /**
     * Builds the same signature CryptoObject and callback pair that sign creates inline, returned
     * together as a Pair.
     */
    private Pair<BiometricPrompt.CryptoObject, BiometricPrompt.AuthenticationCallback> createSignatureAndAuthCallback(final String keyId, final byte[] data,
                                                                                                                     final FingerprintAuthenticateCallback listener) {
        Log.d(TAG, "Using signature based authentication");
        Signature decoder = mEncryptor.loadSignature(keyId);
        return new Pair<>(new BiometricPrompt.CryptoObject(decoder),
                new SignatureAuthenticateBiometricCallback(listener, data));
    }

    /**
     * The subtitle and description are optional and skipped when null, while the title and
     * negative button are always set, since the platform builder refuses to build without them. On
     * API 30 and later only strong biometrics are allowed; before that the device-credential
     * fallback is turned off, which a negative button requires.
     */
    private void createBiometricPrompt(final BiometricPrompt.AuthenticationCallback callback) {
        BiometricPromptInfo promptInfo = getInitPromptInfo();
        String subtitle = promptInfo.getLocalizedSubtitle();
        String description = promptInfo.getLocalizedPrompt();
        boolean confirmation = promptInfo.getRequireConfirmation();
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(mContext);
        builder.setConfirmationRequired(confirmation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        } else {
            builder.setDeviceCredentialAllowed(false);
        }
        if (subtitle != null) {
            builder.setSubtitle(subtitle);
        }
        if (description != null) {
            builder.setDescription(description);
        }
        builder.setTitle(promptInfo.getLocalizedTitle());
        // The cancel button is routed through callback.onAuthenticationError as USER_CANCELED, so
        // it goes through the same queue and single-error guard as system errors, and it is
        // reported as CancelReason.USER_INPUT.
        builder.setNegativeButton(promptInfo.getCancelButtonTitle(), mContext.getMainExecutor(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel button clicked");
            }
        });

        // Replaces any previous prompt; createAndShowBiometricPrompt calls authenticate on this
        // instance right after.
        mBiometricPrompt = builder.build();
    }

    /**
     * Events from the system prompt are queued and then handled one at a time. Once a request is
     * completed, further events are held in the queue until updateListenerAndChallenge starts a
     * new request on the same prompt.
     */
    protected abstract class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

        /**
         * Counts failed attempts and lockouts since the last reportError, which reads the count
         * and resets it to 0.
         */
        private int mFailureCount = 0;
        FingerprintAuthenticateCallback mListener;
        /**
         * Set by each report and cleared by updateListenerAndChallenge; while true,
         * processPendingEvents handles nothing.
         */
        protected boolean mRequestCompleted;
        /**
         * After the first error, later onAuthenticationError calls are ignored for this callback's
         * whole life, including cancel-button clicks; updateListenerAndChallenge does not reset
         * it.
         */
        private boolean mTriggered = false;
        /**
         * Declared as a Queue but always a BiometricEventsList, so the typed add overloads are
         * reached through casts.
         */
        protected Queue<BiometricEventData> mEventsQueue;
        /**
         * The data signed or decrypted on success; updateListenerAndChallenge replaces it.
         */
        byte[] mChallenge;

        public BiometricCallback(FingerprintAuthenticateCallback listener, byte[] challenge) {
            mListener = listener;
            mChallenge = challenge;
            mEventsQueue = new BiometricEventsList();
            mRequestCompleted = false;
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            Log.i(TAG, "onAuthenticationHelp(): " + helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            Log.i(TAG, "onAuthenticationFailed()");
            mFailureCount++;
            ((BiometricEventsList) mEventsQueue).add(BiometricEventType.AUTH_FAIL);
            processPendingEvents();
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            Log.e(TAG, "onAuthenticationError(): " + errString);
            if (mTriggered) {
                return;
            }
            mTriggered = true;
            ((BiometricEventsList) mEventsQueue).add(BiometricEventType.AUTH_ERROR, errorCode, errString);
            processPendingEvents();
        }

        public abstract void handleAuthenticationSuccess(BiometricPrompt.AuthenticationResult result);

        /**
         * Any error ends the prompt, so mIsShown is cleared before mapping. The default label
         * listed first does not change which case matches.
         */
        public void handleAuthenticationError(int errorCode, CharSequence errorString) {
            Log.e(TAG, "handleAuthenticationError(): " + errorString);
            mIsShown = false;
            switch (errorCode) {
                default:
                    Log.w(TAG, String.format(Locale.US, "Unhandled error: %s (%d) ", errorString, errorCode));
                    reportError(BiometricAuthenticator.Error.GENERIC_ERROR);
                    break;
                case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                    Log.d(TAG, "operation internally cancelled");
                    // a cancellation requested through cancel() is not reported
                    if (mCancellationSignal == null || !mCancellationSignal.isCanceled()) {
                        reportCancel(BiometricAuthenticator.CancelReason.UNKNOWN);
                    }
                    break;
                case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                    // The user canceled the operation, also sent when the cancel button is clicked
                    reportCancel(BiometricAuthenticator.CancelReason.USER_INPUT);
                    break;
                case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT:
                    // The operation has timed out and can no longer be continued. Authenticate again
                    reportCancel(BiometricAuthenticator.CancelReason.TIMEOUT);
                    break;
                case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
                case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
                    // A lockout adds one to the count, so with no earlier failures,
                    // BIOMETRIC_ERROR_LOCKOUT reports OS_LOCK_TEMPORARY with count 1.
                    mFailureCount++;
                    reportError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT == errorCode ? BiometricAuthenticator.Error.OS_LOCK_TEMPORARY : BiometricAuthenticator.Error.OS_LOCK_PERMANENT);
                    break;
            }
        }

        /**
         * A failed match leaves mIsShown set, since the prompt stays open for retries. Reporting
         * incorrect input completes the request, so later events wait for a refresh.
         */
        public void handleAuthenticationFailure() {
            reportError(BiometricAuthenticator.Error.DEVICE_BIOMETRICS_INCORRECT_INPUT);
        }

        /**
         * Only the listener, challenge and completion flag change; the queue, failure count and
         * mTriggered are kept.
         */
        public void updateListenerAndChallenge(FingerprintAuthenticateCallback listener, byte[] challenge) {
            mListener = listener;
            mChallenge = challenge;
            mRequestCompleted = false;
        }

        private void reportError(BiometricAuthenticator.Error error) {
            mRequestCompleted = true;
            // The count is read and then reset. Consecutive failures merged into one report are
            // all counted, so two merged failures pass 2.
            int failureCount = mFailureCount;
            mFailureCount = 0;
            mListener.authenticateError(error, failureCount);
        }

        private void reportCancel(BiometricAuthenticator.CancelReason cancelReason) {
            mRequestCompleted = true;
            mListener.authenticateCancelled(cancelReason);
        }

        /**
         * Polling and merging happen under the queue's lock. For example, with the queue holding
         * FAIL, FAIL, SUCCESS, one call removes both FAILs, reports incorrect input and completes
         * the request, and SUCCESS stays queued until a refresh followed by another call.
         */
        protected void processPendingEvents() {
            synchronized (mEventsQueue) {
                // One event is polled per call. While mRequestCompleted is true nothing is polled,
                // so events that arrive between a report and a refresh are held for the next
                // listener.
                if (mRequestCompleted) {
                    return;
                }
                BiometricEventData event = mEventsQueue.poll();
                if (event == null) {
                    return;
                }
                switch (event.mEventType) {
                    case AUTH_ERROR:
                        handleAuthenticationError(event.mErrorCode, event.mErrorString);
                        break;
                    case AUTH_SUCCESS:
                        handleAuthenticationSuccess(event.mResult);
                        break;
                    case AUTH_FAIL:
                        // consecutive failure events are reported as a single failure
                        while (mEventsQueue.peek() != null && mEventsQueue.peek().mEventType == BiometricEventType.AUTH_FAIL) {
                            mEventsQueue.poll();
                        }
                        handleAuthenticationFailure();
                        break;
                    default:
                        Log.w(TAG, "Unhandled biometric event type");
                        break;
                }
            }
        }

    }

    /******** Based on Cipher ********/
    private class DecryptionAuthenticateBiometricCallback extends BiometricCallback {
        public DecryptionAuthenticateBiometricCallback(FingerprintAuthenticateCallback listener, byte[] rsaEncrypted) {
            super(listener, rsaEncrypted);
        }

        @Override
        public void handleAuthenticationSuccess(BiometricPrompt.AuthenticationResult result) {
            // The cipher comes from the authenticated result's CryptoObject, the same one built in
            // decrypt, and it decrypts mChallenge; the listener gets the resulting string with
            // null as its second argument.
            Log.d(TAG, "handleAuthenticationSuccess()");
            mIsShown = false;
            // The request is marked completed before the crypto step, so later events are held.
            // Any failure while decrypting is reported once as KEY_INVALIDATED with count 1.
            mRequestCompleted = true;
            try {
                Cipher decoder = result.getCryptoObject().getCipher();
                String decryptedChallengeRsa = mEncryptor.decryptRSA(decoder, mChallenge);
                mListener.authenticationSuccess(decryptedChallengeRsa, null);
            } catch (Throwable e) {
                Log.e(TAG, "Failed to decrypt challenge, treat as key invalidation", e);
                mListener.authenticateError(BiometricAuthenticator.Error.KEY_INVALIDATED, 1);
            }
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded() decrypt");
            ((BiometricEventsList) mEventsQueue).add(BiometricEventType.AUTH_SUCCESS, result);
            processPendingEvents();
        }
    }

    /******** Based on Signature ********/
    private class SignatureAuthenticateBiometricCallback extends BiometricCallback {
        public SignatureAuthenticateBiometricCallback(FingerprintAuthenticateCallback listener, byte[] data) {
            super(listener, data);
        }

        @Override
        public void handleAuthenticationSuccess(BiometricPrompt.AuthenticationResult result) {
            // The signature comes from the authenticated result's CryptoObject, the same one built
            // in sign, and it signs mChallenge; the listener gets the resulting string with null
            // as its second argument.
            Log.d(TAG, "onAuthenticationSucceeded()");
            mIsShown = false;
            // The request is marked completed before signing, so later events are held. Any
            // failure while signing is reported once as KEY_INVALIDATED with count 1.
            mRequestCompleted = true;
            try {
                Signature decoder = result.getCryptoObject().getSignature();
                String encryptedChallengeRsa = mEncryptor.signWithSignature(decoder, mChallenge);
                mListener.authenticationSuccess(encryptedChallengeRsa, null);
            } catch (Throwable e) {
                Log.e(TAG, "Failed to sign challenge, treat as key invalidation", e);
                mListener.authenticateError(BiometricAuthenticator.Error.KEY_INVALIDATED, 1);
            }
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            ((BiometricEventsList) mEventsQueue).add(BiometricEventType.AUTH_SUCCESS, result);
            processPendingEvents();
        }
    }

    /**
     * One value for each queued kind of prompt callback; help messages have none because they are
     * never queued.
     */
    enum BiometricEventType {
        AUTH_SUCCESS,
        AUTH_ERROR,
        AUTH_FAIL
    }

    /**
     * One queued prompt callback. Fields its type does not use hold -1, an empty string or null,
     * and the first parameter's name does not limit which type is passed.
     */
    class BiometricEventData {
        BiometricEventType mEventType;
        int mErrorCode;
        CharSequence mErrorString;
        BiometricPrompt.AuthenticationResult mResult;

        public BiometricEventData(BiometricEventType authSuccess, BiometricPrompt.AuthenticationResult result, int errorCode, CharSequence errorString) {
            mEventType = authSuccess;
            mResult = result;
            mErrorCode = errorCode;
            mErrorString = errorString;
        }

        public BiometricEventData(BiometricEventType authSuccess, BiometricPrompt.AuthenticationResult result) {
            // Success events carry the result; their error code is -1.
            this(authSuccess, result, -1, "");
        }

        public BiometricEventData(BiometricEventType authError, int errorCode, CharSequence errorString) {
            this(authError, null, errorCode, errorString);
        }

        public BiometricEventData(BiometricEventType authFailed) {
            // Failure events carry neither a result nor an error; processPendingEvents reads only
            // their type.
            this(authFailed, null, -1, "");
        }
    }

    /**
     * A LinkedList gives the poll and peek that processPendingEvents needs; the overloads wrap a
     * type and its payload in a BiometricEventData and append it to the tail.
     */
    class BiometricEventsList extends LinkedList<BiometricEventData> {

        public void add(BiometricEventType eventType) {
            super.add(new BiometricEventData(eventType));
        }

        public void add(BiometricEventType eventType, int errorCode, CharSequence errorString) {
            super.add(new BiometricEventData(eventType, errorCode, errorString));
        }

        public void add(BiometricEventType eventType, BiometricPrompt.AuthenticationResult result) {
            super.add(new BiometricEventData(eventType, result));
        }
    }
}
