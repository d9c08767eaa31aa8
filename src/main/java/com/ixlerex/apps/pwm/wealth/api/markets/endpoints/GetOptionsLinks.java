/*
 * Fetches an array of Quotes from a URL supplied by the caller and passes it on unchanged. Any
 * exception thrown while delivering the result is caught and reported to the same client callback
 * as a RequestError.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Quotes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class GetOptionsLinks extends ApiRequest<GetOptionsLinks.Service> {

    public interface Service {
        @GET
        Call<Quotes[]> call(@NonNull @Url String url);
    }

    public GetOptionsLinks(Service service) {
        super(service);
    }

    public void execute(@NonNull String url, @NonNull ApiRequest.ClientCallback<Quotes[], RequestError> clientCallback) {

        Call<Quotes[]> call = service.call(url);

        process(call, new ApiCallback<Quotes[]>() {
            @Override
            public void onSuccess(Quotes[] responseModel, Response<Quotes[]> response) {
                // If the client's success handler throws, error is called afterwards with that
                // exception. The client can therefore get error after success has started.
                try {
                    clientCallback.success(responseModel);
                } catch (Exception e) {
                    clientCallback.error(new RequestError(e));
                }
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
