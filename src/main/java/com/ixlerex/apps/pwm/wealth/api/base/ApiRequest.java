/*
 * Base for API classes that wrap a Retrofit service interface S. Subclasses get Call objects from
 * the service and hand them to process, which enqueues each call and reports the outcome to an
 * ApiCallback. A 2xx response yields onSuccess with the parsed body. Other status codes, transport
 * failures and exceptions thrown while enqueuing become a RequestError passed to onError.
 * getHeaderLinks reads the pagination URLs from a response's Link header.
 */
package com.ixlerex.apps.pwm.wealth.api.base;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("Convert2Diamond")
public abstract class ApiRequest<S>
{
    public static final String MIME_TYPE_CSV = "text/csv";
    public static final String MIME_TYPE_PDF = "application/pdf";
    public static final String MIME_TYPE_PPT = "application/vnd.ms-powerpointtd";
    public static final String MIME_TYPE_DOC = "application/msword";
    public static final String MIME_TYPE_XLS = "application/vnd.ms-excel";

    protected static final String TYPE_JSON_UTF8 = "application/json; charset=UTF-8";
    protected static final String CONTENT_TYPE_JSON = "Content-Type: " + ApiRequest.TYPE_JSON_UTF8;

    protected final S service;

    protected ApiRequest(S service)
    {
        this.service = service;
    }

    /**
     * Each call reaches at most one of onSuccess or onError. An IOException whose message contains
     * "Canceled" reaches neither, so callers must not wait on a result after cancelling.
     */
    protected <T> void process(final Call<T> call, final ApiCallback<T> callback)
    {
        try
        {
            call.enqueue(new Callback<T>()
            {
                @Override
                public void onResponse(Call<T> call, Response<T> response)
                {
                    // isSuccessful covers codes 200 to 299. A 204, for example, still goes to
                    // onSuccess, with a body that may be null.
                    if (response.isSuccessful())
                    {
                        callback.onSuccess(response.body(), response);
                    }
                    else
                    {
                        // Codes such as 401, 403 or 500 are turned into a RequestError type from
                        // the status code.
                        callback.onError(new RequestError(response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable throwable)
                {
                    // we do not want to capture this exception, because it was triggered in purpose (request cancelled)
                    boolean ignore = throwable instanceof IOException && throwable.getMessage() != null && throwable.getMessage().contains("Canceled");

                    if (!ignore)
                    {
                        callback.onError(new RequestError(throwable));
                    }
                }
            });
        }
        catch (Exception e)
        {
            // enqueue can throw synchronously, for example when the same Call was already
            // executed. That is reported through onError instead of reaching the caller.
            callback.onError(new RequestError(e));
        }
    }

    /**
     * A response without a Link header gives an empty map, whose next() and prev() return null.
     */
    protected HeaderLinks getHeaderLinks(Response<?> response)
    {
        return new HeaderLinks(response.headers().get("Link"));
    }

    public interface ApiCallback<R>
    {
        void onSuccess(R model, Response<R> response);

        void onError(RequestError error);
    }

    public interface ClientCallback<S, T>
    {
        void success(S response);

        void error(T error);
    }

    public interface ClientCallbackEmpty<T>
    {
        void success();

        void error(T error);
    }
}
