/*
 * Re-fetches the thread list from the same endpoint as GetThreads, only to post the raw JSON
 * through UpdatePendingMessagesEvent. No Thread models are built here, and the caller learns only
 * whether the request succeeded.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonThread;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingMessagesEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class RefreshUnreadMessages extends ApiRequest<RefreshUnreadMessages.Service> {

    public interface Service {
        /**
         * Same path and return type as GetThreads.Service; only the handling of the result
         * differs.
         */
        @GET("v1/threads")
        Call<List<JsonThread>> call();
    }

    public RefreshUnreadMessages(RefreshUnreadMessages.Service service) {
        super(service);
    }

    public void execute(final ClientCallbackEmpty<RequestError> callback) {
        process(service.call(), new ApiCallback<List<JsonThread>>() {
            @Override
            public void onSuccess(List<JsonThread> apiResult, Response<List<JsonThread>> response) {
                // Posted before callback.success, the reverse of the order in GetThreads, so
                // listeners already have the new data when the caller is told it is done.
                UpdatePendingMessagesEvent.post(apiResult);
                callback.success();
            }

            @Override
            public void onError(RequestError apiError) {
                // On failure no event is posted; only the error reaches the callback.
                callback.error(apiError);
            }
        });
    }
}
