/*
 * Fetches the country directory from a fixed GET endpoint through the shared ApiRequest
 * processing, sorts the full list by name on success and hands it to the client callback; failures
 * pass through unchanged.
 */
package com.ixlerex.apps.pwm.wealth.api.countries.endpoints;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.countries.CountriesApi.CountryDirectory;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

public class GetCountries extends ApiRequest<GetCountries.Service> {

    public GetCountries(Service service) {
        super(service);
    }

    public interface Service {
        @GET("v1/countries")
        Call<CountryDirectory> call();
    }

    public void execute(ApiRequest.ClientCallback<CountryDirectory, RequestError> callback) {
        process(service.call(), new ApiRequest.ApiCallback<CountryDirectory>() {

            @Override
            public void onSuccess(CountryDirectory response, Response<CountryDirectory> raw) {

                // Sorts in place with String.compareTo, so the order is case-sensitive;
                // suggestedCountries keeps the server order, and countries and every name must be
                // non-null here.
                Collections.sort(response.countries, (country, country1)
                        -> country.getName().compareTo(country1.getName()));

                callback.success(response);
            }

            @Override
            public void onError(RequestError reason) {
                callback.error(reason);
            }
        });
    }

}
