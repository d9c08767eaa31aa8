/*
 * Fetches the list of feature flags from the server. On success it stores the list in the app-wide
 * holder returned by Wealth.features() and then passes the same list to the caller. Errors are
 * forwarded and leave the stored features untouched.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetFeatures extends ApiRequest<GetFeatures.Service>
{
    public interface Service
    {
        // GET /v1/features
        @GET("v1/features")
        Call<List<SettingFeature>> call();
    }

    public GetFeatures(Service service)
    {
        super(service);
    }

    public void execute(final ClientCallback<List<SettingFeature>, RequestError> callback)
    {
        final Call<List<SettingFeature>> call = service.call();
        process(call, new ApiCallback<List<SettingFeature>>()
        {
            @Override
            public void onSuccess(List<SettingFeature> value, Response<List<SettingFeature>> response)
            {
                // Updated before the callback runs, so code started from success already sees the
                // new features. On error this line is skipped and the previous list stays in
                // place.
                Wealth.features().update(value);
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
