/*
 * Sends the whole watchlist in one PUT as a JSON array, with one object per instrument id, in the
 * caller's order. The response is typed Void, so the client is told only of success or failure.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SetWatchlist extends ApiRequest<SetWatchlist.Service> {

    /**
     * Each id is wrapped in its own object, so the body is an array of objects with an
     * instrumentId field rather than an array of bare strings.
     */
    public static class Parameters {
        public final String instrumentId;

        public Parameters(@NonNull String instrumentId) {
            this.instrumentId = instrumentId;
        }
    }

    public interface Service {

        @Headers({
                "Content-Type: application/json; charset=UTF-8"
        })
        @PUT("v1/marketdata/watchlist")
        Call<Void> call(@Body @NonNull List<Parameters> parameters);
    }

    public SetWatchlist(Service service) {
        super(service);
    }

    public void execute(@NonNull List<String> instrumentIds, @NonNull ClientCallbackEmpty<RequestError> clientCallback) {

        // Builds one Parameters for each id. Duplicate ids are kept as given, and an empty input
        // sends an empty array.
        List<Parameters> parameters = new ArrayList<>();

        for (String instrumentId: instrumentIds) {
            parameters.add(new Parameters(instrumentId));
        }

        Call<Void> call = service.call(parameters);

        process(call, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void responseModel, Response<Void> response) {
                // The body is Void, so there is nothing to pass on beyond the fact of success.
                clientCallback.success();
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
