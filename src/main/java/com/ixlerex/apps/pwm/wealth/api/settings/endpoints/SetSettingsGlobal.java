/*
 * Sends global settings with a PATCH whose body is the given SettingsGlobal, and passes back the
 * SettingsGlobal that the server returns. The response body is a single object, which is why the
 * call is typed SettingsGlobal rather than a list. Errors are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

public class SetSettingsGlobal extends ApiRequest<SetSettingsGlobal.Service>
{
    public interface Service
    {
        // PATCH /v1/settings
        // Response Body: single object, not array
        @Headers("Content-Type: application/json; charset=UTF-8")
        @PATCH("v1/settings")
        Call<SettingsGlobal> call(@Body SettingsGlobal value);
    }

    public SetSettingsGlobal(Service service)
    {
        super(service);
    }

    /**
     * The callback receives the object parsed from the response, not input, so any values the
     * server sets show up only in the returned object.
     */
    public void execute(SettingsGlobal input, final ClientCallback<SettingsGlobal, RequestError> callback)
    {
        // input is handed to Retrofit as the request body without any checks in this method.
        final Call<SettingsGlobal> call = service.call(input);
        process(call, new ApiCallback<SettingsGlobal>()
        {
            @Override
            public void onSuccess(SettingsGlobal value, Response<SettingsGlobal> response)
            {
                callback.success(value);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }
}
