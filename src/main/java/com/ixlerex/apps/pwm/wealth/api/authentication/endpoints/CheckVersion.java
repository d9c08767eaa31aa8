/*
 * Asks the server whether the given app version is still supported on Android and turns the reply
 * into a Result holding validity and remaining days. execute sends the platform and version as
 * query parameters. On success it compares the expiration date from the response body with the
 * server's Date header, so the result depends on the server's clock and not the device's. Errors
 * go to the caller's callback unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.authentication.endpoints;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.Api;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class CheckVersion extends ApiRequest<CheckVersion.Service>
{
	// ---------- Class Members ----------------------------------------------

	public CheckVersion(Service service)
	{
		super(service);
	}

	// ---------- Nested Types -----------------------------------------------

	public interface Service
	{
		@GET(Api.Authentication.CHECK_VERSION_PATH)
		Call<VersionInfo> call(@QueryMap Map<String, String> params);
	}

	public static class VersionInfo
	{
		/**
		 * Sent as the platform query value; the platform field of the response is not read.
		 */
		private static final String PLATFORM_ANDROID = "ANDROID";

		private String platform = "";
		private String version = "";
		/**
		 * Starts as an empty string, which getExpirationDate treats the same as a missing value.
		 */
		private String expiresAt = "";

		public DateTime getExpirationDate()
		{
			// TextUtils.isEmpty is true for both null and "", so either case yields no expiration
			// date.
			if(!TextUtils.isEmpty(expiresAt))
			{
				return DateFormat.getServerDate(expiresAt);
			}

			return null;
		}
	}

	public static class Result
	{
		public final boolean valid;
		public final int remainingDays;

		public Result(boolean valid, int remainingDays)
		{
			this.valid = valid;
			this.remainingDays = remainingDays;
		}

		public boolean outdated()
		{
			// Outdated when invalid or when any days remain before expiry: Result(true, 5) is
			// outdated, while Result(true, 0) from missing dates is not.
			return !valid || (remainingDays > 0);
		}
	}

	// ---------- Request ----------------------------------------------------

	public void execute(String version, final ApiRequest.ClientCallback<Result, RequestError> callback)
	{
		Map<String, String> params = new HashMap<>();
		params.put("platform", VersionInfo.PLATFORM_ANDROID);
		params.put("version", version);

		Call<VersionInfo> call = service.call(params);
		process(call, new ApiCallback<VersionInfo>()
		{
			@Override
			public void onSuccess(VersionInfo result, Response<VersionInfo> response)
			{
				DateTime serverDate = getServerDate(response);
				DateTime expirationDate = result.getExpirationDate();

				if((serverDate != null) && (expirationDate != null))
				{
					final long difference = expirationDate.getMillis() - serverDate.getMillis();
					// TimeUnit.convert truncates toward zero, so 36 hours gives 1 day, 20 hours
					// gives 0, and minus 36 hours gives -1.
					final int differenceInDays = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

					// Zero counts as expired, so less than a full day left already makes the
					// version invalid; Math.abs turns -3 into 3 days since expiry.
					if(differenceInDays <= 0)
					{
						callback.success(new Result(false, Math.abs(differenceInDays)));
					}
					else
					{
						callback.success(new Result(true, differenceInDays));
					}
				}
				else
				{
					// When either date is missing or fails to parse, the version is treated as
					// valid with 0 days, so outdated() returns false.
					callback.success(new Result(true, 0));
				}
			}

			@Override
			public void onError(RequestError error)
			{
				callback.error(error);
			}
		});
	}

	private DateTime getServerDate(Response<VersionInfo> response)
	{
		// The HTTP Date header; if the header is absent the method returns null, which makes
		// onSuccess take the fallback branch.
		String dateString = response.headers().get("Date");
		if(dateString != null)
		{
			return DateFormat.getRequestHeaderDate(dateString);
		}

		return null;
	}
}
