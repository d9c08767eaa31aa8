/*
 * Fetches terms status records filtered by one status value and hands the caller only one of them.
 * execute builds a one-entry query map, passes the call to the inherited process, and on success
 * unwraps the list.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.terms.TermsApi;
import com.ixlerex.apps.pwm.wealth.model.terms.TermsStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class GetAcceptedTerms extends ApiRequest<GetAcceptedTerms.Service> {

    public GetAcceptedTerms(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v2/terms/t&c/agreements")
        Call<List<TermsStatus>> call(@QueryMap Map<String, String> parameters);
    }

    /**
     * status must not be null, because status.toString() would throw before any request is made.
     */
    public void execute(TermsApi.TermsStatusType status, final ApiRequest.ClientCallback<TermsStatus, RequestError> callback) {
        Map<String, String> parameters;

        // A fresh map is built for each call, so concurrent calls share no parameters.
        parameters = new HashMap<>();
        // The enum name is sent verbatim, so ACCEPTED yields status=ACCEPTED.
        parameters.put("status", status.toString());

        process(service.call(parameters), new ApiCallback<List<TermsStatus>>() {
            @Override
            public void onSuccess(List<TermsStatus> response, Response<List<TermsStatus>> res) {
                // Only the first element of the list is used and any later entries are dropped. A
                // null or empty list counts as a failure, so this path never hands the caller a
                // null TermsStatus.
                if (response != null && !response.isEmpty()) {
                    callback.success(response.get(0));
                } else {
                    // Even though the call came back successful, the error is built from that
                    // response here.
                    callback.error(new RequestError(res));
                }
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }
}
