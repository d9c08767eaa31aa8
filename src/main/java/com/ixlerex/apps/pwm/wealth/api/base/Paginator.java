package com.ixlerex.apps.pwm.wealth.api.base;

import android.text.TextUtils;

/**
 * More pages may load only once the first request is done, a next URL is known and no load is
 * running.
 */
public class Paginator
{
    private boolean isFirstRequest = true;
    private String nextUrl = "";
    private boolean loadingData = false;

    /**
     * Reset the whole paginator
     */
    public void resetFlags()
    {
        isFirstRequest = true;
        nextUrl = "";
        loadingData = false;
    }

    /**
     * Flag to know if we can continue paging data
     * @return true if we can continue requesting more data
     */
    public final synchronized boolean canLoadMore()
    {
        // For example, after a first page with a next link and loading false, this returns true. A
        // null or empty nextUrl stops paging.
        return !isFirstRequest && !TextUtils.isEmpty(nextUrl) && !loadingData;
    }

    /**
     * Flag to know if we are currently loading data
     * @param isLoading is the data being loaded?
     */
    protected synchronized void loading(boolean isLoading)
    {
        loadingData = isLoading;
    }

    protected boolean isFirstRequest()
    {
        return isFirstRequest;
    }

    protected void isFirstRequest(boolean firstRequest)
    {
        isFirstRequest = firstRequest;
    }

    protected boolean hasNextUrl()
    {
        return !TextUtils.isEmpty(nextUrl);
    }

    protected String nextUrl()
    {
        return nextUrl;
    }

    protected void nextUrl(String url)
    {
        nextUrl = url;
    }
}
