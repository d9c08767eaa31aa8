/*
 * A lazily created singleton that builds one Retrofit adapter on the API host and keeps a single
 * GetHelpEntries endpoint object. getEntries forwards the language and the callback unchanged. The
 * result arrives only through that callback.
 */
package com.ixlerex.apps.pwm.wealth.api.help;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.help.endpoints.GetHelpEntries;
import com.ixlerex.apps.pwm.wealth.model.help.HelpEntry;

import java.util.List;

import retrofit2.Retrofit;

public class HelpApi extends ApiBase {

    private static HelpApi instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized HelpApi getInstance() {
        if (instance == null) {
            instance = new HelpApi();
        }
        return instance;
    }

    private HelpApi() {
        Retrofit retrofit = staticAdapter("https://api.wealth.example");
        getHelpEntries = new GetHelpEntries(retrofit.create(GetHelpEntries.Service.class));
    }

    private final GetHelpEntries getHelpEntries;

    public void getEntries(@NonNull String language, @NonNull ApiRequest.ClientCallback<List<HelpEntry>, RequestError> clientCallback) {
        getHelpEntries.execute(language, clientCallback);
    }

}
