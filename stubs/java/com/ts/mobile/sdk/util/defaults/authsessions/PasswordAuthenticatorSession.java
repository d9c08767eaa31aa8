// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Asks for the password in a dialog; Cancel cancels the authenticator.
 */
public class PasswordAuthenticatorSession extends ATextualAuthenticatorSession<PasswordInput> {

    public PasswordAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promiseInput() {
        final PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promise = new PromiseFuture<>();
        activeDialog = getInputForTextualAuthenticatorBuilder(AuthenticatorType.Password, new OnInputTextListener() {
            @Override
            public void onSecretSubmitted(String secret) {
                promise.complete(InputOrControlResponse.createInputResponse(PasswordInput.create(secret)));
            }

            @Override
            public void onCancelSelected() {
                promise.complete(InputOrControlResponse.<PasswordInput>createControlResponse(
                        ControlRequest.create(ControlRequestType.CancelAuthenticator)));
            }
        }).show();
        return promise;
    }
}
