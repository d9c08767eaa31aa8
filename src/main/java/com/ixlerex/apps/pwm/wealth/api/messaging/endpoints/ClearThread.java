/*
 * Deletes the messages of one thread over HTTP DELETE, with an end date sent as a query parameter.
 * execute builds the query map, hands the call to the base class's process, and turns the empty
 * success into the body-less callback's success.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class ClearThread extends ApiRequest<ClearThread.Service> {

    /**
     * The thread id fills the path; the map entries become query parameters.
     */
    public interface Service {
        @DELETE("v1/threads/{threadId}/messages")
        Call<Void> call(@Path("threadId") String threadId, @QueryMap Map<String, String> queryMap);
    }

    public ClearThread(Service service) {
        super(service);
    }

    public void execute(String threadId, String endDate, final ClientCallbackEmpty<RequestError> callback) {
        Map<String, String> map = new HashMap<>();
        // The only query entry. It is put in the map as given, null included, with no date
        // formatting.
        map.put("endDate", endDate);

        process(service.call(threadId, map), new ApiCallback<Void>() {
            // The response has no body, so only success is reported.
            @Override public void onSuccess(Void apiResult, Response<Void> response) {
                callback.success();
            }

            @Override public void onError(RequestError apiError) {
                callback.error(apiError);
            }
        });
    }
}
