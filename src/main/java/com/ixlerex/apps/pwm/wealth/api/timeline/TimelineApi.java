/*
 * Process-wide gateway to the timeline endpoints: a lazily created single instance builds one
 * Retrofit adapter, creates both endpoint wrappers from it, and forwards each public call to the
 * matching wrapper, which reports back through the caller's callback.
 */
package com.ixlerex.apps.pwm.wealth.api.timeline;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.GetTimeline;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.GetTimelineCategories;
import com.ixlerex.apps.pwm.wealth.api.timeline.endpoints.TimelineCategory;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class TimelineApi extends ApiBase
{
    private static TimelineApi instance;

    private final GetTimeline getTimeline;
    private final GetTimelineCategories getTimelineCategories;

    /**
     * Private so that getInstance is the only way to get an instance; both endpoint services come
     * from the same adapter and therefore share one base URL.
     */
    private TimelineApi()
    {
        Retrofit retrofit = staticAdapter("https://api.bank.example");
        getTimeline = new GetTimeline(retrofit.create(GetTimeline.Service.class));
        getTimelineCategories = new GetTimelineCategories(retrofit.create(GetTimelineCategories.Service.class));
    }

    /**
     * Synchronized so two threads making the first call at the same time cannot each build an
     * adapter; later calls return the cached instance.
     */
    public static synchronized TimelineApi getInstance()
    {
        if (instance == null)
        {
            instance = new TimelineApi();
        }

        return instance;
    }

    /**
     * contactMap is passed through untouched and only matters for secure-message entries, where
     * the message converter uses it.
     */
    public void getTimeline(GetTimeline.Parameters parameters, final Map<String, Contact> contactMap, final ApiRequest.ClientCallback<List<TimelineItem>, RequestError> callback)
    {
        getTimeline.execute(parameters, contactMap, callback);
    }

    public void getGetTimelineCategories(final ApiRequest.ClientCallback<List<TimelineCategory>, RequestError> callback)
    {
        getTimelineCategories.execute(callback);
    }
}
