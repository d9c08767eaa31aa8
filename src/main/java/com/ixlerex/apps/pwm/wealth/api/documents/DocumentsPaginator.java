/*
 * Drives paged loading of documents: the first load asks the API for the chosen types, and later
 * loads follow the next-page URL saved from the previous success. The loading, first-request and
 * next-URL state lives in the Paginator base class. reset stores the types and calls resetFlags
 * before a new sequence. Results and errors go to a DocumentCallback along with the refreshing and
 * showError flags the caller gave.
 */
package com.ixlerex.apps.pwm.wealth.api.documents;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.Paginator;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocuments;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;

import java.util.ArrayList;
import java.util.List;

public class DocumentsPaginator extends Paginator {

    private List<DocumentType> types = new ArrayList<>();

    /**
     * Starts over with the types already stored.
     */
    public void reset() {
        reset(types);
    }

    public void reset(List<DocumentType> types) {
        this.types = types;
        super.resetFlags();
    }

    public void load(boolean refreshing, boolean showError, DocumentCallback callback) {
        loading(true);

        DocumentApi api = DocumentApi.getInstance();
        ApiRequest.ClientCallback<GetDocuments.Result, RequestError> apiCallback =
                getApiCallback(refreshing, showError, callback);

        // When it is not the first request and no next URL is stored, nothing is requested.
        if (isFirstRequest()) {
            api.getDocuments(types, apiCallback);
        } else if (hasNextUrl()) {
            api.getDocuments(nextUrl(), apiCallback);
        }
    }

    private ApiRequest.ClientCallback<GetDocuments.Result, RequestError> getApiCallback(
            boolean refreshing, boolean showError, DocumentCallback callback) {
        return new ApiRequest.ClientCallback<GetDocuments.Result, RequestError>() {
            @Override
            public void success(GetDocuments.Result response) {
                loading(false);
                isFirstRequest(false);
                // An empty page discards the returned link and stores an empty next URL.
                if (response.documents.isEmpty()) {
                    nextUrl("");
                } else {
                    nextUrl(response.nextLink);
                }
                callback.success(response, refreshing);
            }

            @Override
            public void error(RequestError error) {
                // Errors leave the first-request flag and next URL untouched, so the next load
                // asks for the same page again.
                loading(false);
                callback.error(error, refreshing, showError);
            }
        };
    }

    public interface DocumentCallback {
        void success(GetDocuments.Result result, boolean isRefreshing);

        void error(RequestError error, boolean isRefreshing, boolean showError);
    }
}
