/*
 * Builds Retrofit instances that parse JSON bodies with Gson and send every request through the
 * shared client from HttpClientFactory.get(). dynamicAdapter always uses the fixed service.example
 * base URL.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiBase
{
    protected Retrofit staticAdapter(String url)
    {
        Retrofit.Builder adapter = new Retrofit.Builder();
        adapter.baseUrl(url);
        adapter.addConverterFactory(GsonConverterFactory.create());
        adapter.client(HttpClientFactory.get());

        return adapter.build();
    }

    protected Retrofit dynamicAdapter()
    {
        return staticAdapter("https://service.example/");
    }
}
