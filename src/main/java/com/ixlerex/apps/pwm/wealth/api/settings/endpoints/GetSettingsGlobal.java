/*
 * Loads the global settings object with a GET and passes the parsed SettingsGlobal straight to the
 * caller's callback, or forwards the RequestError. Nothing is kept between calls. Each execute
 * builds a new Call, because a Retrofit Call can be executed only once.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetSettingsGlobal extends ApiRequest<GetSettingsGlobal.Service>
{
    public interface Service
    {
        // GET /v1/settings
        @GET("v1/settings")
        Call<SettingsGlobal> call();
    }

    public GetSettingsGlobal(Service service)
    {
        super(service);
    }

    /**
     * Neither converts nor stores the value; the object the callback receives is the one parsed
     * from the response body.
     */
    public void execute(final ClientCallback<SettingsGlobal, RequestError> callback)
    {
        final Call<SettingsGlobal> call = service.call();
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
