/*
 * Fetches the timeline with a GET whose query string comes from a Parameters map, then turns each
 * raw entry into a TimelineItem for the caller. The inherited process helper runs the call and
 * invokes either onSuccess with the parsed entry list or onError, which goes straight to the
 * client callback. On success, processResponse picks a JSON model and converter by the entry's
 * type code, wraps the converted object with the entry's date, and collects the items in response
 * order. Entries that fail conversion are logged and dropped, so the caller still gets success
 * with the items that did convert.
 */
package com.ixlerex.apps.pwm.wealth.api.timeline.endpoints;

import android.text.TextUtils;

import com.calvetro.javautils.Json;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.json.JsonDocument;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessage;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBooking;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.converters.documents.DocumentConverter;
import com.ixlerex.apps.pwm.wealth.converters.messaging.MessageConverter;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.BookingConverter;
import com.ixlerex.apps.pwm.wealth.converters.publication.PublicationConverter;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineEntry;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineFilterState;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineTypeStatus;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class GetTimeline extends ApiRequest<GetTimeline.Service>
{
    public GetTimeline(Service service)
    {
        super(service);
    }

    public void execute(final Parameters parameters, final Map<String, Contact> contactMap, final ClientCallback<List<TimelineItem>, RequestError> callback)
    {
        process(service.call(parameters), new ApiCallback<List<TimelineEntry>>()
        {
            @Override
            public void onSuccess(List<TimelineEntry> result, Response<List<TimelineEntry>> response)
            {
                processResponse(result, contactMap, callback);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }

    /**
     * Each entry is handled on its own. An unknown type code, for which fromCode returns null, or
     * a known type with no branch below yields no item, and a failure in one converter does not
     * stop the loop. An empty response gives an empty list, still reported through success.
     */
    private void processResponse(final List<TimelineEntry> response, final Map<String, Contact> contactMap, final ClientCallback<List<TimelineItem>, RequestError> callback)
    {
        List<TimelineItem> result = new ArrayList<>();

        for (TimelineEntry entry : response)
        {
            TimelineItem.Type type = TimelineItem.Type.fromCode(entry.getType());
            String date = entry.getDate();

            if (type != null)
            {
                if (type == TimelineItem.Type.SECUREMESSAGE)
                {
                    // String.valueOf renders the entry's embedded object as text, which is then
                    // parsed into the type-specific JSON model; every branch below repeats this
                    // pattern.
                    String json = String.valueOf(entry.getJsonObject());

                    JsonMessage jsonMessage = Json.object(json, JsonMessage.class);

                    // Conversion sits inside try so one bad entry is logged and skipped instead of
                    // failing the whole timeline.
                    try
                    {
                        MessageConverter converter = new MessageConverter();
                        List<Message> messages = converter.convert(jsonMessage, contactMap);
                        // Each secure-message entry yields a single item built from the last
                        // element of the converted list. An empty list makes get(-1) throw, so the
                        // catch logs it and the entry is dropped.
                        Message lastMessage = messages.get(messages.size() - 1);
                        TimelineItem item = new TimelineItem(date, lastMessage);
                        result.add(item);
                    }
                    catch (Exception e)
                    {
                        Logger.error(e);
                    }
                }
                else if (type == TimelineItem.Type.BOOKING)
                {
                    String json = String.valueOf(entry.getJsonObject());

                    JsonBooking jsonBooking = Json.object(json, JsonBooking.class);

                    try
                    {
                        BookingConverter converter = new BookingConverter();
                        Booking booking = converter.convert(jsonBooking);
                        TimelineItem item = new TimelineItem(date, booking);
                        result.add(item);
                    }
                    catch (Exception e)
                    {
                        Logger.error(e);
                    }
                }
                else if ((type == TimelineItem.Type.FINANCIAL_VIEWS) || (type == TimelineItem.Type.INVESTMENT_INSIGHTS))
                {
                    String json = String.valueOf(entry.getJsonObject());

                    JsonPublication jsonPublication = Json.object(json, JsonPublication.class);

                    try
                    {
                        PublicationConverter converter = new PublicationConverter();
                        Publication publication = converter.convert(jsonPublication);
                        TimelineItem item = new TimelineItem(date, publication);
                        result.add(item);
                    }
                    catch (Exception e)
                    {
                        Logger.error(e);
                    }
                }
                else if (type == TimelineItem.Type.DOCUMENT)
                {
                    String json = String.valueOf(entry.getJsonObject());

                    JsonDocument jsonDocument = Json.object(json, JsonDocument.class);

                    try
                    {
                        DocumentConverter converter = new DocumentConverter();
                        Document document = converter.convert(jsonDocument);
                        TimelineItem item = new TimelineItem(date, document);
                        result.add(item);
                    }
                    catch (Exception e)
                    {
                        Logger.error(e);
                    }
                }
            }
        }

        // Called once per successful response, after the loop, even when every entry failed; the
        // client only sees onError when the request itself fails.
        callback.success(result);
    }

    /**
     * Retrofit interface: the map entries become query parameters on this relative path, which is
     * resolved against the adapter's base URL.
     */
    public interface Service
    {
        @GET("v2/timeline")
        Call<List<TimelineEntry>> call(@QueryMap Map<String, String> parameters);
    }

    /**
     * The parameter object is itself the query map handed to Service.call. Each setter stores one
     * key as a string and overwrites any earlier value for that key, and keys never set are not
     * sent.
     */
    public static class Parameters extends HashMap<String, String>
    {
        public void setLimit(int limit)
        {
            put("limit", String.valueOf(limit));
        }

        public void setBeforeDate(String beforeDate)
        {
            put("beforeDate", String.valueOf(beforeDate));
        }

        public void setAfterDate(String afterDate)
        {
            put("afterDate", String.valueOf(afterDate));
        }

        /**
         * Collects the codes of checked filter entries in list order and joins them with commas,
         * so two checked items with codes a and b give types=a,b. With nothing checked,
         * TextUtils.join returns an empty string and the key is still stored.
         */
        public void setTypes(TimelineFilterState filter)
        {
            List<String> selectedTypes = new ArrayList<>();

            List<TimelineTypeStatus> list = filter.list();

            for (TimelineTypeStatus item : list)
            {
                if (item.checked)
                {
                    selectedTypes.add(item.type.code());
                }
            }

            put("types", TextUtils.join(",", selectedTypes));
        }
    }
}
