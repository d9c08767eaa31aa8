/*
 * Requests the fixed v2/publication-categories path and forwards the result to the caller
 * unchanged. No converter runs, because the service is declared to return PublicationCategory
 * models directly, so deserialization alone produces the list. Request errors pass straight
 * through to the caller's error method.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetPublicationCategories extends ApiRequest<GetPublicationCategories.Service>
{
    public GetPublicationCategories(Service service)
    {
        super(service);
    }

    public void execute(final ClientCallback<List<PublicationCategory>, RequestError> callback)
    {
        process(service.call(), new ApiCallback<List<PublicationCategory>>()
        {
            @Override
            public void onSuccess(List<PublicationCategory> json, Response<List<PublicationCategory>> response)
            {
                // The list is handed on exactly as deserialized, with no null or empty check.
                callback.success(json);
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
        @GET("v2/publication-categories")
        Call<List<PublicationCategory>> call();
    }
}
