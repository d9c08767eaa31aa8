/*
 * Removes the device push token on the server with a DELETE that has no body, and reports only
 * success or failure. execute builds the call and gives process an adapter. On success the adapter
 * ignores the empty Void body and calls success with no value; on error it forwards the
 * RequestError.
 */
package com.ixlerex.apps.pwm.wealth.api.settings.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;

public class DeletePushToken extends ApiRequest<DeletePushToken.Service>
{
    public interface Service
    {
        // DELETE /v1/pushtoken
        @DELETE("v1/pushtoken")
        Call<Void> call();
    }

    public DeletePushToken(Service service)
    {
        super(service);
    }

    public void execute(final ClientCallbackEmpty<RequestError> callback)
    {
        final Call<Void> call = service.call();
        process(call, new ApiCallback<Void>()
        {
            @Override
            public void onSuccess(Void value, Response<Void> response)
            {
                // A Void response holds no value, so only the outcome of the call reaches the
                // client.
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
