/*
 * Loads one instrument from a URL supplied by the caller, and converts the JSON into the
 * Instrument model before handing it over. The conversion runs inside a try block. Any exception
 * from InstrumentConverter, or from the client's own success handler, therefore reaches the client
 * as a RequestError instead of leaving the response callback.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrument;
import com.ixlerex.apps.pwm.wealth.converters.markets.InstrumentConverter;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class GetInstrument extends ApiRequest<GetInstrument.Service> {

    public interface Service {
        @GET
        Call<JsonInstrument> call(@NonNull @Url String url);
    }

    public GetInstrument(Service service) {
        super(service);
    }

    public void execute(@NonNull String url, @NonNull ApiRequest.ClientCallback<Instrument, RequestError> clientCallback) {

        Call<JsonInstrument> call = service.call(url);

        process(call, new ApiCallback<JsonInstrument>() {
            @Override
            public void onSuccess(JsonInstrument responseModel, Response<JsonInstrument> response) {
                // A new converter is made for each response, so no converter state is shared
                // between calls.
                try {
                    InstrumentConverter converter = new InstrumentConverter();
                    clientCallback.success(converter.convert(responseModel));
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
