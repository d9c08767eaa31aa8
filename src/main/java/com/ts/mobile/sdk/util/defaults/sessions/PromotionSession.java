/*
 * Shows Android dialogs for an authenticator-promotion flow and turns each choice into a
 * PromotionInput that completes the PromiseFuture the method returned. startSession must run
 * first, since it stores the root view whose context every dialog uses. promptIntroduction offers
 * continue, skip or abort. setPromotedAuthenticators lists the unregistered authenticators so the
 * user can pick one, skip or abort.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.PromotionControlRequest;
import com.ts.mobile.sdk.PromotionInput;
import com.ts.mobile.sdk.UIPromotionSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionSession implements UIPromotionSession {
    private ViewGroup mRootView;

    @Override
    public void startSession(@NonNull Map<String, Object> clientInfo, @NonNull PolicyAction promotionPolicy) {
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientInfo);
    }

    @Override
    public void endSession() {}

    @Override
    public @NonNull PromiseFuture<PromotionInput, Void> promptIntroduction(@NonNull String title, @NonNull String message, @NonNull String yesText, @NonNull String noText) {
        final PromiseFuture<PromotionInput, Void> promise = new PromiseFuture<>();

        // Not cancelable, so the promise is completed only through one of the three buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).setCancelable(false);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(yesText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // yesText maps to Continue, noText to Skip, and the neutral button to Abort.
                promise.complete(PromotionInput.createControlResponse(PromotionControlRequest.Continue));
            }
        });
        builder.setNegativeButton(noText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(PromotionControlRequest.Skip));
            }
        });
        builder.setNeutralButton("Never (custom)", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(PromotionControlRequest.Abort));
            }
        });

        builder.show();

        return promise;
    }

    @Override
    public @NonNull PromiseFuture<PromotionInput, Void> setPromotedAuthenticators(@NonNull final List<AuthenticatorDescription> promotedAuthenticators) {
        final PromiseFuture<PromotionInput, Void> promise = new PromiseFuture<>();

        // Not cancelable, so a button or a list item completes the promise.
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).setCancelable(false);
        builder.setTitle("Choose authenticator");
        builder.setNegativeButton("Cancel policy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(PromotionControlRequest.Abort));
            }
        });
        builder.setNeutralButton("Skip", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(PromotionControlRequest.Skip));
            }
        });

        // Filter only supported authenticators
        final List<AuthenticatorDescription> supportedOptionsDesc = new ArrayList<>();
        // supportedOptions holds the names shown and supportedOptionsDesc the matching
        // descriptions at the same index, so a tapped position maps straight back to its
        // description.
        final List<String> supportedOptions = new ArrayList<>();
        final List<AuthenticatorDescription> unsupportedOptions = new ArrayList<>();

        for (int i = 0; i < promotedAuthenticators.size(); i++) {
            final AuthenticatorDescription option = promotedAuthenticators.get(i);

            if (!option.getRegistered()) {
                supportedOptionsDesc.add(option);
                supportedOptions.add(option.getName());
            } else {
                unsupportedOptions.add(option);
            }
        }

        // When any listed authenticator is already registered, this title replaces "Choose
        // authenticator" and shows the registered ones through the list's toString.
        if (unsupportedOptions.size() > 0) {
            builder.setTitle("Unsupported: " + unsupportedOptions.toString());
        }

        // If every authenticator is registered the array is empty, and only the Skip and Cancel
        // policy buttons remain.
        final String[] optionsArray = new String[supportedOptions.size()];
        supportedOptions.toArray(optionsArray);
        builder.setItems(optionsArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final AuthenticatorDescription selected = supportedOptionsDesc.get(which);
                promise.complete(PromotionInput.createAuthenticatorDescription(selected));
            }
        });

        builder.show();
        return promise;
    }
}
