/*
 * Settings screen for publication categories: onInit shows a loading state and fetches the terms
 * for the view to display. When the user toggles one, the view flips it and calls onSave, which
 * sends accept or refuse and flips it back on failure. Both calls retry through requestLogin when
 * the error asks for a login, running the same method again.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.terms.PublicationTerms;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsPublicationsView;

import java.util.List;

/**
 * @see SettingsPublicationsView.SettingsPublicationsViewObserver
 */
public class SettingsPublicationsActivity extends SettingsSectionActivity<SettingsPublicationsView> implements SettingsPublicationsView.SettingsPublicationsViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsPublicationsActivity.class);
    }

    @Override
    protected void onInit()
    {
        view.displayLoadingScreen();
        // Loads the categories offered for the saved location. If login is required, the load is
        // retried once login completes.
        TermsApi.getInstance().getPublicationTerms(new ApiRequest.ClientCallback<List<PublicationTerms>, RequestError>()
        {
            @Override
            public void success(List<PublicationTerms> response)
            {
                view.displayData(response);
            }

            @Override
            public void error(RequestError error)
            {
                if(error.loginRequired())
                {
                    // The retry runs the whole of onInit again, loading screen included.
                    requestLogin(error.scope(), () -> onInit());
                }
                else
                {
                    // Hidden first, since no data arrives to replace the loading screen.
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_section_investmentInsights);
    }

    @Override
    protected SettingsPublicationsView viewInstance()
    {
        return new SettingsPublicationsView(this);
    }

    /**
     * The view has already flipped the term; accepting or refusing follows that new state.
     */
    @Override
    public void onSave(PublicationTerms term)
    {
        // Shown for the length of the request; every branch of the callback closes it before
        // anything else.
        final LoadingDialog savingDialog = LoadingDialog.newSavingDialog();
        savingDialog.display(this);

        // One callback serves both the accept and the refuse call, so its rollback works in either
        // direction.
        ApiRequest.ClientCallbackEmpty<RequestError> callback = new ApiRequest.ClientCallbackEmpty<RequestError>()
        {
            @Override
            public void success()
            {
                savingDialog.close();
                Stats.settingsSave("Investment insights");
            }

            @Override
            public void error(RequestError error)
            {
                savingDialog.close();
                // The dialog is already closed; the retry opens a new one because onSave starts
                // over.
                if(error.loginRequired())
                {
                    // Retries the same change once login completes.
                    requestLogin(error.scope(), () -> onSave(term));
                }
                else
                {
                    // restore the previous state, in the term and on screen
                    term.invert();
                    view.updateTerms(term);

                    showSavingError();
                }
            }
        };

        // Accepting sends the terms id with the category code; refusing needs only the category
        // code.
        if (term.isAccepted())
        {
            TermsApi.getInstance().acceptPublicationTerms(term.getTerms().id, term.getCategory().code(), callback);
        }
        else
        {
            TermsApi.getInstance().refusePublicationTerms(term.getCategory().code(), callback);
        }
    }
}
