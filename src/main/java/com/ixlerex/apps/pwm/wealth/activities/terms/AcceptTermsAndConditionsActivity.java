/*
 * Shows a terms document that the user must accept, then records the acceptance with the server.
 * initialize() copies the terms id from the intent and loads the text either from a given URL or
 * from the server's default terms, which also supply the id. Accepting sends acceptTerms with that
 * id. On success, closeScreen() may mark the default terms as accepted in preferences and open the
 * main screen, then it finishes. Back presses are ignored, so the screen is left only through a
 * successful accept or through the error path.
 */
package com.ixlerex.apps.pwm.wealth.activities.terms;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetTermsDocument;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.terms.Terms;
import com.ixlerex.apps.pwm.wealth.ui.views.newterms.AcceptTermsAndConditionsView;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

public class AcceptTermsAndConditionsActivity
        extends BaseActivity<AcceptTermsAndConditionsView, BaseActionbarView, AcceptTermsAndConditionsActivity.Parameters>
        implements AcceptTermsAndConditionsView.AcceptTermsAndConditionsViewObserver {

    /**
     * Id sent on acceptance. It starts as the intent extra and is replaced by the default terms'
     * id when no URL was given, so with the registration intent it is null until the default terms
     * load.
     */
    private String termsId;

    /**
     * Builds an intent for a specific document. afterRegistration stays unset, so closeScreen()
     * only finishes, without touching preferences or opening another screen.
     */
    public static Intent intent(Context context, String termsId, String termsUrl) {
        Intent intent = new Intent(context, AcceptTermsAndConditionsActivity.class);
        intent.putExtra(Parameters.EXTRA_TERMS_ID, termsId);
        intent.putExtra(Parameters.EXTRA_TERMS_URL, termsUrl);
        return intent;
    }

    /**
     * Builds an intent for the default terms. Because afterRegistration is non-null, closeScreen()
     * stores the default acceptance and opens the main screen, using the registered variant when
     * the value is true.
     */
    public static Intent intent(Context context, Boolean registered) {
        Intent intent = new Intent(context, AcceptTermsAndConditionsActivity.class);
        intent.putExtra(Parameters.EXTRA_AFTER_REGISTRATION, registered);
        return intent;
    }

    @Override
    protected void initialize() {
        // Set before loadTerms(), because the default-terms callback may overwrite it.
        termsId = parameters.termsId;
        loadTerms();
    }

    @Override
    public void onBackPressed() {
        // NOP, never allows going back without accepting the terms
    }

    @Override
    protected AcceptTermsAndConditionsView viewInstance() {
        return new AcceptTermsAndConditionsView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    private void loadTerms() {
        // A null or empty URL falls through to the default terms; this is the case for the
        // registration intent, which sets no URL.
        if (!TextUtils.isEmpty(parameters.termsUrl)) {
            TermsApi.getInstance().getTermsDocumentByUrl(parameters.termsUrl, new ApiRequest.ClientCallback<GetTermsDocument.Result, RequestError>() {
                @Override
                public void success(GetTermsDocument.Result result) {
                    view.loadTerms(result.termsContent);
                }

                @Override
                public void error(RequestError requestError) {
                    onError();
                }
            });
        }
        else {
            TermsApi.getInstance().getDefaultTerms(new ApiRequest.ClientCallback<Terms, RequestError>() {
                @Override
                public void success(Terms result) {
                    // The default document's id replaces whatever came from the intent, so the
                    // acceptance refers to the text actually shown.
                    termsId = result.id;
                    view.loadTerms(result.body);
                }

                @Override
                public void error(RequestError requestError) {
                    onError();
                }
            });
        }
    }

    @Override
    public void onAcceptTerms() {

        // The loading dialog and the disabled check block repeat submissions while the request
        // runs; both are undone in either callback.
        LoadingDialog dialog = LoadingDialog.newEmptyDialog();
        dialog.display(this);

        view.onCheckEnabled(false);

        TermsApi.getInstance().acceptTerms(termsId, new ApiRequest.ClientCallbackEmpty<RequestError>() {

            @Override
            public void success() {
                dialog.close();
                closeScreen();
            }

            @Override
            public void error(RequestError requestError) {
                dialog.close();
                // Re-enabling the check lets the user try to accept again after the error dialog.
                view.onCheckEnabled(true);
                showErrorDialog(requestError);
            }
        });
    }

    private void closeScreen() {
        // Null means the screen was opened for a specific document; only the registration path
        // saves the flag and navigates.
        if (parameters.afterRegistration != null) {
            //was registering
            NormalPreferences preferences = new NormalPreferences();
            preferences.defaultTacAccepted();
            if (parameters.afterRegistration) {
                startActivity(MainActivity.registeredIntent(this));
            }
            else {
                startActivity(MainActivity.normalIntent(this));
            }
        }
        // Reached in both branches, so the terms screen is always removed after a successful
        // acceptance.
        finish();
    }

    private void onError() {
        // Any load failure shows a generic error and passes finish as its callback, so the screen
        // closes through that error instead of staying open with no terms text.
        showUnknownError(this::finish);
    }

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_TERMS_ID = "EXTRA_TERMS_ID";
        private static final String EXTRA_TERMS_URL = "EXTRA_TERMS_URL";
        private static final String EXTRA_AFTER_REGISTRATION = "EXTRA_AFTER_REGISTRATION";

        @Parameter(EXTRA_TERMS_ID)
        public String termsId;

        @Parameter(EXTRA_TERMS_URL)
        public String termsUrl;

        @Parameter(EXTRA_AFTER_REGISTRATION)
        public Boolean afterRegistration;
    }
}
