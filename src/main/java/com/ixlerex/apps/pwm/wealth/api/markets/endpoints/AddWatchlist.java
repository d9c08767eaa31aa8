/*
 * Adds one instrument to the watchlist. It POSTs a JSON body built from Parameters, which holds
 * only instrumentId. The response is typed Void, so the client learns only success or failure.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class AddWatchlist extends ApiRequest<AddWatchlist.Service> {

    /**
     * The converter serializes this object as the request body, so its field name is the JSON key
     * sent to the server.
     */
    public static class Parameters {
        public final String instrumentId;

        public Parameters(@NonNull String instrumentId) {
            this.instrumentId = instrumentId;
        }
    }

    public interface Service {
        /**
         * Sets the JSON content type explicitly on this request.
         */
        @Headers({
                "Content-Type: application/json; charset=UTF-8"
        })
        @POST("v1/marketdata/watchlist/instruments")
        Call<Void> call(@Body @NonNull Parameters parameters);
    }

    public AddWatchlist(Service service) {
        super(service);
    }

    public void execute(@NonNull String instrument, @NonNull ClientCallbackEmpty<RequestError> clientCallback) {

        Parameters parameters = new Parameters(instrument);
        Call<Void> call = service.call(parameters);

        process(call, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void responseModel, Response<Void> response) {
                clientCallback.success();
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
