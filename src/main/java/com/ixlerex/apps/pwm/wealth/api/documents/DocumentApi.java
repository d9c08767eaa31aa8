/*
 * Lazily created singleton that builds one Retrofit adapter, creates the documents-list and
 * document-types endpoints on it and forwards each public call to the matching endpoint with the
 * caller's callback. The list can be requested either as a first page filtered by types or as a
 * later page from a URL, which is how the paginator fetches later pages.
 */
package com.ixlerex.apps.pwm.wealth.api.documents;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocumentType;
import com.ixlerex.apps.pwm.wealth.api.documents.endpoints.GetDocuments;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;

import java.util.List;

import retrofit2.Retrofit;

public class DocumentApi extends ApiBase {

    private static DocumentApi instance;

    private final GetDocuments getDocuments;
    private final GetDocumentType getDocumentType;

    private DocumentApi() {
        Retrofit staticRetrofit = staticAdapter("https://api.wealthapp.example");
        getDocuments = new GetDocuments(staticRetrofit.create(GetDocuments.Service.class));
        getDocumentType = new GetDocumentType(staticRetrofit.create(GetDocumentType.Service.class));
    }

    /**
     * Synchronized so one instance is shared across threads.
     */
    public synchronized static DocumentApi getInstance() {
        if (instance == null) {
            instance = new DocumentApi();
        }
        return instance;
    }

    /**
     * First page: the types are turned into a comma-joined query by the endpoint.
     */
    public void getDocuments(List<DocumentType> types,
                             ApiRequest.ClientCallback<GetDocuments.Result, RequestError> callback) {
        getDocuments.execute(types, callback);
    }

    /**
     * Fetches a page from a URL used as given, such as a previous Result.nextLink.
     */
    public void getDocuments(String url,
                             ApiRequest.ClientCallback<GetDocuments.Result, RequestError> callback) {
        getDocuments.execute(url, callback);
    }

    public void getDocumentType(ApiRequest.ClientCallback<GetDocumentType.Result, RequestError> callback) {
        getDocumentType.execute(callback);
    }

}
