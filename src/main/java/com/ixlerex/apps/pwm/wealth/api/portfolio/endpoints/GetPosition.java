/*
 * Fetches one position of a given account and converts it into a Position. The request path takes
 * the account's id and the position id. On success the converter is given the JSON position, a map
 * holding just that account and the account's currency. A converter exception is wrapped in a
 * RequestError, and request errors are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPosition;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.PositionConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class GetPosition extends ApiRequest<GetPosition.Service> {

	public GetPosition(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull final Account account, @NonNull final String positionId, @NonNull final ClientCallback<Position, RequestError> callback) {

		// The whole Account is taken, not just its id, because the success path also needs the
		// account object and its currency.
		process(service.call(account.getId(), positionId), new ApiCallback<JsonPosition>() {
			@Override
			public void onSuccess(@NonNull final JsonPosition jsonPosition, @NonNull final Response<JsonPosition> response) {
				try {
					// PositionConverter expects a map keyed by account id; here it holds only the
					// account whose id built the request path, so a position naming any other
					// account id finds no entry.
					final Map<String, Account> accounts = new HashMap<>();
					accounts.put(account.getId(), account);
					final PositionConverter converter = new PositionConverter();
					callback.success(converter.convert(jsonPosition, accounts, account.getCurrency()));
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
		@GET("v1/accounts/{accountId}/positions/{positionId}")
		Call<JsonPosition> call(@Path("accountId") String accountId, @Path("positionId") String positionId);
	}
}
