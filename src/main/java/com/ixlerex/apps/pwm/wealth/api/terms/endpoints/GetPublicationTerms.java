/*
 * Lists the publication terms settings with a GET on a v1 path that takes no parameters, then
 * passes the whole list to the callback or forwards the error.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.terms.PublicationTerms;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetPublicationTerms extends ApiRequest<GetPublicationTerms.Service> {

    public GetPublicationTerms(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v1/settings/publications")
        Call<List<PublicationTerms>> call();
    }

    public void execute(final ApiRequest.ClientCallback<List<PublicationTerms>, RequestError> callback) {
        process(service.call(), new ApiCallback<List<PublicationTerms>>() {
            @Override
            public void onSuccess(List<PublicationTerms> response, Response<List<PublicationTerms>> res) {
                // Whatever list process supplies, including an empty or null one, is passed
                // through unchanged with no check, so an empty list counts as a success.
                callback.success(response);
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }
}
