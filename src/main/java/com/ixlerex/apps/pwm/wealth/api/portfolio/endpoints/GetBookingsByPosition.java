/*
 * Loads the bookings of one position within one account, one page at a time. The first page is
 * addressed by the account and position ids; later pages by a route string. Both execute overloads
 * share the callback from getCallback. It converts the JSON bookings with BookingConverter and
 * wraps them in a ResultBookingsByPosition together with the next-page link taken from the
 * response headers. Request errors reach the caller unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.HeaderLinks;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBooking;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.BookingConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public class GetBookingsByPosition extends ApiRequest<GetBookingsByPosition.Service> {

    public GetBookingsByPosition(@NonNull final Service service) {
        super(service);
    }

    public void execute(@NonNull final String accountId, @NonNull final String positionId, @NonNull final ClientCallback<ResultBookingsByPosition, RequestError> callback) {
        process(service.call(accountId, positionId), getCallback(callback));
    }

    /**
     * The route replaces the annotated path and is resolved against the base URL, so a nextLink
     * from a previous ResultBookingsByPosition fetches the following page.
     */
    public void execute(@NonNull final String route, @NonNull final ClientCallback<ResultBookingsByPosition, RequestError> callback) {
        process(service.call(route), getCallback(callback));
    }

    @NonNull
    private ApiCallback<List<JsonBooking>> getCallback(@NonNull final ClientCallback<ResultBookingsByPosition, RequestError> callback) {
        return new ApiCallback<List<JsonBooking>>() {
            @Override
            public void onSuccess(@NonNull final List<JsonBooking> jsonBookings, @NonNull final Response<List<JsonBooking>> response) {
                // The header links are read from the raw response because the next-page link is
                // not part of the JSON list.
                final HeaderLinks headerLinks = getHeaderLinks(response);
                final BookingConverter converter = new BookingConverter();
                callback.success(new ResultBookingsByPosition(converter.fromJsonList(jsonBookings), headerLinks.next()));
            }

            @Override
            public void onError(@NonNull final RequestError requestError) {
                callback.error(requestError);
            }
        };
    }

    public static class ResultBookingsByPosition {

        /**
         * Both fields are final and may be null; an empty or missing nextLink leaves the caller
         * with no further page to request.
         */
        @Nullable
        final public List<Booking> bookings;
		@Nullable
		final public String nextLink;

		public ResultBookingsByPosition(@Nullable List<Booking> bookings, @Nullable final String nextLink) {
			this.bookings = bookings;
			this.nextLink = nextLink;
		}
    }

    public interface Service {
        @NonNull
        @GET("v1/accounts/{accountId}/positions/{positionId}/bookings")
        Call<List<JsonBooking>> call(@Path("accountId") String accountId, @Path("positionId") String positionId);

        @NonNull
        @GET
        Call<List<JsonBooking>> call(@Url String route);
    }
}
