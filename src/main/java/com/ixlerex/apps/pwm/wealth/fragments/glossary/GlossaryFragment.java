/*
 * Loads the glossary entries for the current locale when the fragment initializes and shows them
 * in the GlossaryView. Tapping an entry opens GlossaryActivity for that entry.
 */
package com.ixlerex.apps.pwm.wealth.fragments.glossary;

import com.ixlerex.apps.pwm.wealth.activities.glossary.GlossaryActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.glossary.GlossaryApi;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;
import com.ixlerex.apps.pwm.wealth.ui.views.glossary.GlossaryView;

import java.util.List;

public class GlossaryFragment extends BaseFragment<GlossaryView, BaseParameters> implements GlossaryView.GlossaryViewObserver
{
    public static GlossaryFragment instance()
    {
        return new GlossaryFragment();
    }

    @Override
    protected void initialize()
    {
        // The locale string is read each time initialize runs, including when a login retry calls
        // it again.
        String locale = LocaleHelper.currentLocaleString();

        GlossaryApi.getInstance().getEntries(locale, new ApiRequest.ClientCallback<List<GlossaryEntry>, RequestError>()
        {
            @Override
            public void success(List<GlossaryEntry> data)
            {
                view.displayData(data);
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    // The retry reruns the whole of initialize, so the locale is re-read and the
                    // entries are requested again.
                    requestLogin(error.scope(), () -> initialize());
                }
                else
                {
                    // The loading screen is hidden only on this path. On the login path it stays
                    // up while the retry runs.
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    public void onItemSelected(GlossaryEntry entry)
    {
        startActivity(GlossaryActivity.intent(getContext(), entry));
    }

    @Override
    protected GlossaryView viewInstance()
    {
        return new GlossaryView(this);
    }
}
