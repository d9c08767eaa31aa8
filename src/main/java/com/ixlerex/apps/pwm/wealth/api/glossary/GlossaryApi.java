/*
 * A lazily created singleton that builds one Retrofit adapter on the API host and keeps a single
 * GetGlossaryEntries endpoint object. getEntries forwards the language and the callback to that
 * endpoint. The entries come back through the callback, not as a return value, so callers must
 * handle both success and error there.
 */
package com.ixlerex.apps.pwm.wealth.api.glossary;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.glossary.endpoints.GetGlossaryEntries;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;

import java.util.List;

import retrofit2.Retrofit;

public class GlossaryApi extends ApiBase {

    private static GlossaryApi instance;

    /**
     * Synchronized so that two threads calling at once cannot each build an instance with its own
     * adapter.
     */
    public static synchronized GlossaryApi getInstance() {
        if (instance == null) {
            instance = new GlossaryApi();
        }
        return instance;
    }

    private GlossaryApi() {
        Retrofit retrofit = staticAdapter("https://api.wealth.example");
        // Retrofit generates the Service implementation from its annotated interface, and the
        // endpoint object keeps it for every later call.
        getGlossaryEntries = new GetGlossaryEntries(retrofit.create(GetGlossaryEntries.Service.class));
    }

    private final GetGlossaryEntries getGlossaryEntries;

    public void getEntries(@NonNull String language, @NonNull ApiRequest.ClientCallback<List<GlossaryEntry>, RequestError> clientCallback) {
        getGlossaryEntries.execute(language, clientCallback);
    }

}
