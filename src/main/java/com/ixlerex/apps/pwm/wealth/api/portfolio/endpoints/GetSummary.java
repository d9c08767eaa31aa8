/*
 * Requests the summary of the filtered accounts in the filter's currency and converts it into a
 * Summary. The path is built from the filter's account ids, and the currency is the only query
 * parameter. Unlike the other converters here, SummaryConverter also receives the raw Response.
 * When conversion throws, the error sent to the caller is built from that response rather than
 * from the exception. Request errors pass through unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonSummary;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.SummaryConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Summary;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class GetSummary extends ApiRequest<GetSummary.Service> {

	public GetSummary(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull final PortfolioFilterState filterStateHolder, @NonNull final ClientCallback<Summary, RequestError> callback) {
		final Map<String, String> params = new HashMap<>();
		params.put("currency", filterStateHolder.getCurrencyCode());
		process(service.call(filterStateHolder.getAccountIds(), params), new ApiCallback<JsonSummary>() {
			@Override
			public void onSuccess(@NonNull final JsonSummary jsonSummary, @NonNull final Response<JsonSummary> response) {
				try {
					final SummaryConverter converter = new SummaryConverter();
					// The converter gets the Response as well as the body, so it can read data
					// that is not in the JSON.
					callback.success(converter.convert(jsonSummary, response));

				} catch (Exception e) {
					// The RequestError is built from response, not from e, so the exception's own
					// message and cause do not reach the caller.
					callback.error(new RequestError(response));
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
		@GET("v1/consolidations/{accountIds}/summary")
		Call<JsonSummary> call(@Path("accountIds") String accountIds, @QueryMap Map<String, String> params);
	}
}
