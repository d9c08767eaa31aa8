/*
 * Fetches the help index for one language and passes the list to the client callback exactly as
 * received. Unlike the glossary request, it does no sorting, so the entries keep the server's
 * order. Errors from process are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.help.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.help.HelpEntry;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class GetHelpEntries extends ApiRequest<GetHelpEntries.Service> {

    public interface Service {
        /**
         * The language fills the path, so "de" requests v1/help/de/index.json.
         */
        @GET("v1/help/{language}/index.json")
        Call<List<HelpEntry>> call(@Path("language") @NonNull String language);
    }

    public GetHelpEntries(Service service) {
        super(service);
    }

    public void execute(@NonNull String language, @NonNull ApiRequest.ClientCallback<List<HelpEntry>, RequestError> clientCallback) {

        Call<List<HelpEntry>> call = service.call(language);

        process(call, new ApiCallback<List<HelpEntry>>() {
            @Override
            public void onSuccess(List<HelpEntry> responseModel, Response<List<HelpEntry>> response) {
                clientCallback.success(responseModel);
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
