/*
 * Refreshes the stored disclaimer: a background AsyncTask requests the terms document with id
 * "DISCLAIMER_DISPLAY" and, on success, saves its title and content to NormalPreferences. Errors
 * are ignored, so any previously saved disclaimer stays in place.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.os.AsyncTask;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetTermsDocument;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

public class DisclaimerHelper
{
    private DisclaimerHelper()
    {
    }

    public static void updateDisclaimer()
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids)
            {
                TermsApi.getInstance().getTermsDocumentById("DISCLAIMER_DISPLAY", new ApiRequest.ClientCallback<GetTermsDocument.Result, RequestError>()
                {
                    @Override
                    public void success(GetTermsDocument.Result result)
                    {
                        NormalPreferences normalPreferences = new NormalPreferences();
                        normalPreferences.saveDisclaimer(result.termsTitle, result.termsContent);
                    }

                    @Override
                    public void error(RequestError error)
                    {
                        // do nothing
                    }
                });

                return null;
            }
        }.execute();
    }
}
