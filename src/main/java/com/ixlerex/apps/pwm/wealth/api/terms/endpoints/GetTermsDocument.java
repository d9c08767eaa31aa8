/*
 * Loads a single terms document, either by an id filled into a path template or by a full address
 * used as is, and reduces the parsed Terms to its title and body. Both execute methods handle
 * success the same way: a non-null Terms becomes a Result, while a null one becomes an error built
 * from the response. Errors from process are forwarded unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.terms.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.model.terms.Terms;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public class GetTermsDocument extends ApiRequest<GetTermsDocument.Service> {
    /**
     * An immutable pair of title and content taken from Terms.title and Terms.body; either value
     * may still be null.
     */
    public static class Result {
        public final String termsTitle;
        public final String termsContent;

        public Result(String termsTitle, String termsContent) {
            this.termsTitle = termsTitle;
            this.termsContent = termsContent;
        }
    }

    public GetTermsDocument(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v2/terms/{termsId}")
        Call<Terms> callById(@Path("termsId") String type);

        @GET
        Call<Terms> callByUrl(@Url String url);
    }

    public void executeById(String id, final ApiRequest.ClientCallback<Result, RequestError> callback) {
        process(service.callById(id), new ApiCallback<Terms>() {
            @Override
            public void onSuccess(Terms response, Response<Terms> res) {
                // A null body must not reach the Result construction, where response.title would
                // throw, so it is reported as an error instead.
                if (response != null)
                    callback.success(new Result(response.title, response.body));
                else {
                    callback.error(new RequestError(res));
                }
            }

            @Override
            public void onError(RequestError error) {
                callback.error(error);
            }
        });
    }

    public void executeByUrl(String url, final ApiRequest.ClientCallback<Result, RequestError> callback) {
        process(service.callByUrl(url), new ApiCallback<Terms>() {
            @Override
            public void onSuccess(Terms response, Response<Terms> res) {
                // The null handling is the same as in executeById, and the two stay identical.
                if (response != null)
                    callback.success(new Result(response.title, response.body));
                else {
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
