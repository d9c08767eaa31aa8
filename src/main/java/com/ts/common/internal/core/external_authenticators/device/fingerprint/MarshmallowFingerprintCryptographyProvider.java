/*
 * Runs fingerprint-gated signing and RSA decryption through the Android FingerprintManager, with
 * keys supplied by an Encryptor. The constructor decides once whether the feature is usable, from
 * the system service, the USE_FINGERPRINT permission and hardware presence. sign and decrypt check
 * availability again, wrap a key-bound Signature or Cipher in a CryptoObject, tie the shared
 * cancel delegate to a fresh CancellationSignal, show the prompt and start authentication. The
 * inner callbacks then use the unlocked object on the stored challenge or ciphertext. Errors are
 * mapped to Error values, and the delegate's implicit-cancel flag and context separate a rejected
 * finger from a user cancel.
 */
package com.ts.common.internal.core.external_authenticators.device.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintManager.AuthenticationCallback;
import android.hardware.fingerprint.FingerprintManager.AuthenticationResult;
import android.hardware.fingerprint.FingerprintManager.CryptoObject;
import android.os.CancellationSignal;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.api.core.encryption.Encryptor.GenerateKeysListener;
import com.ts.common.internal.core.ErrorHandlerImpl;
import com.ts.common.internal.core.external_authenticators.FingerprintCryptographyProvider;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator.BiometricAuthenticatorException;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator.CancelReason;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricAuthenticator.Error;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;

import java.security.Signature;

import javax.crypto.Cipher;

public class MarshmallowFingerprintCryptographyProvider extends FingerprintCryptographyProvider {
    private static final String TAG = Log.getLogTag(MarshmallowFingerprintCryptographyProvider.class);

    /**
     * Fixed in the constructor, and false if the service is missing, the permission is denied or
     * no hardware is detected; checkFeatureEnabledAndAvailable relies on it being false whenever
     * mFingerManager is null.
     */
    private boolean mIsFeatureEnabled;
    private Encryptor mEncryptor;
    /**
     * Provider-wide switch, ANDed with the per-call flag in generateKeys, so it can only turn
     * protection off, never on.
     */
    private boolean mUseFingerprintProtection;
    private FingerprintManager mFingerManager;

