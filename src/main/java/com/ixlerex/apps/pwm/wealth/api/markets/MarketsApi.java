/*
 * A singleton entry point for market data. One Retrofit adapter on the API host backs six endpoint
 * objects, all built once in the constructor, and each public method forwards its arguments and
 * callback to one of them. Results come back through the callbacks. Only searchInstruments also
 * returns the Retrofit call, which the caller can keep to cancel a pending search. That call is
 * null when the query was too short to send.
 */
package com.ixlerex.apps.pwm.wealth.api.markets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.AddWatchlist;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.GetInstrument;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.GetOptionsLinks;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.GetWatchlist;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.SearchInstruments;
import com.ixlerex.apps.pwm.wealth.api.markets.endpoints.SetWatchlist;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentHeader;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Quotes;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MarketsApi extends ApiBase {

    private static MarketsApi instance;

    /**
     * The shortest query SearchInstruments sends. With 2, a one-character query is answered
     * locally with an empty list.
     */
    public static final int MIN_CHARS_FILTER = 2;
    public static final String MISSING_VALUE = "n/a";

    /**
     * Synchronized so that the six endpoint objects are created only once, even when threads race
     * on the first call.
     */
    public static synchronized MarketsApi getInstance() {
        if (instance == null) {
            instance = new MarketsApi();
        }
        return instance;
    }

    private MarketsApi() {

        // All six services share this adapter, so they resolve relative paths against the same
        // base URL.
        Retrofit retrofit = staticAdapter("https://api.wealth.example");

        getInstrument = new GetInstrument(retrofit.create(GetInstrument.Service.class));
        searchInstruments = new SearchInstruments(retrofit.create(SearchInstruments.Service.class));
        getWatchlist = new GetWatchlist(retrofit.create(GetWatchlist.Service.class));
        addWatchlist = new AddWatchlist(retrofit.create(AddWatchlist.Service.class));
        setWatchlist = new SetWatchlist(retrofit.create(SetWatchlist.Service.class));
        // The quotes endpoint is the GetOptionsLinks class. It takes a full URL and returns a raw
        // Quotes array without converting it.
        getQuotes = new GetOptionsLinks(retrofit.create(GetOptionsLinks.Service.class));
    }

    private final GetInstrument getInstrument;
    private final SearchInstruments searchInstruments;
    private final GetWatchlist getWatchlist;
    private final AddWatchlist addWatchlist;
    private final SetWatchlist setWatchlist;
    private final GetOptionsLinks getQuotes;

    public void getInstrument(@NonNull String url,  @NonNull ApiRequest.ClientCallback<Instrument, RequestError> clientCallback) {
        getInstrument.execute(url, clientCallback);
    }

    /**
     * Returns null, and calls success with an empty list before returning, when query is shorter
     * than MIN_CHARS_FILTER. Otherwise it returns the call given to process.
     */
    public Call<List<JsonInstrumentHeader>> searchInstruments(@Nullable Instrument.Type type, @NonNull String query, @NonNull ApiRequest.ClientCallback<List<Instrument>, RequestError> clientCallback) {
        return searchInstruments.execute(type, query, clientCallback);
    }

    public void getWatchlist(@NonNull ApiRequest.ClientCallback<List<Instrument>, RequestError> clientCallback) {
        getWatchlist.execute(clientCallback);
    }

    /**
     * Adds a single instrument. The empty callback only signals whether the request succeeded.
     */
    public void addWatchlist(@NonNull String instrumentId, @NonNull ApiRequest.ClientCallbackEmpty<RequestError> clientCallback) {
        addWatchlist.execute(instrumentId, clientCallback);
    }

    /**
     * Sends all the given ids in one PUT, in list order. An empty list sends an empty JSON array.
     */
    public void setWatchlist(@NonNull List<String> instrumentIds, @NonNull ApiRequest.ClientCallbackEmpty<RequestError> clientCallback) {
        setWatchlist.execute(instrumentIds, clientCallback);
    }

    /**
     * Passes the Quotes array through as the server sent it. No model conversion happens on this
     * path.
     */
    public void fetchQuotes(@NonNull String url, @NonNull ApiRequest.ClientCallback<Quotes[], RequestError> clientCallback) {
        getQuotes.execute(url, clientCallback);
    }
}
