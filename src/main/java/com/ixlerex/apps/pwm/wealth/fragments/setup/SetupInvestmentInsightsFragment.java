/*
 * Setup page that lists publication terms by category, accepts all of them on the server by
 * default, and sends accept or refuse requests as the user toggles them. Loading is driven by
 * reload, not initialize: reload enables Next and fetches the terms again only when the saved
 * location code differs from the one last seen. getPublicationTerms builds one pre-checked
 * multi-select value per term and calls saveTerm on each without a dialog. A user toggle calls
 * saveTerm with a loading dialog.
 */
package com.ixlerex.apps.pwm.wealth.fragments.setup;

import androidx.fragment.app.Fragment;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;
import com.ixlerex.apps.pwm.wealth.model.terms.PublicationTerms;
import com.ixlerex.apps.pwm.wealth.ui.views.setup.SetupChildView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.ArrayList;
import java.util.List;

public class SetupInvestmentInsightsFragment
        extends SetupFragment<SetupChildView> implements SetupChildView.SetupChildViewObserver {

    /**
     * Latest list returned by the server; it is replaced on each successful fetch.
     */
    private List<PublicationTerms> terms = null;
    /**
     * Starts null, so the first reload with a non-null saved location triggers a fetch.
     */
    private String lastLocationCode = null;
    /**
     * Used by saveTerm for the accept and refuse calls.
     */
    private final TermsApi termsApi = TermsApi.getInstance();

    public static Fragment instance() {
        return new SetupInvestmentInsightsFragment();
    }

    @Override
    protected SetupChildView viewInstance() {
        return new SetupChildView(this);
    }

    @Override
    public void onValueSelect(SetupValue value) {
        saveTerm(value, true);
    }

    @Override
    public List<SetupValue> getValues() {
        return view != null ? view.getValues() : new ArrayList<SetupValue>();
    }

    @Override
    protected void initialize() {
        // Sets only the header image and title; the list itself is filled later through reload.
        view.initialize(R.drawable.setup_fin_views_android, R.string.setup_acceptedCategories, 0);
    }

    private void getPublicationTerms() {
        // The list stays hidden until a response arrives, and stays hidden if the response is
        // empty.
        view.hideList();
        TermsApi.getInstance().getPublicationTerms(new ApiRequest.ClientCallback<List<PublicationTerms>, RequestError>() {
            @Override
            public void success(List<PublicationTerms> object) {
                terms = object;

                if (!object.isEmpty()) {
                    List<SetupValue> values = new ArrayList<>();
                    for (PublicationTerms item : terms) {
                        // Each value keeps its category code as id, the terms body as description,
                        // starts checked, and carries the PublicationTerms as extra so saveTerm
                        // can recover it.
                        values.add(new SetupValue(item.getCategory().code(), item.getName(), item.getTerms().body, true, item));
                    }

                    /**
                     * Call saveTerm to accept all terms
                     */
                    for (SetupValue item : values) {
                        // One accept request is sent per category, with no dialog, before the list
                        // is shown. Three terms mean three background requests.
                        saveTerm(item, false);
                    }

                    view.fillData(values, SetupSave.SetupSelectType.MULTI);
                    view.showList();
                } else {
                    view.showWarning(R.string.financialViews_message_allCategoriesDisabled);
                }
            }

            @Override
            public void error(RequestError object) {
                showErrorDialog(object);
            }
        });
    }

    /**
     * Copies the checked state into the term with update, then sends an accept or a refuse
     * depending on isAccepted. The dialog is closed only if it was displayed, which is why each
     * callback checks the same flag.
     */
    private void saveTerm(SetupValue value, boolean isShowInfinitLoading) {
        LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();
        if (isShowInfinitLoading) {
            loadingDialog.display(this);
        }
        // The cast relies on extra having been set to a PublicationTerms when the value was built
        // in getPublicationTerms.
        PublicationTerms terms = (PublicationTerms) value.extra;
        terms.update(value.isChecked);

        if (terms.isAccepted()) {
            // Accepting sends the specific terms id together with the category code; refusing
            // below needs only the category code.
            termsApi.acceptPublicationTerms(terms.getTerms().id, terms.getCategory().code(), new ApiRequest.ClientCallbackEmpty<RequestError>() {
                @Override
                public void success() {
                    if (isShowInfinitLoading) {
                        loadingDialog.close();
                    }
                }

                @Override
                public void error(RequestError object) {
                    if (isShowInfinitLoading) {
                        loadingDialog.close();
                    }
                    showErrorDialog(object);
                }
            });
        } else {
            termsApi.refusePublicationTerms(terms.getCategory().code(), new ApiRequest.ClientCallbackEmpty<RequestError>() {
                @Override
                public void success() {
                    if (isShowInfinitLoading) {
                        loadingDialog.close();
                    }
                }

                @Override
                public void error(RequestError object) {
                    if (isShowInfinitLoading) {
                        loadingDialog.close();
                    }
                    showErrorDialog(object);
                }
            });
        }
    }

    /**
     * Reloads the publication terms when the saved location has changed.
     */
    @Override
    public void reload() {
        // This page never blocks the wizard; Next is enabled whatever the state of the terms.
        enableNext(true);

        SecuredPreferences preferences = new SecuredPreferences();
        // The comparison runs against the last code that triggered a fetch. That code is recorded
        // right after the asynchronous request starts, so repeated reloads with the same location
        // do not fetch again.
        if (!preferences.getLocationCode().equals(lastLocationCode)) {
            getPublicationTerms();
            lastLocationCode = preferences.getLocationCode();
        }
    }
}
