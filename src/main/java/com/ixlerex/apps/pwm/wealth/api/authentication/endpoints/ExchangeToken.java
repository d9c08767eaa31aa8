/*
 * Trades the did, jwt and uid values, plus a fixed aid, for a session by sending them as a JSON
 * body in a POST to the sessions path. The response is read into Result, which holds an
 * authentication level and a user picture id, and is passed to the caller unchanged; errors are
 * forwarded the same way. This uses the same path that Logout sends DELETE to.
 */
package com.ixlerex.apps.pwm.wealth.api.authentication.endpoints;

import com.ixlerex.apps.pwm.wealth.api.Api;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ExchangeToken extends ApiRequest<ExchangeToken.Service>
{
	// ---------- Class Members ----------------------------------------------

	public ExchangeToken(Service service)
	{
		super(service);
	}

	// ---------- Nested Types -----------------------------------------------

	public interface Service
	{
		/**
		 * The content type is declared explicitly so the server reads the body as UTF-8 JSON.
		 */
		@Headers( "Content-Type: application/json; charset=UTF-8" )
		@POST(Api.Authentication.EXCHANGE_TOKEN_PATH)
		Call<Result> call(@Body Parameters data);
	}

	public static class Parameters
	{
		/**
		 * Every Parameters instance has the same aid; only did, jwt and uid change from one call
		 * to the next.
		 */
		public final String aid = "YOUR_APP_ID";
		public final String did;
		public final String jwt;
		public final String uid;

		public Parameters(String did, String jwt, String uid)
		{
			this.did = did;
			this.jwt = jwt;
			this.uid = uid;
		}
	}

	public static class Result
	{
		public final int authenticationLevel;
		public final String userPicUniqueId;

		public Result(int authenticationLevel, String userPicUniqueId)
		{
			this.authenticationLevel = authenticationLevel;
			this.userPicUniqueId = userPicUniqueId;
		}
	}

	// ---------- Request ----------------------------------------------------

	public void execute(String did, String jwt, String uid, final ApiRequest.ClientCallback<Result, RequestError> callback)
	{
		// A new Parameters body is built for each call from the caller's values.
		Call<Result> call = service.call(new Parameters(did, jwt, uid));
		process(call, new ApiCallback<Result>()
		{
			@Override
			public void onSuccess(Result result, Response<Result> response)
			{
				// The result is passed on without any check or conversion.
				callback.success(result);
			}

			@Override
			public void onError(RequestError error)
			{
				callback.error(error);
			}
		});
	}
}
