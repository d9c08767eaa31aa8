/*
 * Loads the notification settings as a list of NotificationGeneric entries with a GET and passes
 * the list to the caller, or forwards the RequestError. The list is passed on as parsed, with no
 * conversion or caching, so its entries and their order match the response body.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.settings.NotificationGeneric;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetSettingsNotifications extends ApiRequest<GetSettingsNotifications.Service>
{
    public interface Service
    {
        // GET /v1/settings/notifications
        @GET("v1/settings/notifications")
        Call<List<NotificationGeneric>> call();
    }

    public GetSettingsNotifications(Service service)
    {
        super(service);
    }

    /**
     * A new Call is created on each invocation, because a Retrofit Call can be executed only once.
     */
    public void execute(final ClientCallback<List<NotificationGeneric>, RequestError> callback)
    {
        final Call<List<NotificationGeneric>> call = service.call();
        process(call, new ApiCallback<List<NotificationGeneric>>()
        {
            @Override
            public void onSuccess(List<NotificationGeneric> value, Response<List<NotificationGeneric>> response)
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
