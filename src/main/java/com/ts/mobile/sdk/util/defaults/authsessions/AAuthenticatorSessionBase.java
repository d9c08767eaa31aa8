/*
 * Base for authenticator UI sessions hosted in a supplied ViewGroup. startSession records the
 * mode, description and client context, and promiseRecoveryForError logs the error before choosing
 * a recovery. For non-Internal errors whose default is Fail or RetryAuthenticator, the recovery
 * promise completes at once with that default. Otherwise a non-cancellable dialog lists the
 * offered recoveries and completes the promise with the row the user taps. Subclasses build their
 * own dialogs on the Context of getView, and may store one in activeDialog so that endSession
 * dismisses it; getMode reports the stored mode, which
 * changeSessionModeToRegistrationAfterExpiration can switch to Registration.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AAuthenticatorSessionBase<T extends InputResponseType>
        implements UIAuthenticatorSession<T> {
    private static final String TAG =AAuthenticatorSessionBase.class.getName();

    /**
     * Set by startSession and null before it runs.
     */
    protected Map<String, Object> clientContext;
    protected AuthenticatorDescription description;
    /**
     * Set by startSession and overwritten with Registration by
     * changeSessionModeToRegistrationAfterExpiration; subclasses read it through getMode.
     */
    protected AuthenticatorSessionMode mode;
    /**
     * The dialog this session has built. endSession dismisses it if it is still showing.
     */
    protected AlertDialog activeDialog;

    /**
     * Host view given at construction; its Context builds every list, dialog and toast here, so it
     * must be non-null before any of them is shown.
     */
    protected ViewGroup mView;


    public AAuthenticatorSessionBase(ViewGroup view) {
        mView = view;
    }

    @Override
    public void startSession(final AuthenticatorDescription authenticatorDescription,
                             final AuthenticatorSessionMode mode,
                             final PolicyAction policyAction,
                             final Map<String, Object> clientContext) {
        this.mode = mode;
        this.description = authenticatorDescription;
        this.clientContext = clientContext;
        // The mode only changes the log text; any mode other than Authentication is logged as a
        // registration session.
        if (mode == AuthenticatorSessionMode.Authentication) {
            Log.d(TAG, "starting auth session: " + this.getClass().getSimpleName());
        } else {
            Log.d(TAG, "starting reg session: " + this.getClass().getSimpleName());
        }
    }


    @Override
    public void endSession() {
        Log.d(TAG, "ending session: " + this.getClass().getSimpleName());
        // The isShowing check skips a dialog that is already closed; activeDialog is not cleared,
        // so it keeps referring to the last dialog set.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
    }

    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {
        Log.d(TAG, "changing session mode to reg: " + this.getClass().getSimpleName());
        mode = AuthenticatorSessionMode.Registration;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(
            final AuthenticationError cause,
            final List<AuthenticationErrorRecovery> possibleRecoveryOptions,
            final AuthenticationErrorRecovery defaultRecovery) {

        Log.e(TAG, "error occurred: " + cause);
        // getData may be null, in which case "{}" is logged instead.
        Log.e(TAG, "error occurred data: " + (cause.getData() != null ? cause.getData().toString() : "{}"));
        return showErrorRecoveryMenu(cause, possibleRecoveryOptions, defaultRecovery);
    }

    public ViewGroup getView() {
        return mView;
    }

    protected AuthenticatorSessionMode getMode() {
        return mode;
    }

    private PromiseFuture<AuthenticationErrorRecovery, Void> showErrorRecoveryMenu(
            final AuthenticationError cause,
            final List<AuthenticationErrorRecovery> possibleRecoveryOptions,
            final AuthenticationErrorRecovery defaultRecovery) {

        final PromiseFuture<AuthenticationErrorRecovery, Void> result = new PromiseFuture<>();

        // Internal errors skip both shortcuts below and always reach the menu, even when the
        // default is Fail or RetryAuthenticator.
        if (cause.getErrorCode() != AuthenticationErrorCode.Internal) {
            if (defaultRecovery == AuthenticationErrorRecovery.Fail) {
                  Log.e(TAG, String.format(
                          "Authenticator failed with default recovery fail. Reason: '%s'.\nJSON: %s",
                          cause.getMessage(),
                          cause.getData() != null ?
                                  cause.getData().toString()
                                  : "{}"));
                // Completes without any UI, so the caller receives Fail directly.
                result.complete(defaultRecovery);
                return result;
            } else if (defaultRecovery == AuthenticationErrorRecovery.RetryAuthenticator) {
                Log.i(TAG, String.format(
                        "Authenticator failed with default recovery retry. Reason: '%s'.\nJSON: %s",
                        cause.getMessage(),
                        cause.getData() != null ?
                                cause.getData().toString()
                                : "{}"));
                // The promise is completed before the toast is shown, so the toast does not hold
                // back the result.
                result.complete(defaultRecovery);
                showErrorMessage(cause.getMessage() + "\nRetrying authenticator");
                return result;
            }
        }

        // Reached for any other default recovery, and for every Internal error.
        final List<Pair<String, AuthenticationErrorRecovery>> list = new ArrayList<>();
        Pair<String, AuthenticationErrorRecovery> selectAuthenticator = null;
        Pair<String, AuthenticationErrorRecovery> changeAuthenticator = null;

        for (AuthenticationErrorRecovery recovery : possibleRecoveryOptions) {
            // The default option is marked with a leading asterisk, e.g. RetryAuthenticator as the
            // default shows as "*RetryAuthenticator".
            String pretty = (recovery == defaultRecovery ? "*" : "") + recovery.name();

            // SelectAuthenticator and ChangeAuthenticator are held back, and at most one of them
            // is appended after all other options, preferring SelectAuthenticator; e.g. options
            // [ChangeAuthenticator, Fail, SelectAuthenticator] display as Fail,
            // SelectAuthenticator.
            switch (recovery) {
                case ChangeAuthenticator:
                    changeAuthenticator = new Pair<>(pretty, recovery);
                    break;
                case SelectAuthenticator:
                    selectAuthenticator = new Pair<>(pretty, recovery);
                    break;
                default:
                    list.add(new Pair<>(pretty, recovery));
                    break;
            }
        }
        if (selectAuthenticator != null) {
            list.add(selectAuthenticator);
        } else if (changeAuthenticator != null) {
            list.add(changeAuthenticator);
        }

        // The adapter reads list directly: row position is the list index, and each row shows the
        // pair's display string in the platform one-line layout, reusing convertView when one is
        // offered.
        final ListView view = new ListView(getView().getContext());
        view.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(final int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                if (convertView == null) {
                    final LayoutInflater inflater =
                            LayoutInflater.from(AAuthenticatorSessionBase.this.getView().getContext());
                    convertView = inflater
                            .inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                ((TextView)convertView.findViewById(android.R.id.text1))
                        .setText(list.get(position).first);
                return convertView;
            }
        });

        final String title;
        // Locked errors get a dedicated title; every other error shows its error code name
        // followed by the message.
        if (cause.getErrorCode() == AuthenticationErrorCode.AuthenticatorLocked
                || cause.getErrorCode() == AuthenticationErrorCode.AllAuthenticatorsLocked) {
            title = String.format("Authenticator locked!\n%s",
                    cause.getMessage());
        } else {
            title = String.format("Authentication failed: %s\n%s",
                    cause.getErrorCode().name(),
                    cause.getMessage());
        }

        // Not cancellable, so the promise completes only through an item click; this dialog is not
        // stored in activeDialog, so endSession does not dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getView().getContext())
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .create();

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                // Completes with the recovery of the tapped row, then closes the dialog.
                result.complete(list.get(position).second);
                dialog.dismiss();
            }
        });
        dialog.show();

        return result;
    }


    /**
     * Dismisses the stored dialog if it is showing before returning it, so callers receive a
     * dialog that is no longer on screen.
     */
    public AlertDialog getActiveDialog() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        return activeDialog;
    }

    public void setActiveDialog(final AlertDialog activeDialog) {
        this.activeDialog = activeDialog;
    }

    /**
     * Long toast on the host view's Context; subclasses may override this to show nothing.
     */
    protected void showErrorMessage(final String message) {
        Toast.makeText(getView().getContext(), message, Toast.LENGTH_LONG).show();
    }

}
