/*
 * Fetches help entries for the current locale and passes them to MenuFragment's loadMenu for
 * display. Selecting an entry opens HelpActivity with the entry and its position in the menu.
 */
package com.ixlerex.apps.pwm.wealth.fragments.help;

import com.ixlerex.apps.pwm.wealth.activities.help.HelpActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.help.HelpApi;
import com.ixlerex.apps.pwm.wealth.fragments.navigation.MenuFragment;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.help.HelpEntry;

import java.util.List;

public class HelpFragment extends MenuFragment<HelpEntry>
{
    public static HelpFragment instance()
    {
        return new HelpFragment();
    }

    @Override
    protected void initialize()
    {
        String locale = LocaleHelper.currentLocaleString();

        HelpApi.getInstance().getEntries(locale, new ApiRequest.ClientCallback<List<HelpEntry>, RequestError>()
        {
            @Override
            public void success(List<HelpEntry> data)
            {
                loadMenu(data);
            }

            @Override
            public void error(RequestError error)
            {
                // Every error, including one that reports loginRequired, goes straight to the
                // error dialog with no retry.
                showErrorDialog(error);
            }
        });
    }

    @Override
    public void onItemSelected(HelpEntry entry, int position)
    {
        startActivity(HelpActivity.intent(getContext(), entry, position));
    }
}
