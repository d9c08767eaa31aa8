/*
 * Records agreement to the general terms and conditions. execute wraps the given terms id in
 * Parameters, POSTs it as a JSON body to a fixed path, and reports either success or the error to
 * an empty callback. Unlike AcceptPublicationTerms, the path holds no type and the method is POST
 * rather than PUT.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class AcceptTerms extends ApiRequest<AcceptTerms.Service> {
    public AcceptTerms(Service service) {
        super(service);
    }

    public static class Parameters {
        public final String termsId;

        public Parameters(String termsId) {
            this.termsId = termsId;
        }
    }

    public interface Service {
        /**
         * The body is JSON, so the content type is fixed here for every call.
         */
        @Headers("Content-Type: application/json; charset=UTF-8")
        @POST("v2/terms/t&c/agreements")
        Call<java.lang.Void> call(@Body AcceptTerms.Parameters parameters);
    }

    /**
     * The id is not checked here before it is wrapped and sent.
     */
    public void execute(String id, final ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        AcceptTerms.Parameters parameters = new AcceptTerms.Parameters(id);
        process(service.call(parameters), new ApiCallback<java.lang.Void>() {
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
