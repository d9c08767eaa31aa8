/*
 * Loads the publication list page by page through PublicationsApi. The current category is kept
 * here, while the loading flag, the first-request flag and the next URL live in the Paginator
 * base. The first load builds parameters from category, search text and screen size, and later
 * loads follow the stored next URL. A wrapping callback updates that state on success or error
 * before forwarding to the caller's PublicationsCallback, so the state is settled by the time the
 * caller sees the result.
 */
package com.ixlerex.apps.pwm.wealth.api.publication;

import android.content.Context;
import android.text.TextUtils;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.Paginator;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.publication.endpoints.GetPublications;
import com.ixlerex.apps.pwm.wealth.api.publication.json.JsonPublication;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;

import java.util.List;

import retrofit2.Call;

public class PublicationsPaginator extends Paginator
{
    /**
     * Starts at ALL, which sends no category filter.
     */
    private Publication.CategoryType category = Publication.CategoryType.ALL;

    /**
     * Keeps the current category and only clears the paging flags.
     */
    public void reset()
    {
        reset(category);
    }

    /**
     * Call this before load to switch category; the new category is read on the next first-page
     * request.
     */
    public void reset(Publication.CategoryType category)
    {
        this.category = category;
        resetFlags();
    }

    public Publication.CategoryType category()
    {
        return category;
    }

    public Call<List<JsonPublication>> load(Context context, boolean isScroll, boolean showRefreshLoading, String search, PublicationsCallback callback)
    {
        // Set before the request starts; the wrapped callback clears it on both success and error.
        loading(true);

        PublicationsApi api = PublicationsApi.getInstance();
        ApiRequest.ClientCallback<GetPublications.Result, RequestError> apiCallback = getApiCallback(isScroll, showRefreshLoading, callback);

        // Search text and screen size are read only here; later pages come from the next URL, so a
        // changed search has no effect until the first-request state is set again.
        if (isFirstRequest())
        {
            Screen.ScreenSize screenSize = new Screen(context).size();
            GetPublications.Parameters parameters = new GetPublications.Parameters();

            // Example: with category ALL and an empty search, the request carries only the
            // dimension parameter.
            if (category != Publication.CategoryType.ALL)
            {
                parameters.category = category.code();
            }

            // TextUtils.isEmpty treats both null and an empty string as empty, so neither adds a
            // search filter.
            if (!TextUtils.isEmpty(search))
            {
                parameters.search = search;
            }

            parameters.dimension = GetPublications.Parameters.getAssetDimensionsType(screenSize);

            return api.getPublications(parameters, apiCallback);
        }
        else if (hasNextUrl())
        {
            return api.getPublications(nextUrl(), apiCallback);
        }

        // With no first request pending and no next URL, nothing is sent and the caller gets null
        // instead of a Call.
        return null;
    }

    /**
     * Captures the two flags so they reach the caller unchanged together with the result.
     */
    private ApiRequest.ClientCallback<GetPublications.Result, RequestError> getApiCallback(final boolean isScroll, final boolean showRefreshLoading, final PublicationsCallback callback)
    {
        return new ApiRequest.ClientCallback<GetPublications.Result, RequestError>()
        {
            @Override
            public void success(GetPublications.Result result)
            {
                PublicationsPaginator.this.loading(false);
                // Cleared only on success, so after a failed first page the next load builds the
                // parameters again.
                PublicationsPaginator.this.isFirstRequest(false);

                // an empty page means there is nothing more to load
                if (result.publications.isEmpty())
                {
                    PublicationsPaginator.this.nextUrl("");
                }
                else
                {
                    // Otherwise the next link from the result becomes the URL for the following
                    // load.
                    PublicationsPaginator.this.nextUrl(result.nextLink);
                }

                callback.success(result, isScroll);
            }

            @Override
            public void error(RequestError error)
            {
                // Leaves the next URL and the first-request flag untouched, so a retry asks for
                // the same page again.
                PublicationsPaginator.this.loading(false);
                callback.error(error, isScroll, showRefreshLoading);
            }
        };
    }

    /**
     * Caller hook; showRefreshLoading is passed only on errors, while isScroll reaches both
     * methods.
     */
    public interface PublicationsCallback
    {
        void success(GetPublications.Result result, boolean isScroll);

        void error(RequestError error, boolean isScroll, boolean showRefreshLoading);
    }
}
