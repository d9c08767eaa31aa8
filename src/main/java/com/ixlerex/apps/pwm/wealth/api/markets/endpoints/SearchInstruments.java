/*
 * Searches instruments by text and an optional type. It converts the JSON headers to Instrument
 * models and returns them grouped by type. Queries shorter than MarketsApi.MIN_CHARS_FILTER never
 * reach the network: the callback gets an empty list at once and execute returns null. Otherwise
 * execute returns the Call it passed to process, so the caller can hold it and cancel it.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentHeader;
import com.ixlerex.apps.pwm.wealth.converters.markets.InstrumentConverter;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class SearchInstruments extends ApiRequest<SearchInstruments.Service> {

    public interface Service {
        @GET("v1/marketdata/instruments")
        Call<List<JsonInstrumentHeader>> call(@QueryMap Map<String, String> parameters);
    }

    public SearchInstruments(Service service) {
        super(service);
    }

    public Call<List<JsonInstrumentHeader>> execute(@Nullable Instrument.Type type, @NonNull String query, @NonNull ApiRequest.ClientCallback<List<Instrument>, RequestError> clientCallback) {

        // For example, with MIN_CHARS_FILTER at 2, the query "a" gets an empty list synchronously,
        // while "ap" sends q=ap. The length counts UTF-16 chars.
        if (query.length() < MarketsApi.MIN_CHARS_FILTER) {
            clientCallback.success(new ArrayList<>());
            return null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("q", query);

        // Both null and ALL mean no type filter, so the types key is left out. Any other type adds
        // types set to that type's toString().
        if (type != null && type != Instrument.Type.ALL) {
            params.put("types", type.toString());
        }

        Call<List<JsonInstrumentHeader>> call = service.call(params);

        process(call, new ApiCallback<List<JsonInstrumentHeader>>() {
            @Override
            public void onSuccess(List<JsonInstrumentHeader> responseModel, Response<List<JsonInstrumentHeader>> response) {
                InstrumentConverter converter = new InstrumentConverter();
                List<Instrument> instruments = converter.fromJsonList(responseModel);
                // Collections.sort is stable. Instruments are ordered by Type's compareTo, and
                // within one type the order from the converter is kept.
                Collections.sort(instruments, (o1, o2) -> o1.getType().compareTo(o2.getType()));
                clientCallback.success(instruments);
            }

            @Override
            public void onError(RequestError requestError) {
                clientCallback.error(requestError);
            }
        });
        // This is the same Call object handed to process, so cancelling it affects this request.
        return call;
    }
}
