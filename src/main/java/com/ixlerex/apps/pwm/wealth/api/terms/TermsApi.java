/*
 * Single entry point for the terms endpoints: one lazily created shared instance builds one
 * Retrofit adapter, creates a service per endpoint from it, and forwards each public call to the
 * matching endpoint object along with the caller's callback. Every public method returns void, and
 * the outcome reaches the caller only through the callback it passed in. The endpoint objects are
 * built once in the constructor and held in final fields, so every caller of the instance shares
 * them.
 */
package com.ixlerex.apps.pwm.wealth.api.terms;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.AcceptPublicationTerms;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.AcceptTerms;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetAcceptedTerms;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetDefaultTerms;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetPublicationTerms;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.GetTermsDocument;
import com.ixlerex.apps.pwm.wealth.api.terms.endpoints.RefusePublicationTerms;
import com.ixlerex.apps.pwm.wealth.model.terms.PublicationTerms;
import com.ixlerex.apps.pwm.wealth.model.terms.Terms;
import com.ixlerex.apps.pwm.wealth.model.terms.TermsStatus;

import java.util.List;

import retrofit2.Retrofit;

public class TermsApi extends ApiBase {
    /**
     * Set once by getInstance and then kept; it is only read and written inside that synchronized
     * method.
     */
    private static TermsApi instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and each build an instance
     * with its own adapter.
     */
    public static synchronized TermsApi getInstance() {
        if (instance == null) {
            instance = new TermsApi();
        }
        return instance;
    }

    /**
     * GetAcceptedTerms sends the constant's name as the status query value, so PENDING becomes
     * status=PENDING; renaming a constant changes the request.
     */
    public enum TermsStatusType {
        ACCEPTED,
        PENDING
    }

    private final GetDefaultTerms getDefaultTerms;
    private final GetAcceptedTerms getAcceptedTerms;
    private final GetTermsDocument getTermsDocument;
    private final AcceptTerms acceptTerms;
    private final GetPublicationTerms getPublicationTerms;
    private final AcceptPublicationTerms acceptPublicationTerms;
    private final RefusePublicationTerms refusePublicationTerms;


    /**
     * Private, so instances come only from getInstance; all seven endpoints share the single
     * adapter and its base address.
     */
    private TermsApi() {
        Retrofit adapter = staticAdapter("https://api.privatebank.example");
        getDefaultTerms = new GetDefaultTerms(adapter.create(GetDefaultTerms.Service.class));
        getAcceptedTerms = new GetAcceptedTerms(adapter.create(GetAcceptedTerms.Service.class));
        getTermsDocument = new GetTermsDocument(adapter.create(GetTermsDocument.Service.class));
        acceptTerms = new AcceptTerms(adapter.create(AcceptTerms.Service.class));
        getPublicationTerms = new GetPublicationTerms(adapter.create(GetPublicationTerms.Service.class));
        acceptPublicationTerms = new AcceptPublicationTerms(adapter.create(AcceptPublicationTerms.Service.class));
        refusePublicationTerms = new RefusePublicationTerms(adapter.create(RefusePublicationTerms.Service.class));
    }

    public void getDefaultTerms(ApiRequest.ClientCallback<Terms, RequestError> callback) {
        getDefaultTerms.execute(callback);
    }

    /**
     * The status argument picks accepted or pending records. Only the first entry of the returned
     * list reaches the callback, and an empty list is reported as an error.
     */
    public void getTermsByStatus(TermsStatusType status, ApiRequest.ClientCallback<TermsStatus, RequestError> callback) {
        getAcceptedTerms.execute(status, callback);
    }

    /**
     * Both document lookups yield a title and body pair. Here the id is filled into a path
     * template, while getTermsDocumentByUrl requests the given address as is.
     */
    public void getTermsDocumentById(String id, ApiRequest.ClientCallback<GetTermsDocument.Result, RequestError> callback) {
        getTermsDocument.executeById(id, callback);
    }

    public void getTermsDocumentByUrl(String url, ApiRequest.ClientCallback<GetTermsDocument.Result, RequestError> callback) {
        getTermsDocument.executeByUrl(url, callback);
    }

    public void acceptTerms(String id, ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        acceptTerms.execute(id, callback);
    }

    public void getPublicationTerms(ApiRequest.ClientCallback<List<PublicationTerms>, RequestError> callback) {
        getPublicationTerms.execute(callback);
    }

    /**
     * The branchId travels in the request body as termsId, while type only selects the path
     * segment.
     */
    public void acceptPublicationTerms(String branchId, String type, ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        acceptPublicationTerms.execute(branchId, type, callback);
    }

    /**
     * Refusing needs only the type; unlike acceptance, it sends no body and no branch id.
     */
    public void refusePublicationTerms(String type, ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        refusePublicationTerms.execute(type, callback);
    }
}
