/*
 * Fetches the default terms and conditions with a GET that takes no parameters, then passes the
 * parsed Terms straight to the callback or forwards the error.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.terms.Terms;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetDefaultTerms extends ApiRequest<GetDefaultTerms.Service> {
    public GetDefaultTerms(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v2/terms/t&c")
        Call<Terms> call();
    }

    public void execute(final ApiRequest.ClientCallback<Terms, RequestError> callback) {
        process(service.call(), new ApiCallback<Terms>() {
            @Override
            public void onSuccess(Terms response, Response<Terms> res) {
                // Unlike GetTermsDocument, this does not check for a null body and passes it on as
                // is, so callers must allow for a null Terms.
                callback.success(response);
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }
}
