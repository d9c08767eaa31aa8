// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.Fido2InputResponse;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Asks for the display name of the FIDO2 credential; Cancel cancels the authenticator.
 */
public class Fido2AuthenticatorSession extends AAuthenticatorSessionBase<Fido2InputResponse> {

    public Fido2AuthenticatorSession(ViewGroup view) {
        super(view);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<Fido2InputResponse>, Void> promiseInput() {
        final PromiseFuture<InputOrControlResponse<Fido2InputResponse>, Void> promise = new PromiseFuture<>();
        final EditText name = new EditText(getView().getContext());
        name.setHint("Display name");
        activeDialog = new AlertDialog.Builder(getView().getContext())
                .setTitle(getMode().name())
                .setView(name)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promise.complete(InputOrControlResponse.createInputResponse(
                                Fido2InputResponse.create(name.getText().toString())));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promise.complete(InputOrControlResponse.<Fido2InputResponse>createControlResponse(
                                ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                })
                .setCancelable(false)
                .show();
        return promise;
    }
}
