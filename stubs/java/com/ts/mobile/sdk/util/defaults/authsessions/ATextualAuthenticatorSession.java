// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.InputResponseType;

/**
 * Base of the default sessions that ask for one secret in a text dialog.
 */
public abstract class ATextualAuthenticatorSession<T extends InputResponseType> extends AAuthenticatorSessionBase<T> {

    public ATextualAuthenticatorSession(ViewGroup view) {
        super(view);
    }

    protected interface OnInputTextListener {
        void onSecretSubmitted(String secret);

        void onCancelSelected();
    }

    /**
     * A dialog titled with the session mode, with one field hinted with the authenticator type.
     * Passwords and PINs are masked; the field is read when OK is clicked.
     */
    protected AlertDialog.Builder getInputForTextualAuthenticatorBuilder(AuthenticatorType authenticatorType,
                                                                       final OnInputTextListener listener) {
        final EditText input = new EditText(getView().getContext());
        input.setHint(authenticatorType.name());
        switch (authenticatorType) {
            case Password:
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case Pin:
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return new AlertDialog.Builder(getView().getContext())
                .setTitle(getMode().name())
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSecretSubmitted(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelSelected();
                    }
                })
                .setCancelable(false);
    }
}
