/*
 * Fetches the bookings that belong to one transaction with a GET to v1/bookings, sending the id as
 * the transactionId query parameter. On success the JSON list is converted with BookingConverter
 * and passed to the caller. Request errors are forwarded unchanged. No header links are read, so
 * the caller gets only this one response and no link to a further page.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBooking;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.BookingConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class GetBookingsByTransaction extends ApiRequest<GetBookingsByTransaction.Service> {

	public GetBookingsByTransaction(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull final String transactionId, @NonNull final ClientCallback<List<Booking>, RequestError> callback) {
		// The id goes into the query string: an id of T1 requests v1/bookings?transactionId=T1.
		final Map<String, String> params = new HashMap<>();
		params.put("transactionId", transactionId);

		process(service.call(params), new ApiCallback<List<JsonBooking>>() {
			@Override
			public void onSuccess(@NonNull final List<JsonBooking> jsonBookings, @NonNull final Response<List<JsonBooking>> response) {
				final BookingConverter converter = new BookingConverter();
				callback.success(converter.fromJsonList(jsonBookings));
			}

			@Override
			public void onError(@NonNull final RequestError requestError) {
				callback.error(requestError);
			}
		});
	}

	public interface Service {
		@NonNull
		@GET("v1/bookings")
		Call<List<JsonBooking>> call(@QueryMap Map<String, String> params);
	}
}
