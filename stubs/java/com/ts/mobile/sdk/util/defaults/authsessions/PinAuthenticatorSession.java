// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Asks for a PIN of the given length in a dialog; a PIN of another length is asked for again.
 */
public class PinAuthenticatorSession extends ATextualAuthenticatorSession<PinInput> {

    private final Integer mPinLength;

    public PinAuthenticatorSession(ViewGroup view, Integer pinLength) {
        super(view);
        mPinLength = pinLength;
    }

    @Override
    public PromiseFuture<InputOrControlResponse<PinInput>, Void> promiseInput() {
        PromiseFuture<InputOrControlResponse<PinInput>, Void> promise = new PromiseFuture<>();
        askPin(promise);
        return promise;
    }

    private void askPin(final PromiseFuture<InputOrControlResponse<PinInput>, Void> promise) {
        activeDialog = getInputForTextualAuthenticatorBuilder(AuthenticatorType.Pin, new OnInputTextListener() {
            @Override
            public void onSecretSubmitted(String secret) {
                if (mPinLength != null && secret.length() != mPinLength) {
                    showErrorMessage("The PIN has " + mPinLength + " digits");
                    askPin(promise);
                    return;
                }
                promise.complete(InputOrControlResponse.createInputResponse(PinInput.create(secret)));
            }

            @Override
            public void onCancelSelected() {
                promise.complete(InputOrControlResponse.<PinInput>createControlResponse(
                        ControlRequest.create(ControlRequestType.CancelAuthenticator)));
            }
        }).show();
    }
}
