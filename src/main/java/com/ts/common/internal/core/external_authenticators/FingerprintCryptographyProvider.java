package com.ts.common.internal.core.external_authenticators;

import android.content.Context;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.sdk.R;

abstract public class FingerprintCryptographyProvider extends BiometricCryptographyProvider {

    private static final String TAG = Log.getLogTag(FingerprintCryptographyProvider.class);

    /**
     * Set only by setPromptController. cancel and the dialog methods use it without a null check,
     * so that call must come first.
     */
    protected PromptControllerCancelDelegate mCancelDelegate;
    protected FingerprintPromptController mPromptController;

    public FingerprintCryptographyProvider(Context context) {
        super(context);
    }

    /**
     * Only the context is kept; the encryptor is not used here.
     */
    public void init(Context context, Encryptor encryptor) {
        mContext = context;
    }

    /**
     * Set FingerprintPromptController instance, which will be responsible for displaying the fingerprint prompt.
     * This is an internal "advanced" method for hooking the UI to the biometrics.
     *
     * @param promptController prompt controller instance
     */
    public void setPromptController(FingerprintPromptController promptController) {
        mPromptController = promptController;
        // A new delegate replaces the old one on every call, so any internal cancel listener has
        // to be set again.
        mCancelDelegate = new PromptControllerCancelDelegate();
        mPromptController.setListener(mCancelDelegate);
    }

    @Override
    public void cancel(boolean isImplicit) {
        Log.d(TAG, "cancellation is requested");
        // Set before onCancel so the listener can read isImplicitCancel. This overload also resets
        // the cancel context to null.
        mCancelDelegate.setImplicitCancel(isImplicit);
        mCancelDelegate.onCancel();
        mPromptController.hide();
    }

    /**
     * @return true if this is one shot operation (action), otherwise false
     * @deprecated not supported; always throws
     */
    @Deprecated
    protected boolean isOneshotOperation() {
        throw new UnsupportedOperationException("Should not get here");
    }

    protected void showFingerprintDialog() {
        // The dialog is shown before its texts are set here, while the locked dialog sets its
        // texts first.
        mPromptController.show();
        mPromptController.setTitle(mContext.getString(R.string._TS_fingerprint_dialog_touch_description));

        String customHint = getInitPromptInfo().getLocalizedPrompt();
        // Only null falls back to the default hint; an empty custom prompt is shown as is.
        String hint = (customHint == null) ? mContext.getString(R.string._TS_fingerprint_dialog_touch_hint) : customHint;

        mPromptController.setPrompt(hint, false);
    }

    protected void showTooManyAttemptsDialog() {
        mPromptController.setTitle(mContext.getString(R.string._TS_fingerprint_dialog_locked_description));
        mPromptController.setPrompt(mContext.getString(R.string._TS_fingerprint_dialog_locked_hint), true);
        mPromptController.show();
    }

    protected void hintBadFingerprint() {
        String badFingerprintPrompt = mContext.getString(R.string._TS_fingerprint_dialog_bad_fingerprint_hint);
        mPromptController.setPrompt(badFingerprintPrompt, true);
    }

    protected void updateHintText(CharSequence hint) {
        // hint must not be null.
        mPromptController.setPrompt(hint.toString(), false);
    }

    public static class PromptControllerCancelDelegate implements FingerprintPromptControllerListener {

        protected CancelContext mCancelContext;
        private boolean mIsImplicit;
        private FingerprintPromptControllerListener mInternalListener;

        /**
         * Enables to set listener on cancel events
         *
         * @param internalListener instance internal listener
         */
        public void setInternalCancelListener(FingerprintPromptControllerListener internalListener) {
            mInternalListener = internalListener;
        }

        /**
         * Callback on cancel event
         */
        @Override
        public void onCancel() {
            // With no internal listener, a cancel is not passed on.
            if (mInternalListener != null) {
                mInternalListener.onCancel();
            }
        }

        /**
         * Sets cancel reason, showing whether an implicit cancel is requested
         *
         * @param isImplicit true to mark this cancel as implicit and not triggered by the user, otherwise false.
         */
        public void setImplicitCancel(boolean isImplicit) {
            setImplicitCancel(isImplicit, null);
        }

        /**
         * Sets cancel reason, showing whether an implicit cancel is requested
         *
         * @param isImplicit    true to mark this cancel as implicit and not triggered by the user, otherwise false.
         * @param cancelContext an instance implementing cancel context info for the cancels listeners
         */
        public void setImplicitCancel(boolean isImplicit, CancelContext cancelContext) {
            mIsImplicit = isImplicit;
            mCancelContext = cancelContext;
        }

        /**
         * @return a boolean value depicting whether this cancel is implicit
         */
        public boolean isImplicitCancel() {
            return mIsImplicit;
        }

        /**
         * @return cancel context info to indicate necessary info.
         */
        public CancelContext getCancelContext() {
            return mCancelContext;
        }

        /**
         * A marker cancel context. Enables to explore subclass behavior or pass objects
         */
        public interface CancelContext {
        }

    }
}
