/*
 * Fetches the list of timeline categories with a parameterless GET and hands either the parsed
 * list or the request error straight to the client callback, with no conversion in between.
 */
package com.ixlerex.apps.pwm.wealth.api.timeline.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetTimelineCategories extends ApiRequest<GetTimelineCategories.Service>
{
    public GetTimelineCategories(Service service)
    {
        super(service);
    }

    /**
     * The raw Response passed to onSuccess is not used; only the parsed body reaches the caller.
     */
    public void execute(final ClientCallback<List<TimelineCategory>, RequestError> callback)
    {
        process(service.call(), new ApiCallback<List<TimelineCategory>>()
        {
            @Override
            public void onSuccess(List<TimelineCategory> result, Response<List<TimelineCategory>> response)
            {
                callback.success(result);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }

    public interface Service
    {
        @GET("v1/timeline-categories")
        Call<List<TimelineCategory>> call();
    }
}
