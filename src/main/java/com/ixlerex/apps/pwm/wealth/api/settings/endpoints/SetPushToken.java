/*
 * Registers the device push token with a PUT whose JSON body is a Parameters object, and returns
 * the token found in the response. Parameters wraps the input string so the body carries a
 * devicePushToken field. Result reads the field of the same name back from the response, and
 * execute hands that string to the callback.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SetPushToken extends ApiRequest<SetPushToken.Service>
{
    public static class Result
    {
        /**
         * Filled from the response body; its value is what the callback receives on success.
         */
        public String devicePushToken = null;
    }

    public static class Parameters
    {
        /**
         * Its name gives the key of the request body shown in the Service comment.
         */
        public final String devicePushToken;
        public Parameters(String value)
        {
            this.devicePushToken = value;
        }
    }

    public interface Service
    {
        // PUT /v1/pushtoken
        // Request body: { "devicePushToken": "<token>" }
        @Headers("Content-Type: application/json; charset=UTF-8")
        @PUT("v1/pushtoken")
        Call<Result> call(@Body Parameters jsonParameters);
    }

    public SetPushToken(Service service)
    {
        super(service);
    }

    public void execute(String input, final ClientCallback<String, RequestError> callback)
    {
        // Wraps the raw token so it is sent as a JSON object rather than a bare string.
        Parameters parameters = new Parameters(input);
        final Call<Result> call = service.call(parameters);
        process(call, new ApiCallback<Result>()
        {
            @Override
            public void onSuccess(Result value, Response<Result> response)
            {
                // Callers get the token from the response body, not the input string.
                callback.success(value.devicePushToken);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }
}
