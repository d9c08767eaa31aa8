/*
 * Loads pages of publications and returns each page as Publication models together with the link
 * to the next page. A first page is requested from the v2/publications path with query options
 * built by Parameters, and later pages come from a full URL. Both execute overloads share one
 * adapter callback, which converts the JSON list and reads the next link from the response
 * headers. Each overload returns its Retrofit Call, which the caller can hold, for example to
 * cancel it.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.endpoints;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.HeaderLinks;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.converters.publication.PublicationConverter;
import com.ixlerex.apps.pwm.wealth.model.publication.Asset;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetPublications extends ApiRequest<GetPublications.Service>
{
    public GetPublications(Service service)
    {
        super(service);
    }

    /**
     * The query map is built from parameters at call time, so changing the Parameters object after
     * this returns does not affect the request.
     */
    public Call<List<JsonPublication>> execute(Parameters parameters, ClientCallback<Result, RequestError> callback)
    {
        Call<List<JsonPublication>> call = service.call(parameters.query());
        process(call, getCallback(callback));
        return call;
    }

    /**
     * Takes a full URL, such as the nextLink of an earlier Result, in place of the fixed path and
     * query options.
     */
    public Call<List<JsonPublication>> execute(String url, ClientCallback<Result, RequestError> callback)
    {
        Call<List<JsonPublication>> call = service.call(url);
        process(call, getCallback(callback));
        return call;
    }

    private ApiCallback<List<JsonPublication>> getCallback(final ClientCallback<Result, RequestError> callback)
    {
        return new ApiCallback<List<JsonPublication>>()
        {
            @Override
            public void onSuccess(List<JsonPublication> json, Response<List<JsonPublication>> response)
            {
                processSuccessResponse(json, response, callback);
            }

            @Override
            public void onError(RequestError error)
            {
                callback.error(error);
            }
        };
    }

    private void processSuccessResponse(List<JsonPublication> json, Response<List<JsonPublication>> response, ClientCallback<Result, RequestError> callback)
    {
        // The next-page link comes from the response headers through the inherited getHeaderLinks,
        // not from the JSON body.
        HeaderLinks headerLinks = getHeaderLinks(response);

        PublicationConverter publicationConverter = new PublicationConverter();
        List<Publication> publications = publicationConverter.fromJsonList(json);

        callback.success(new Result(publications, headerLinks.next()));
    }

    public interface Service
    {
        @GET("v2/publications")
        Call<List<JsonPublication>> call(@QueryMap Map<String, String> options);

        @GET
        Call<List<JsonPublication>> call(@Url String url);
    }

    /**
     * Each field left null is left out of the query map, so with all three null the request
     * carries no query options.
     */
    public static class Parameters
    {
        public String category = null;
        public Asset.Dimension dimension = null;
        public String search = null;

        public Map<String, String> query()
        {
            Map<String, String> result = new HashMap<>();

            if (category != null)
            {
                result.put("category", category);
            }

            if (dimension != null)
            {
                // The value is the dimension's toString result followed by ",none", so two values
                // travel in one comma-separated parameter.
                result.put("assetDimensions", String.format("%s,none", String.valueOf(dimension)));
            }

            if (search != null)
            {
                result.put("q", search);
            }

            return result;
        }

        /**
         * Returns the largest dimension whose threshold the screen exceeds in width or height, and
         * each larger threshold is checked only after the smaller one passed. For example, 800x480
         * exceeds 384 and 640 in width, so it reaches MEDIUM, but it exceeds neither 960 nor 600,
         * so it stays MEDIUM. A screen of 384x240 exceeds nothing and stays TINY.
         */
        public static Asset.Dimension getAssetDimensionsType(Screen.ScreenSize screenSize)
        {
            Asset.Dimension result = Asset.Dimension.ASSET_DIMENSIONS_TINY;

            if ((screenSize.width() > 384) || (screenSize.height() > 240))
            {
                result = Asset.Dimension.ASSET_DIMENSIONS_SMALL;

                if ((screenSize.width() > 640) || (screenSize.height() > 400))
                {
                    result = Asset.Dimension.ASSET_DIMENSIONS_MEDIUM;

                    if ((screenSize.width() > 960) || (screenSize.height() > 600))
                    {
                        result = Asset.Dimension.ASSET_DIMENSIONS_LARGE;
                    }
                }
            }

            return result;
        }
    }

    public static class Result
    {
        public final List<Publication> publications;
        public final String nextLink;

        /**
         * The single-argument form sets nextLink to the empty string rather than null.
         */
        public Result(List<Publication> publications)
        {
            this(publications, "");
        }

        public Result(List<Publication> publications, String nextLink)
        {
            this.publications = publications;
            this.nextLink = nextLink;
        }
    }
}
