/*
 * Marks all messages of a thread as read through an HTTP PATCH with no request body. execute hands
 * the call to the base class's process and reports only success or error, since the response
 * carries no body.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public class MarkAllMessages extends ApiRequest<MarkAllMessages.Service> {

    public interface Service {
        /**
         * The Content-Type header is set by annotation, because the method declares no body
         * parameter that could set it.
         */
        @PATCH("v1/threads/{threadId}/messages")
        @Headers("Content-Type: application/json; charset=UTF-8")
        Call<Void> call(@Path("threadId") String threadId);
    }

    public MarkAllMessages(Service service) {
        super(service);
    }

    public void execute(String threadId, final ClientCallbackEmpty<RequestError> callback) {
        process(service.call(threadId), new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void apiResult, Response<Void> response) {
                // Void result: nothing to convert, only completion is reported.
                callback.success();
            }

            @Override
            public void onError(RequestError apiError) {
                callback.error(apiError);
            }
        });
    }
}
