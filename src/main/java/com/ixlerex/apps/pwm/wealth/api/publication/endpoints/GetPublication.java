/*
 * Fetches a single publication from an absolute URL and hands the caller a converted Publication
 * model. execute passes the Retrofit call to the inherited process method along with an adapter
 * callback. On success the JSON is converted with PublicationConverter. On failure, whether from
 * the request or from conversion, the caller receives a RequestError.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.converters.publication.PublicationConverter;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class GetPublication extends ApiRequest<GetPublication.Service>
{
    public GetPublication(Service service)
    {
        super(service);
    }

    public void execute(String url, ClientCallback<Publication, RequestError> callback)
    {
        process(service.call(url), new ApiCallback<JsonPublication>()
        {
            @Override
            public void onSuccess(JsonPublication json, Response<JsonPublication> response)
            {
                // Any exception thrown by the converter is wrapped in a RequestError, so
                // conversion failures reach the caller through the same error method as request
                // failures.
                try
                {
                    Publication publication = new PublicationConverter().convert(json);
                    callback.success(publication);
                }
                catch (Exception e)
                {
                    RequestError error = new RequestError(e);
                    callback.error(error);
                }
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        });
    }

    public interface Service
    {
        @GET
        Call<JsonPublication> call(@Url String url);
    }
}
