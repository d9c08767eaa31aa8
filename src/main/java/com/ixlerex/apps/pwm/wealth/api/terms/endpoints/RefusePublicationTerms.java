/*
 * Withdraws agreement to one type of publication terms with a DELETE on the same agreements path
 * that AcceptPublicationTerms uses for its PUT, sending no body. execute passes the call to the
 * inherited process and reports either success or the error to an empty callback.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public class RefusePublicationTerms extends ApiRequest<RefusePublicationTerms.Service> {
    public RefusePublicationTerms(Service service) {
        super(service);
    }

    public interface Service {
        @DELETE("v2/terms/{termsType}/agreements")
        Call<java.lang.Void> call(@Path("termsType") String termsType);
    }

    /**
     * type goes into the path, and Retrofit URL-encodes path values, so a type containing a slash
     * is escaped rather than adding a path segment.
     */
    public void execute(String type, final ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        process(service.call(type), new ApiCallback<java.lang.Void>() {
            @Override
            public void onSuccess(java.lang.Void response, Response<java.lang.Void> res) {
                callback.success();
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }
}
