/*
 * Fetches the watchlist with quoted=true as the only query parameter. It turns each JSON header
 * into an Instrument through InstrumentConverter.fromJsonList, and errors from process are
 * forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentHeader;
import com.ixlerex.apps.pwm.wealth.converters.markets.InstrumentConverter;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class GetWatchlist extends ApiRequest<GetWatchlist.Service> {

    public interface Service {
        @GET("v1/marketdata/watchlist")
        Call<List<JsonInstrumentHeader>> call(@QueryMap Map<String, String> parameters);
    }

    public GetWatchlist(Service service) {
        super(service);
    }

    public void execute(@NonNull ApiRequest.ClientCallback<List<Instrument>, RequestError> clientCallback) {

        Map<String, String> params = new HashMap<>();
        // Boolean.TRUE.toString() is "true", so the request becomes
        // v1/marketdata/watchlist?quoted=true.
        params.put("quoted", Boolean.TRUE.toString());

        Call<List<JsonInstrumentHeader>> call = service.call(params);

        process(call, new ApiCallback<List<JsonInstrumentHeader>>() {
            @Override
            public void onSuccess(List<JsonInstrumentHeader> responseModel, Response<List<JsonInstrumentHeader>> response) {
                // This conversion runs outside any try block, so an exception from the converter
                // propagates out of onSuccess instead of becoming a RequestError.
                InstrumentConverter converter = new InstrumentConverter();
                clientCallback.success(converter.fromJsonList(responseModel));
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
    }
}
