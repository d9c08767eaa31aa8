/*
 * Single shared entry point for publication requests. The private constructor builds one endpoint
 * object per request type on two Retrofit adapters, and the public methods only forward to those
 * objects. The list endpoint sits on the adapter built with BASE_URL, while single-publication and
 * category lookups use the dynamic adapter. Results come back through ApiRequest.ClientCallback;
 * only the list calls also hand back the Retrofit Call.
 */
package com.ixlerex.apps.pwm.wealth.api.publication;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublication;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublicationCategories;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublications;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class PublicationsApi extends ApiBase
{
    public static final int MIN_CHARS_FILTER = 2;
    /**
     * Base address given only to the static adapter; the dynamic adapter is built without it.
     */
    private static final String BASE_URL = "https://api.publications.example";

    private final GetPublications getPublications;
    private final GetPublication getPublication;
    private final GetPublicationCategories getPublicationCategories;

    private static PublicationsApi instance;

    /**
     * Private, so getInstance is the only place an instance is created, and both adapters are
     * built once for the first caller.
     */
    private PublicationsApi()
    {
        Retrofit staticAdapter = staticAdapter(BASE_URL);
        Retrofit dynamicAdapter = dynamicAdapter();

        getPublications = new GetPublications(staticAdapter.create(GetPublications.Service.class));
        getPublication = new GetPublication(dynamicAdapter.create(GetPublication.Service.class));
        getPublicationCategories = new GetPublicationCategories(dynamicAdapter.create(GetPublicationCategories.Service.class));
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances
     * with separate adapters.
     */
    public static synchronized PublicationsApi getInstance()
    {
        if (instance == null)
        {
            instance = new PublicationsApi();
        }

        return instance;
    }

    /**
     * First-page request built from filter parameters; it returns the Retrofit Call so the caller
     * can keep or cancel it.
     */
    public Call<List<JsonPublication>> getPublications(GetPublications.Parameters parameters, ApiRequest.ClientCallback<GetPublications.Result, RequestError> callback)
    {
        return getPublications.execute(parameters, callback);
    }

    /**
     * Same endpoint driven by a full URL, which the paginator uses to follow a next-page link
     * instead of rebuilding parameters.
     */
    public Call<List<JsonPublication>> getPublications(String url, ApiRequest.ClientCallback<GetPublications.Result, RequestError> callback)
    {
        return getPublications.execute(url, callback);
    }

    /**
     * Returns nothing, so this request gives the caller no Call handle to cancel.
     */
    public void getPublication(String id, ApiRequest.ClientCallback<Publication, RequestError> callback)
    {
        getPublication.execute(id, callback);
    }

    public void getPublicationCategories(ApiRequest.ClientCallback<List<PublicationCategory>, RequestError> callback)
    {
        getPublicationCategories.execute(callback);
    }
}
