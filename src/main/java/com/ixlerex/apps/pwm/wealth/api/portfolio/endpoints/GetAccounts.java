/*
 * Fetches the user's accounts with one GET to v1/accounts and returns domain Account objects
 * instead of JSON ones. execute hands the Retrofit call and an adapter callback to the inherited
 * process method. On success the adapter converts the whole list with AccountConverter; on failure
 * it passes the RequestError to the caller unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints;

import androidx.annotation.NonNull;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonAccount;
import com.ixlerex.apps.pwm.wealth.converters.portfolio.AccountConverter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetAccounts extends ApiRequest<GetAccounts.Service> {

	public GetAccounts(@NonNull final Service service) {
		super(service);
	}

	public void execute(@NonNull final ClientCallback<List<Account>, RequestError> callback) {
		process(service.call(), new ApiCallback<List<JsonAccount>>() {
			@Override
			public void onSuccess(@NonNull final List<JsonAccount> jsonAccounts, @NonNull final Response<List<JsonAccount>> response) {
				// A new converter is made for each response, so no converter instance is shared
				// between requests.
				final AccountConverter converter = new AccountConverter();
				callback.success(converter.fromJsonList(jsonAccounts));
			}

			@Override
			public void onError(@NonNull final RequestError requestError) {
				callback.error(requestError);
			}
		});
	}

	public interface Service {
		@NonNull
		@GET("v1/accounts")
		Call<List<JsonAccount>> call();
	}
}
