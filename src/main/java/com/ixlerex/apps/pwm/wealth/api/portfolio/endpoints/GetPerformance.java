/*
 * Requests performance periods for the filtered accounts and converts the whole list into a single
 * Performance. The path is built from the filter's account ids, and every request carries
 * expand=series and the filter's currency. The list is converted inside a try block, so a
 * converter exception is turned into a RequestError and sent through callback.error. Errors from
 * the request itself are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPerformancePeriod;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.PerformanceConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class GetPerformance extends ApiRequest<GetPerformance.Service> {

	public GetPerformance(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull final PortfolioFilterState filterStateHolder, @NonNull final ClientCallback<Performance, RequestError> callback) {
		final Map<String, String> params = new HashMap<>();
		// expand is fixed to series on every call; only the currency varies with the filter.
		params.put("expand", "series");
		params.put("currency", filterStateHolder.getCurrencyCode());
		process(service.call(filterStateHolder.getAccountIds(), params), new ApiCallback<List<JsonPerformancePeriod>>() {
			@Override
			public void onSuccess(@NonNull final List<JsonPerformancePeriod> jsonPerformancePeriods, @NonNull final Response<List<JsonPerformancePeriod>> response) {
				try {
					final PerformanceConverter converter = new PerformanceConverter();
					// PerformanceConverter receives the full list at once, so it builds one
					// Performance from all the periods rather than converting them one by one.
					callback.success(converter.convert(jsonPerformancePeriods));

				} catch (Exception e) {
					callback.error(new RequestError(e));
				}
			}

			@Override
			public void onError(@NonNull final RequestError requestError) {
				callback.error(requestError);
			}
		});
	}

	public interface Service {
		@NonNull
		@GET("v1/consolidations/{accountIds}/performances")
		Call<List<JsonPerformancePeriod>> call(@Path("accountIds") String accountIds, @QueryMap Map<String, String> params);
	}
}
