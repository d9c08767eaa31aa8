/*
 * Records agreement to one type of publication terms with a PUT whose path carries the type and
 * whose JSON body carries an id. execute wraps the id in Parameters, hands the prepared call to
 * the inherited process, and maps the outcome onto an empty callback, so the caller learns only of
 * success or gets the error.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class AcceptPublicationTerms extends ApiRequest<AcceptPublicationTerms.Service> {
    public AcceptPublicationTerms(Service service) {
        super(service);
    }

    public static class Parameters {
        public final String termsId;

        public Parameters(String termsId) {
            this.termsId = termsId;
        }
    }

    public interface Service {
        @Headers("Content-Type: application/json; charset=UTF-8")
        @PUT("v2/terms/{termsType}/agreements")
        Call<java.lang.Void> call(@Path("termsType") String termsType, @Body AcceptPublicationTerms.Parameters parameters);
    }

    public void execute(String branchId, String type, final ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        // The branch id is stored under termsId; the type goes into the path only.
        AcceptPublicationTerms.Parameters parameters = new AcceptPublicationTerms.Parameters(branchId);
        process(service.call(type, parameters), new ApiCallback<java.lang.Void>() {
            @Override
            public void onSuccess(java.lang.Void response, Response<java.lang.Void> res) {
                // The response body is Void, so nothing is passed on beyond the success signal.
                callback.success();
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }
}
