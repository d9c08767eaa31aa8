/*
 * Loads access requests page by page, using the pagination state inherited from Paginator. load
 * marks the paginator as loading, then fetches either the first page or the stored next URL
 * through the SecurityApi singleton. On success the callback records that the first request is
 * done and stores the next link. Both outcomes clear the loading flag before the caller's callback
 * runs.
 */
package com.ixlerex.apps.pwm.wealth.api.security;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.Paginator;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.security.endpoints.GetAccessRequests;

public class AccessRequestsPaginator extends Paginator
{
    public void load(final boolean append, final boolean showLoading, final AccessRequestsCallback callback)
    {
        loading(true);

        SecurityApi securityApi = SecurityApi.getInstance();
        ApiRequest.ClientCallback<GetAccessRequests.Result, RequestError> apiCallback = getApiCallback(append, showLoading, callback);

        // When this is not the first request and there is no next URL, no request is made and the
        // loading flag set above stays true.
        if (isFirstRequest())
        {
            securityApi.getAccessRequest(apiCallback);
        }
        else if (hasNextUrl())
        {
            securityApi.getAccessRequest(nextUrl(), apiCallback);
        }
    }

    private ApiRequest.ClientCallback<GetAccessRequests.Result, RequestError> getApiCallback(final boolean append, final boolean showLoading, final AccessRequestsCallback callback)
    {
        return new ApiRequest.ClientCallback<GetAccessRequests.Result, RequestError>()
        {
            @Override
            public void success(GetAccessRequests.Result data)
            {
                loading(false);
                isFirstRequest(false);

                // An empty page stores the empty string as the next URL instead of the link the
                // server sent.
                if (data.accessRequests.isEmpty())
                {
                    nextUrl("");
                }
                else
                {
                    nextUrl(data.nextLink);
                }

                callback.success(data, append);
            }

            @Override
            public void error(RequestError error)
            {
                // showLoading reaches the caller only on this error path, while success passes
                // back append alone.
                loading(false);
                callback.error(error, append, showLoading);
            }
        };
    }

    public interface AccessRequestsCallback
    {
        void success(GetAccessRequests.Result result, boolean append);

        void error(RequestError error, boolean append, boolean showLoading);
    }
}
