/*
 * Fetches one thread by id and converts the JSON into a Thread model with ThreadConverter. Like
 * GetContact, a conversion failure is caught and reported as a RequestError, so the caller gets
 * exactly one of success or error.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonThread;
import com.ixlerex.apps.pwm.wealth.converters.messaging.ThreadConverter;
import com.ixlerex.apps.pwm.wealth.model.messaging.Thread;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class GetThread extends ApiRequest<GetThread.Service> {

    public interface Service {
        @GET("v1/threads/{threadId}")
        Call<JsonThread> call(@Path("threadId") String threadId);
    }

    public GetThread(Service service) {
        super(service);
    }

    public void execute(String threadId, final ClientCallback<Thread, RequestError> callback) {
        process(service.call(threadId), new ApiCallback<JsonThread>() {
            @Override
            public void onSuccess(JsonThread apiResult, Response<JsonThread> response) {
                // Catching here turns a conversion exception into an error callback, so it doesn't
                // escape onSuccess.
                try {
                    ThreadConverter threadConverter = new ThreadConverter();
                    Thread thread = threadConverter.convert(apiResult);
                    callback.success(thread);
                } catch (Exception e) {
                    // The caught exception is wrapped, so the caller handles it the same way as a
                    // network or server error.
                    callback.error(new RequestError(e));
                }
            }

            @Override
            public void onError(RequestError apiError) {
                callback.error(apiError);
            }
        });
    }
}
