/*
 * Ends the current session by sending a DELETE with no body to the sessions path. On success the
 * caller's callback receives no data; on failure it receives the RequestError as reported.
 */
package com.ixlerex.apps.pwm.wealth.api.authentication.endpoints;

import com.ixlerex.apps.pwm.wealth.api.Api;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;

public class Logout extends ApiRequest<Logout.Service>
{
	// ---------- Class Members ----------------------------------------------

	public Logout(Service service)
	{
		super(service);
	}

	// ---------- Nested Types -----------------------------------------------

	public interface Service
	{
		/**
		 * The Void response type means any response body is ignored, so success only signals that
		 * the request completed.
		 */
		@DELETE(Api.Authentication.LOGOUT_PATH)
		Call<Void> call();
	}

	// ---------- Request ----------------------------------------------------

	public void execute(final ApiRequest.ClientCallbackEmpty<RequestError> callback)
	{
		Call<Void> call = service.call();
		process(call, new ApiCallback<Void>()
		{
			@Override
			public void onSuccess(Void result, Response<Void> response)
			{
				// success() takes no arguments, so result and response are not passed on.
				callback.success();
			}

			@Override
			public void onError(RequestError error)
			{
				callback.error(error);
			}
		});
	}
}
