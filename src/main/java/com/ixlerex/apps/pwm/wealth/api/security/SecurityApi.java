/*
 * Lazily created singleton that builds one Retrofit adapter for a fixed base URL and exposes the
 * access-request endpoint through it. Because getInstance is synchronized, concurrent first calls
 * still create only one instance. Both getAccessRequest overloads delegate to the same
 * GetAccessRequests object, one for the first page and one for a full next-page URL.
 */
package com.ixlerex.apps.pwm.wealth.api.security;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.security.endpoints.GetAccessRequests;

import retrofit2.Retrofit;

public class SecurityApi extends ApiBase
{
    private static SecurityApi instance = null;

    private final GetAccessRequests getAccessRequests;

    private SecurityApi()
    {
        Retrofit adapter = staticAdapter("https://api.example");
        getAccessRequests = new GetAccessRequests(adapter.create(GetAccessRequests.Service.class));
    }

    public static synchronized SecurityApi getInstance()
    {
        if (instance == null)
        {
            instance = new SecurityApi();
        }

        return instance;
    }

    public void getAccessRequest(ApiRequest.ClientCallback<GetAccessRequests.Result, RequestError> callback)
    {
        getAccessRequests.execute(callback);
    }

    public void getAccessRequest(String url, ApiRequest.ClientCallback<GetAccessRequests.Result, RequestError> callback)
    {
        getAccessRequests.execute(url, callback);
    }
}
