/*
 * Asks the server to create a QR access code with a POST whose JSON body sets type to qrcode. It
 * returns the image data and its lifetime through the callback. Result copies the base64 PNG
 * string and the time to live in seconds from JsonQrCode without changing them.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.json.JsonQrCode;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class GetQrCode extends ApiRequest<GetQrCode.Service>
{
    // data class
    public static class Result
    {
        /**
         * Image of the code as a base64 PNG string, taken from qrCodeBase64PNG.
         */
        public final String data;
        /**
         * Lifetime of the code in seconds, as sent by the server.
         */
        public final Integer timeout;

        public Result(String data, Integer timeout)
        {
            this.data = data;
            this.timeout = timeout;
        }
    }

    public interface Service
    {
        // POST /auth/v1/auth/access-codes
        // Request body: { "type": "qrcode" }
        @POST("auth/v1/auth/access-codes")
        Call<JsonQrCode> call(@Body Map<String, String> parameters);
    }

    public GetQrCode(Service service)
    {
        super(service);
    }

    public void execute(final ClientCallback<Result, RequestError> callback)
    {
        // The body map is rebuilt on each call, and its single entry selects the QR code kind of
        // access code.
        Map<String, String> options = new HashMap<>();
        options.put("type", "qrcode");
        final Call<JsonQrCode> call = service.call(options);
        process(call, new ApiCallback<JsonQrCode>()
        {
            @Override
            public void onSuccess(JsonQrCode value, Response<JsonQrCode> response)
            {
                callback.success(new Result(value.qrCodeBase64PNG, value.ttlInSeconds));
            }

            @Override
            public void onError(RequestError error)
            {
                // The callback receives a new RequestError, so details from the received error are
                // not passed on.
                callback.error(new RequestError());
            }
        });
    }
}
