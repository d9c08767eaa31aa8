/*
 * Requests a breakdown of the filtered accounts under one classification scheme and converts it to
 * a Breakdown. The path joins the filter's account ids with the scheme's type string. The query
 * carries the currency and, only when positive, a segment limit. Conversion runs inside a try
 * block, so an exception thrown there reaches the caller through callback.error instead of
 * escaping the response handler. Request errors pass through unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonBreakdown;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.BreakdownConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Breakdown;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class GetBreakdown extends ApiRequest<GetBreakdown.Service> {

	public GetBreakdown(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull PortfolioApi.ClassScheme class_scheme_type, @NonNull final PortfolioFilterState filterStateHolder, int segmentsLimit, @NonNull final ClientCallback<Breakdown, RequestError> callback) {
		final Map<String, String> params = new HashMap<>();
		params.put("currency", filterStateHolder.getCurrencyCode());
		// Only a positive limit is sent: 5 adds segmentsLimit=5, while 0 or a negative value
		// leaves the parameter out.
		if(segmentsLimit > 0)
			params.put("segmentsLimit", String.valueOf(segmentsLimit));
		process(service.call(filterStateHolder.getAccountIds(), class_scheme_type.getType(), params), new ApiCallback<JsonBreakdown>() {
			@Override
			public void onSuccess(@NonNull final JsonBreakdown jsonBreakdown, @NonNull final Response<JsonBreakdown> response) {
				try {
					final BreakdownConverter converter = new BreakdownConverter();
					callback.success(converter.convert(jsonBreakdown));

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
		@GET("v1/consolidations/{accountIds}/breakdowns/{classScheme}")
		Call<JsonBreakdown> call(@Path("accountIds") String accountIds, @Path("classScheme") String classScheme, @QueryMap Map<String, String> params);
	}
}
