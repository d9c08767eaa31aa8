/*
 * Provides one lazily created entry point for the authentication calls: version check, token
 * exchange and logout. The private constructor builds a single Retrofit adapter through the
 * inherited staticAdapter and binds each endpoint class to the service that Retrofit generates for
 * it. The public methods forward their arguments and callbacks unchanged to those endpoint
 * objects, so results and errors reach callers only through the supplied callbacks. Callers must
 * go through getInstance to get an instance.
 */
package com.ixlerex.apps.pwm.wealth.api.authentication;

import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.CheckVersion;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.ExchangeToken;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.Logout;
import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Retrofit;

public class AuthenticationApi extends ApiBase
{
	// ---------- Nested Types -----------------------------------------------

	static public class Validation
	{
		/**
		 * Minimum username and password lengths and the bounds for token length, made public so
		 * input can be checked before a request is sent.
		 */
		static public final int MIN_USERNAME_LENGTH = 3;
		static public final int MIN_PASSWORD_LENGTH = 8;
		static public final int MIN_TOKEN_LENGTH = 1;
		static public final int MAX_TOKEN_LENGTH = 10;
	}

	// ---------- Constructor(s) ---------------------------------------------

	private AuthenticationApi()
	{
		// One adapter is shared by all three services, so they use the same base URL and
		// configuration.
		Retrofit retrofit = staticAdapter("https://api.privatebank.example");

		// Each service interface is created from the shared adapter and wrapped by its endpoint
		// class, which holds the request logic.
		logout = new Logout(retrofit.create(Logout.Service.class));
		checkVersion = new CheckVersion(retrofit.create(CheckVersion.Service.class));
		exchangeToken = new ExchangeToken(retrofit.create(ExchangeToken.Service.class));
	}

	// ---------- Public Interface -------------------------------------------

	public synchronized static AuthenticationApi getInstance()
	{
		// The method is synchronized, so concurrent first calls cannot both see null; only one
		// instance, and therefore one adapter, is ever built.
		if(instance == null)
		{
			instance = new AuthenticationApi();
		}

		return instance;
	}

	public void logout(ApiRequest.ClientCallbackEmpty<RequestError> callback)
	{
		logout.execute(callback);
	}

	public void checkVersion(String version, final ApiRequest.ClientCallback<CheckVersion.Result, RequestError> callback)
	{
		checkVersion.execute(version, callback);
	}

	public void exchangeToken(String did, String jwt, String uid, final ApiRequest.ClientCallback<ExchangeToken.Result, RequestError> callback)
	{
		exchangeToken.execute(did, jwt, uid, callback);
	}

	// ---------- Private Implementation -------------------------------------

	// singleton instance
	private static AuthenticationApi instance;

	/**
	 * Assigned only in the constructor and never replaced, so every forwarded call reuses the same
	 * endpoint objects.
	 */
	private final CheckVersion checkVersion;
	private final ExchangeToken exchangeToken;
	private final Logout logout;
}
