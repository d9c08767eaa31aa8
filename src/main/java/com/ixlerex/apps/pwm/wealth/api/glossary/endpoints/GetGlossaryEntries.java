/*
 * Fetches the glossary index for one language and hands it to the caller sorted by entry name.
 * execute builds the Retrofit call, then process from ApiRequest runs it and reports to the
 * anonymous ApiCallback. That callback forwards either the sorted list or the RequestError to the
 * client callback.
 */
package com.ixlerex.apps.pwm.wealth.api.glossary.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class GetGlossaryEntries extends ApiRequest<GetGlossaryEntries.Service> {

    public interface Service {
        /**
         * The language argument fills the path, so "en" requests v1/glossary/en/index.json
         * relative to the adapter's base URL.
         */
        @GET("v1/glossary/{language}/index.json")
        Call<List<GlossaryEntry>> call(@Path("language") @NonNull String language);
    }

    public GetGlossaryEntries(Service service) {
        super(service);
    }

    public void execute(@NonNull String language, @NonNull ApiRequest.ClientCallback<List<GlossaryEntry>, RequestError> clientCallback) {

        Call<List<GlossaryEntry>> call = service.call(language);

        process(call, new ApiCallback<List<GlossaryEntry>>() {
            @Override
            public void onSuccess(List<GlossaryEntry> responseModel, Response<List<GlossaryEntry>> response) {
                // Sorts the received list in place with String.compareTo, which is case-sensitive,
                // so "Zinc" sorts before "apple". Every entry must have a non-null name for this
                // comparison to succeed.
                Collections.sort(responseModel, (GlossaryEntry o1, GlossaryEntry o2) -> o1.getName().compareTo(o2.getName()));
                clientCallback.success(responseModel);
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
