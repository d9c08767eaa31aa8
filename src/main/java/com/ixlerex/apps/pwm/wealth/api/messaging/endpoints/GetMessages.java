/*
 * Loads the messages of one thread, optionally within a date range, and returns them with the link
 * to the next page. execute builds the query from the optional dates and hands the call to the
 * base class's process with a callback from getCallback. That callback reads the header links of
 * the HTTP response, converts the JSON body with MessageConverter, and wraps both in
 * ResultMessages.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.HeaderLinks;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessages;
import com.ixlerex.apps.pwm.wealth.converters.messaging.MessageConverter;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetMessages extends ApiRequest<GetMessages.Service> {

    /**
     * What a successful call returns: one page of converted messages plus the next-page link taken
     * from the response headers.
     */
    public static class ResultMessages {
        public final List<Message> messages;
        public final String nextLink;

        public ResultMessages(List<Message> messages, String nextLink) {
            this.messages = messages;
            this.nextLink = nextLink;
        }
    }

    public interface Service {
        /**
         * Paged request by thread id; the map supplies the optional startDate and endDate query
         * parameters.
         */
        @GET("v1/threads/{threadId}/messages")
        Call<JsonMessages> call(@Path("threadId") String threadId, @QueryMap Map<String, String> queryMap);

        /**
         * Second form that takes a full URL instead of a thread id and a query map.
         */
        @GET
        Call<JsonMessages> call(@Url String url);

    }

    public GetMessages(Service service) {
        super(service);
    }

    public void execute(String threadId, DateTime fromDate, DateTime toDate, final ClientCallback<ResultMessages, RequestError> callback) {
        Map<String, String> map = new HashMap<>();
        // Each bound is added only when it is given. For example, with fromDate set and toDate
        // null, the query holds only startDate; with both null the map is empty and no date filter
        // is sent.
        if (fromDate != null) {
            map.put("startDate", DateFormat.formatServerTimestamp(fromDate));
        }
        if (toDate != null) {
            map.put("endDate", DateFormat.formatServerTimestamp(toDate));
        }
        process(service.call(threadId, map), getCallback(callback));
    }

    /**
     * Kept apart from execute so the same success and error handling can be attached to any call
     * that returns JsonMessages.
     */
    private ApiCallback<JsonMessages> getCallback(final ClientCallback<ResultMessages, RequestError> callback) {
        return new ApiCallback<JsonMessages>() {
            @Override
            public void onSuccess(JsonMessages apiResult, Response<JsonMessages> response) {
                // Read from the HTTP response rather than from the JSON body, so the next-page
                // link comes from the response headers.
                HeaderLinks headerLinks = getHeaderLinks(response);

                MessageConverter converter = new MessageConverter();
                List<Message> messages = converter.fromJsonList(apiResult, null);
                // The next link comes from headerLinks.next(); the callback receives it as given.
                callback.success(new ResultMessages(messages, headerLinks.next()));
            }

            @Override
            public void onError(RequestError apiError) {
                callback.error(apiError);
            }
        };
    }
}
