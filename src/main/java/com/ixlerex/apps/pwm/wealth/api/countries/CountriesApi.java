/*
 * Lazily created singleton that builds a Retrofit adapter, wires the countries endpoint to it and
 * forwards getCountries calls with the caller's callback. The nested CountryDirectory holds the
 * full and suggested country lists and resolves an ISO code to a display name by linear search.
 * Country is a serializable code and name pair whose text form is the name.
 */
package com.ixlerex.apps.pwm.wealth.api.countries;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.countries.endpoints.GetCountries;

import java.io.Serializable;
import java.util.List;

import retrofit2.Retrofit;

public class CountriesApi extends ApiBase {

    private static CountriesApi instance;

    private final GetCountries getCountries;

    private CountriesApi() {
        Retrofit staticRetrofit = staticAdapter("https://api.wealthapp.example");
        getCountries = new GetCountries(staticRetrofit.create(GetCountries.Service.class));
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances; every later call returns
     * the same one.
     */
    public synchronized static CountriesApi getInstance() {
        if (instance == null) {
            instance = new CountriesApi();
        }
        return instance;
    }

    public void getCountries(ApiRequest.ClientCallback<CountryDirectory, RequestError> callback) {
        getCountries.execute(callback);
    }

    public static class CountryDirectory {

        public List<Country> countries;
        public List<Country> suggestedCountries;

        /**
         * Returns null when countries is null or no entry matches; TextUtils.equals counts two
         * nulls as equal, so a null isoCode matches a country whose code is null.
         */
        public String getNameFor(String isoCode) {
            if (countries != null) {
                for (Country country : countries) {
                    if (TextUtils.equals(country.getCode(), isoCode)) {
                        return country.getName();
                    }
                }
            }
            return null;
        }

    }

    public static class Country implements Serializable {

        private String isoCode;
        private String name;

        public Country(String isoCode, String name) {
            this.isoCode = isoCode;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return isoCode;
        }

        /**
         * The text form is the name alone, which may be null.
         */
        @Override
        public String toString() {
            return getName();
        }
    }
}