    public MarshmallowFingerprintCryptographyProvider(Context context, boolean fingerprintProtection, Encryptor encryptor) {
        super(context);

        this.mEncryptor  = encryptor;
        this.mUseFingerprintProtection = fingerprintProtection;

        mFingerManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

        if (mFingerManager == null) {
            Log.e(TAG, "Fingerprint detection is not supported");
            mIsFeatureEnabled = false;
        } else {
            // A revoked permission is picked up again later, because isSystemEnrolled and
            // checkFeatureEnabledAndAvailable recheck it on each call.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                mIsFeatureEnabled = mFingerManager.isHardwareDetected();
            } else {
                Log.e(TAG, "Fingerprint permission is denied");
                mIsFeatureEnabled = false;
            }
        }
    }

    @Override
    public boolean isSupported() {
       return mIsFeatureEnabled;
    }

    @Override
    public boolean isSystemEnrolled() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            // The null check lets this return false instead of throwing when the fingerprint
            // service was unavailable.
            return mFingerManager != null && mFingerManager.hasEnrolledFingerprints();
        } else {
            Log.e(TAG, "Fingerprint permission is denied");
            return false;
        }
    }

    @Override
    public void generateKeys(String alias, final GenerateKeysListener listener, boolean useFingerprintProtection, boolean useStrongboxProtection){
        // Not enrolled also covers a denied permission and a missing service, since
        // isSystemEnrolled returns false for both; the listener gets the failure and no key is
        // created.
        if (!this.isSystemEnrolled()){
            Log.e(TAG, "No registered fingerprint!");
            listener.onKeyGenerationFailure(new ErrorHandlerImpl(80, "fingerprint not enrolled on device", null));
            return;
        }

        // For example, a caller asking for protection (true) on a provider built with false ends
        // up with false, while false from the caller always stays false.
        useFingerprintProtection &= this.mUseFingerprintProtection;
        this.mEncryptor.generateKeys(alias, listener, useFingerprintProtection, useStrongboxProtection);
    }

    @Override
    protected void sign(String aliasName, final byte[] challenge, FingerprintAuthenticateCallback callback) {
        Pair<CryptoObject, FingerprintManager.AuthenticationCallback> authenticator = null;
        try {
            checkFeatureEnabledAndAvailable();

            // A null alias goes to the legacy path, which in this class throws
            // IllegalStateException; the RuntimeException handler below turns that into
            // GENERIC_ERROR.
            if (aliasName != null) {
                authenticator = createSignAndAuthCallback(aliasName, challenge, callback);
            }
            else {
                authenticator = createLegacyCryptoAndAuthCallback(challenge, callback);
            }

            // Each call gets its own signal, and the delegate's listener is replaced so a cancel
            // now stops this authentication. Resetting implicit cancel to false makes a later
            // cancel count as the user's unless onAuthenticationFailed marks it otherwise.
            CancellationSignal cancellationSignal = new CancellationSignal();
            this.mCancelDelegate.setInternalCancelListener(new FingerprintAuthCancelListener(cancellationSignal));
            this.mCancelDelegate.setImplicitCancel(false);

            // The prompt is shown before authenticate starts, so help and error callbacks already
            // have a visible dialog to update or hide.
            showFingerprintDialog();
            mFingerManager.authenticate(authenticator.first, cancellationSignal, 0 /*flags*/, authenticator.second, null /* handler */);
        } catch (BiometricAuthenticatorException e){
            callback.authenticateError(e.getError(), 1);
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            callback.authenticateError(Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        } catch (RuntimeException e) {
            // A RuntimeException whose cause is KeyPermanentlyInvalidatedException maps to
            // KEY_INVALIDATED; any other, including the legacy-path IllegalStateException, maps to
            // GENERIC_ERROR.
            Log.e(TAG, "Caught runtime exception", e);
            if(e.getCause() != null && e.getCause() instanceof KeyPermanentlyInvalidatedException){
                callback.authenticateError(Error.KEY_INVALIDATED, 1);
            } else {
                callback.authenticateError(Error.GENERIC_ERROR, 1);
            }
        }
    }

    @Override
    protected String encrypt(String alias, byte[] uniqueId) {
        // Encryption needs no fingerprint prompt; it goes straight to the Encryptor under the
        // given alias.
        return this.mEncryptor.encryptWithReEncodedPublicKey(alias,uniqueId);
    }

    @Override
    protected void decrypt(String ref, byte[] cipherText, FingerprintAuthenticateCallback callback) {
        try {
            // Same flow as sign, except there is no null-reference branch: every request is
            // decrypted with the RSA cipher for ref.
            checkFeatureEnabledAndAvailable();
            Pair<CryptoObject, FingerprintManager.AuthenticationCallback> authenticator = createDecryptAndAuthCallback(ref, cipherText, callback);

            CancellationSignal cancellationSignal = new CancellationSignal();
            this.mCancelDelegate.setInternalCancelListener(new FingerprintAuthCancelListener(cancellationSignal));
            this.mCancelDelegate.setImplicitCancel(false);

            showFingerprintDialog();
            mFingerManager.authenticate(authenticator.first, cancellationSignal, 0 /*flags*/, authenticator.second, null /* handler */);
        } catch (BiometricAuthenticatorException e){
            callback.authenticateError(e.getError(), 1);
        } catch (SecurityException e) {
            Log.e(TAG, "Caught security exception", e);
            callback.authenticateError(Error.NO_PERMISSION_TO_USE_SENSOR, 1);
        } catch (RuntimeException e) {
            Log.e(TAG, "Caught runtime exception", e);
            if(e.getCause() != null && e.getCause() instanceof KeyPermanentlyInvalidatedException){
                callback.authenticateError(Error.KEY_INVALIDATED, 1);
            } else {
                callback.authenticateError(Error.GENERIC_ERROR, 1);
            }
        }
    }

    /**
     * Reached from sign only when the alias is null; subclasses may override it, but here it
     * always throws.
     */
    protected Pair<CryptoObject, FingerprintManager.AuthenticationCallback> createLegacyCryptoAndAuthCallback(byte[] challenge, FingerprintAuthenticateCallback callback) throws BiometricAuthenticatorException {
        throw new IllegalStateException("Should not get here for: " + getClass().getSimpleName());
    }

    /** Helpers */

    protected void checkFeatureEnabledAndAvailable() throws BiometricAuthenticatorException {
        // The checks run in this order so that hasEnrolledFingerprints is only reached when
        // mIsFeatureEnabled is true, which means mFingerManager is non-null.
        if (!mIsFeatureEnabled) {
            // feature not enabled, most calls will fail so we should fail early
            Log.e(TAG, "Not enabled feature invoked!");
            throw new BiometricAuthenticatorException(Error.NOT_SUPPORTED_ON_DEVICE);
        }

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Fingerprint permission is denied");
            throw new BiometricAuthenticatorException(Error.NO_PERMISSION_TO_USE_SENSOR);
        }

        if (!mFingerManager.hasEnrolledFingerprints()) {
            Log.e(TAG, "No registered fingerprint!");
            throw new BiometricAuthenticatorException(Error.NO_ENROLLED_FINGERPRINTS);
        }
    }

    private Pair<CryptoObject, FingerprintManager.AuthenticationCallback> createDecryptAndAuthCallback(String ref, byte[] cipherText, FingerprintAuthenticateCallback callback) {
        Log.d(TAG, "Using decryption based authentication");
        Cipher decryptCipher = this.mEncryptor.getRSADecryptCipher(ref);
        // The ciphertext is stored in the callback's mChallenge field and decrypted with the
        // unlocked cipher on success.
        return new Pair(new CryptoObject(decryptCipher), new DecryptionAuthenticateFingerprintCallback(callback, cipherText));
    }

    private Pair<CryptoObject, FingerprintManager.AuthenticationCallback> createSignAndAuthCallback(String keyGuid, byte[] challenge, FingerprintAuthenticateCallback callback) {
        Log.d(TAG, "Using signature based authentication");
        Signature signature = mEncryptor.loadSignature(keyGuid);
        return new Pair(new CryptoObject(signature), new SignatureAuthenticateFingerprintCallback(callback, challenge));
    }

    /**
     * Shared by both operations: hint updates, failed-finger handling and mapping system error
     * codes onto the listener. Subclasses add only the success step. A new instance is built for
     * every sign or decrypt call.
     */
    private abstract class FingerprintCallback extends AuthenticationCallback {


        /**
         * Set only on the first onAuthenticationError and never cleared, so each callback instance
         * delivers at most one error-path result.
         */
        private boolean mTriggered = false;
        FingerprintAuthenticateCallback mListener;
        byte[] mChallenge;

        public FingerprintCallback(FingerprintAuthenticateCallback listener, byte[] challenge) {
            this.mListener = listener;
            this.mChallenge = challenge;
        }

        /**
         * Marker type; onAuthenticationError checks for it to recognise a cancellation that
         * onAuthenticationFailed triggered after a rejected finger.
         */
        private final class InvalidFingerCancelContext implements PromptControllerCancelDelegate.CancelContext {
        }

        private void reportError(Error error, int code){
            mListener.authenticateError(error, code);
        }

        private void reportCancel(CancelReason manualCancel) {
            mListener.authenticateCancelled(manualCancel);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            Log.i(TAG, "onAuthenticationHelp(): " + helpString);
            updateHintText(helpString);
        }

        @Override
        public void onAuthenticationFailed() {
            Log.i(TAG, "onAuthenticationFailed()");
            // A rejected finger is turned into a cancellation marked implicit with the marker
            // context. When the resulting CANCELED error arrives, it is reported as an
            // authentication failure rather than a user cancel.
            mCancelDelegate.setImplicitCancel(true, new InvalidFingerCancelContext());
            mCancelDelegate.onCancel();
            mPromptController.hide();
        }

        @Override
        public void onAuthenticationError(int errMsgId, final CharSequence errString) {
            Log.e(TAG, "onAuthenticationError(): " + errString);

            if (mTriggered) {
                // a result has already been delivered, do not deliver another one
                return;
            }

            mTriggered = true;
            switch (errMsgId) {
                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                // Both lockout codes share this branch. The literal 7 is FINGERPRINT_ERROR_LOCKOUT
                // in the Android API, so a temporary lockout maps to OS_LOCK_TEMPORARY and the
                // permanent one to OS_LOCK_PERMANENT.
                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT: {

                    if (mPromptController.shouldReportOsLockAsSpecificError()) {
                        reportError(7 == errMsgId ? Error.OS_LOCK_TEMPORARY : Error.OS_LOCK_PERMANENT, 0);
                    }
                    else {
                        // Otherwise a too-many-attempts dialog is shown. The listener is replaced
                        // so that dismissing the dialog reports a user cancel, unless the cancel
                        // was marked implicit.
                        mCancelDelegate.setInternalCancelListener(new FingerprintPromptControllerListener() {
                            @Override
                            public void onCancel() {
                                if (!mCancelDelegate.isImplicitCancel()) {
                                    reportCancel(CancelReason.USER_INPUT);
                                }
                            }
                        });
                        mCancelDelegate.setImplicitCancel(false);
                        showTooManyAttemptsDialog();
                    }
                    break;
                }

                case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                    // An implicit cancel with the marker context becomes authenticationFailure(1)
                    // plus a bad-finger hint. An implicit cancel with any other context reports
                    // nothing, and a non-implicit one is a user cancel.
                    if (mCancelDelegate.isImplicitCancel()) {
                        if (mCancelDelegate.getCancelContext() instanceof InvalidFingerCancelContext) {
                            Log.d(TAG, "reporting authentication failure");
                            mListener.authenticationFailure(1);

                            hintBadFingerprint();
                        }
                    } else {
                        mPromptController.hide();
                        reportCancel(CancelReason.USER_INPUT);
                    }
                    break;

                case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                    mPromptController.hide();
                    reportCancel(CancelReason.TIMEOUT);
                    break;

                // Codes with no case here end the attempt with GENERIC_ERROR and code 1.
                default: {
                    Log.w(TAG, "Unhandled error code: " + errMsgId);
                    reportError(Error.GENERIC_ERROR, 1);
                }
            }
        }
    }

    private class SignatureAuthenticateFingerprintCallback extends FingerprintCallback {

        public SignatureAuthenticateFingerprintCallback(FingerprintAuthenticateCallback listener, byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");

            // The prompt is hidden before signing, so it closes even if signing throws.
            mPromptController.hide();
            try {
                Signature sig = result.getCryptoObject().getSignature();
                String sign = mEncryptor.signWithSignature(sig, mChallenge);
                mListener.authenticationSuccess(sign, null);
            } catch (Throwable e) {
                Log.e(TAG, "Failed to sign challenge, treat as key invalidation", e);
                mListener.authenticateError(Error.KEY_INVALIDATED, 1);
            }
        }
    }

    private class DecryptionAuthenticateFingerprintCallback extends FingerprintCallback {

        public DecryptionAuthenticateFingerprintCallback(FingerprintAuthenticateCallback listener, byte[] challenge) {
            super(listener, challenge);
        }

        @Override
        public void onAuthenticationSucceeded(AuthenticationResult result) {
            Log.d(TAG, "onAuthenticationSucceeded()");

            // Mirrors the signature success path, but decrypts the stored ciphertext with the
            // unlocked cipher and passes the plaintext string on.
            mPromptController.hide();
            try {
                Cipher cipher = result.getCryptoObject().getCipher();
                String eid = mEncryptor.decryptRSA(cipher, mChallenge);
                mListener.authenticationSuccess(eid, null);
            } catch (Throwable e) {
                Log.e(TAG, "Failed to decrypt challenge, treat as key invalidation", e);
                mListener.authenticateError(Error.KEY_INVALIDATED, 1);
            }
        }
    }

    /** Cancels the pending fingerprint authentication when the prompt controller is cancelled. */
    private static class FingerprintAuthCancelListener implements FingerprintPromptControllerListener {
        /**
         * The signal created by the sign or decrypt call that installed this listener.
         */
        CancellationSignal mSignal;
        public FingerprintAuthCancelListener(CancellationSignal signal) {
            mSignal = signal;
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "Prompt controller cancelled");
            // Skips the call when this signal is already cancelled, for example when both a
            // failed-finger cancel and a user dismissal reach this listener.
            if (!mSignal.isCanceled()) {
                mSignal.cancel();
            }
        }
    }
}
