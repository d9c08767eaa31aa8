/*
 * Loads bookings for one or more accounts, one page at a time. The first page comes from the
 * consolidations path built from the filter's account ids, with the filter's currency as the only
 * query parameter. Later pages come from a ready route string. Both execute overloads use the
 * callback from getCallback, which converts the JSON bookings and pairs them in a
 * ResultBookingsByAccount with the next-page link read from the response headers.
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
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetBookingsByAccount extends ApiRequest<GetBookingsByAccount.Service> {

    public GetBookingsByAccount(@NonNull final Service service) {
        super(service);
    }

    /**
     * filterStateHolder has no null annotation but is read at once, so it must not be null.
     */
    public void execute(PortfolioFilterState filterStateHolder, @NonNull final ClientCallback<ResultBookingsByAccount, RequestError> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("currency", filterStateHolder.getCurrencyCode());
        process(service.call(filterStateHolder.getAccountIds(), params), getCallback(callback));
    }

    /**
     * Retrofit resolves route against the base URL instead of using the annotated path, so a
     * nextLink from an earlier result can fetch the next page through the same conversion.
     */
    public void execute(@NonNull final String route, @NonNull final ClientCallback<ResultBookingsByAccount, RequestError> callback) {
        process(service.call(route), getCallback(callback));
    }

    @NonNull
    private ApiCallback<List<JsonBooking>> getCallback(@NonNull final ClientCallback<ResultBookingsByAccount, RequestError> callback) {
        return new ApiCallback<List<JsonBooking>>() {
            @Override
            public void onSuccess(@NonNull final List<JsonBooking> jsonBookings, @NonNull final Response<List<JsonBooking>> response) {
                // The next link comes from the response headers, not from the JSON body, so it is
                // read from response before the body is converted.
                final HeaderLinks headerLinks = getHeaderLinks(response);
                final BookingConverter converter = new BookingConverter();
                callback.success(new ResultBookingsByAccount(converter.fromJsonList(jsonBookings), headerLinks.next()));
            }

            @Override
            public void onError(@NonNull final RequestError requestError) {
                callback.error(requestError);
            }
        };
    }

    public static class ResultBookingsByAccount {

        /**
         * Both fields are final and may be null, so a caller should check nextLink before asking
         * for another page.
         */
        @Nullable
        final public List<Booking> bookings;
		@Nullable
		final public String nextLink;

		public ResultBookingsByAccount(@Nullable List<Booking> bookings, @Nullable final String nextLink) {
			this.bookings = bookings;
			this.nextLink = nextLink;
		}
    }

    public interface Service {
        @NonNull
        @GET("v1/consolidations/{accountIds}/bookings")
        Call<List<JsonBooking>> call(@Path("accountIds") String accountIds, @QueryMap Map<String, String> params);

        @NonNull
        @GET
        Call<List<JsonBooking>> call(@Url String route);
    }
}
