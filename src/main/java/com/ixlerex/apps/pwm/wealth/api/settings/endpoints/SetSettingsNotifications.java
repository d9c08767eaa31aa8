/*
 * Saves notification settings with a PUT whose body is the given SettingsNotifications object. The
 * response has no body, so the callback learns only whether the save succeeded. Errors are
 * forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsNotifications;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class SetSettingsNotifications extends ApiRequest<SetSettingsNotifications.Service>
{
    public interface Service
    {
        // PUT /v1/settings/notifications
        @Headers("Content-Type: application/json; charset=UTF-8")
        @PUT("v1/settings/notifications")
        Call<Void> call(@Body SettingsNotifications language);
    }

    public SetSettingsNotifications(Service service)
    {
        super(service);
    }

    /**
     * Reports no value: success takes no arguments, so callers that need the saved state must
     * fetch it again through GetSettingsNotifications.
     */
    public void execute(SettingsNotifications input, final ClientCallbackEmpty<RequestError> callback)
    {
        // input goes into the request body unchanged, with no checks in this method.
        final Call<Void> call = service.call(input);
        process(call, new ApiCallback<Void>()
        {
            @Override
            public void onSuccess(Void value, Response<Void> response)
            {
                callback.success();
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }
}
