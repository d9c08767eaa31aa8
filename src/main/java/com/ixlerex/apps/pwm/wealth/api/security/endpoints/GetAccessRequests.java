/*
 * Fetches pages of approval-category authentication events for the wealth app and hands each page
 * to a client callback as model objects plus a link to the next page. The first page comes from
 * the execute overload that sends fixed query options. Later pages come from the overload that
 * takes a next link from an earlier Result. Both overloads run through process with the same
 * adapter from getCallback. On success it converts the JSON events with AccessRequestConverter and
 * reads the next link from the response headers; on error it forwards the RequestError unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.security.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.HeaderLinks;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.security.json.JsonAccessRequests;
import com.ixlerex.apps.pwm.wealth.converters.security.AccessRequestConverter;
import com.ixlerex.apps.pwm.wealth.model.security.AccessRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetAccessRequests extends ApiRequest<GetAccessRequests.Service>
{
    // data class
    public static class Result
    {
        public final List<AccessRequest> accessRequests;
        public final String nextLink;

        public Result(List<AccessRequest> accessRequests, String nextLink)
        {
            this.accessRequests = accessRequests;
            this.nextLink = nextLink;
        }
    }

    public interface Service
    {
        // GET /v1/auth-events?appId=wealth&category=APPROVAL
        @GET("v1/auth-events")
        Call<JsonAccessRequests> call(@QueryMap() Map<String, String> options);

        // GET on the "next" link of a previous page
        @GET
        Call<JsonAccessRequests> call(@Url() String linkNext);
    }

    public GetAccessRequests(Service service)
    {
        super(service);
    }

    public void execute(final ClientCallback<Result, RequestError> callback)
    {
        // A new map is built on each call, and both options are fixed, so this overload always
        // asks for the same first page.
        Map<String, String> options = new HashMap<>();
        options.put("appId", "wealth");
        options.put("category", "APPROVAL");
        final Call<JsonAccessRequests> call = service.call(options);

        process(call, getCallback(callback));
    }

    public void execute(String next, final ClientCallback<Result, RequestError> callback)
    {
        // next is sent unchanged through @Url, so it has to be a link value taken from a previous
        // Result.
        final Call<JsonAccessRequests> call = service.call(next);
        process(call, getCallback(callback));
    }

    /**
     * Shared by both execute overloads, so the first page and later pages are converted and
     * reported the same way.
     */
    private ApiCallback<JsonAccessRequests> getCallback(final ClientCallback<Result, RequestError> callback)
    {
        return new ApiCallback<JsonAccessRequests>()
        {
            @Override
            public void onSuccess(JsonAccessRequests value, Response<JsonAccessRequests> response)
            {
                processSuccessResponse(value, response, callback);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        };
    }

    private void processSuccessResponse(final JsonAccessRequests value,
            final Response<JsonAccessRequests> response,
            final ClientCallback<Result, RequestError> callback)
    {
        HeaderLinks headerLinks = getHeaderLinks(response);
        // A new converter is created for each response, so no converter state carries over between
        // pages.
        AccessRequestConverter converter = new AccessRequestConverter();
        callback.success(new Result(converter.fromJsonList(value.events), headerLinks.next()));
    }
}
