/*
 * Fetches every messaging thread, converts them to Thread models, and shares the raw JSON list
 * with the rest of the app through UpdatePendingMessagesEvent. RefreshUnreadMessages uses the same
 * endpoint but only posts the event. Here the caller's callback runs first and the event is posted
 * after it.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonThread;
import com.ixlerex.apps.pwm.wealth.converters.messaging.ThreadConverter;
import com.ixlerex.apps.pwm.wealth.events.UpdatePendingMessagesEvent;
import com.ixlerex.apps.pwm.wealth.model.messaging.Thread;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetThreads extends ApiRequest<GetThreads.Service> {

    public interface Service {
        @GET("v1/threads")
        Call<List<JsonThread>> call();
    }

    public GetThreads(Service service) {
        super(service);
    }

    public void execute(final ClientCallback<List<Thread>, RequestError> callback) {
        process(service.call(), new ApiCallback<List<JsonThread>>() {
            @Override
            public void onSuccess(List<JsonThread> apiResult, Response<List<JsonThread>> response) {
                // No try block: a converter exception leaves onSuccess, and then neither the
                // callback nor the event is reached.
                List<Thread> threads = new ThreadConverter().fromJsonList(apiResult);
                callback.success(threads);
                // Posted after callback.success, with the unconverted JSON list, so event
                // listeners and the caller both see the same fetched data.
                UpdatePendingMessagesEvent.post(apiResult);
            }

            @Override
            public void onError(RequestError apiError) {
                callback.error(apiError);
            }
        });
    }
}
