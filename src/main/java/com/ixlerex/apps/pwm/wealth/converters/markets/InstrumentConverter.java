/*
 * Turns instrument JSON from the markets API into Instrument models in two shapes: a list of
 * lightweight headers through fromJsonList, and a single detailed instrument through the public
 * convert. Both paths check the id and type, take the currency code out of its nested object and
 * parse the valuation date. All other fields are copied as given, so they may be null. Headers
 * must carry a quotes link, while detailed instruments get an empty quotes path and their price
 * history converted through QuotePriceConverter. Failures surface as InvalidJsonObjectException,
 * which fromJsonList logs before skipping the item.
 */
package com.ixlerex.apps.pwm.wealth.converters.markets;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrument;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentHeader;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentLinks;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.markets.QuotePrice;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class InstrumentConverter extends BaseConverter {
    /**
     * Builds the short Instrument form used for lists. Here a missing quotes link is fatal:
     * getQuotesUrl throws, so the whole header is rejected rather than built with a null path.
     */
    private Instrument convert(JsonInstrumentHeader jsonInstrumentHeader)
            throws InvalidJsonObjectException {
        if (jsonInstrumentHeader == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        // Only the id and type are checked; isin, name, symbol, market, valuation, watchlisted and
        // the performance figure are passed through unchecked.
        String instrumentId = getStringNotEmpty(jsonInstrumentHeader, jsonInstrumentHeader.instrumentId, "Invalid id");
        Instrument.Type type = getType(jsonInstrumentHeader, jsonInstrumentHeader.type);
        String isin = jsonInstrumentHeader.isin;
        String name = jsonInstrumentHeader.name;
        String symbol = jsonInstrumentHeader.symbol;
        String market = jsonInstrumentHeader.market;
        String currency = getCurrencyCode(jsonInstrumentHeader.currency);
        Double valuation = jsonInstrumentHeader.valuation;
        // Both convert methods read the valuation date with getDateLocal, whereas the detailed
        // form reads dividendDate with getDateUTC.
        DateTime dateTime = getDateLocal(jsonInstrumentHeader.valuationDate);

        Boolean watchlisted = jsonInstrumentHeader.watchlisted;
        Double dailyRelativePerformance = jsonInstrumentHeader.dailyRelativePerformance;
        String quotesPath = getQuotesUrl(jsonInstrumentHeader._links);

        return new Instrument(instrumentId, type, isin, name, symbol, market, currency, valuation,
                dateTime, watchlisted, dailyRelativePerformance, quotesPath);
    }

    /**
     * Builds the detailed Instrument with prices, ranges and performance figures. Fields it shares
     * with the header form go through the same helpers, in the same order, as in the private
     * convert above.
     */
    public Instrument convert(JsonInstrument jsonInstrument)
            throws InvalidJsonObjectException {
        if (jsonInstrument == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String instrumentId = getStringNotEmpty(jsonInstrument, jsonInstrument.instrumentId, "Invalid id");
        Instrument.Type type = getType(jsonInstrument, jsonInstrument.type);
        String isin = jsonInstrument.isin;
        String name = jsonInstrument.name;
        String symbol = jsonInstrument.symbol;
        String market = jsonInstrument.market;
        String currency = getCurrencyCode(jsonInstrument.currency);
        Double valuation = jsonInstrument.valuation;
        DateTime dateTime = getDateLocal(jsonInstrument.valuationDate);

        Boolean watchlisted = jsonInstrument.watchlisted;
        Double dailyRelativePerformance = jsonInstrument.dailyRelativePerformance;
        Double dailyAbsolutePerformance = jsonInstrument.dailyAbsolutePerformance;
        String timeZoneLabel = jsonInstrument.timeZoneLabel;
        Double volume = jsonInstrument.volume;
        Double bid = jsonInstrument.bid;
        Double ask = jsonInstrument.ask;
        Double low = jsonInstrument.low;
        Double high = jsonInstrument.high;
        Double open = jsonInstrument.open;
        Double close = jsonInstrument.close;
        Double fiftyTwoWeeksLow = jsonInstrument.fiftyTwoWeeksLow;
        Double fiftyTwoWeeksHigh = jsonInstrument.fiftyTwoWeeksHigh;
        Double dividend = jsonInstrument.dividend;
        DateTime dividendDate = getDateUTC(jsonInstrument.dividendDate);
        Double nav = jsonInstrument.nav;
        Double sharesAmount = jsonInstrument.sharesAmount;
        Double previousValuation = jsonInstrument.previousValuation;
        Double ytdLow = jsonInstrument.ytdLow;
        Double ytdHigh = jsonInstrument.ytdHigh;
        Double ytdRelativePerformance = jsonInstrument.ytdRelativePerformance;
        Double mtdRelativePerformance = jsonInstrument.mtdRelativePerformance;

        // A new QuotePriceConverter is made for each call. Its fromJsonList returns an empty list
        // for a null history and drops entries it cannot convert, so historicalPrices is never
        // null.
        QuotePriceConverter converter = new QuotePriceConverter();
        List<QuotePrice> historicalPrices = converter.fromJsonList(jsonInstrument.history);

        // The quotes path is passed as an empty string, so this form does not read _links at all.
        return new Instrument(instrumentId, type, isin, name, symbol,
                market, currency, valuation, dateTime, watchlisted,
                dailyRelativePerformance, dailyAbsolutePerformance, timeZoneLabel,
                volume, bid, ask,
                low, high, open, close,
                fiftyTwoWeeksLow, fiftyTwoWeeksHigh, dividend, dividendDate,
                nav, sharesAmount, previousValuation,
                ytdLow, ytdHigh, ytdRelativePerformance, mtdRelativePerformance,
                "", historicalPrices);
    }

    /**
     * Returns the quotes href and throws when the links object or its quotes entry is absent. A
     * quotes entry that exists but has a null href is returned as null.
     */
    private String getQuotesUrl(JsonInstrumentLinks links) throws InvalidJsonObjectException {
        if (links == null || links.quotes == null) {
            throw new InvalidJsonObjectException(links, "Invalid quotes link");
        }
        return links.quotes.href;
    }

    /**
     * Maps the raw code through Instrument.Type.fromCode; a null result becomes an
     * InvalidJsonObjectException tied to the source item.
     */
    private Instrument.Type getType(JsonItem jsonInstrument, String type)
            throws InvalidJsonObjectException {
        Instrument.Type instrumentType = Instrument.Type.fromCode(type);
        if (instrumentType == null) {
            throw new InvalidJsonObjectException(jsonInstrument, "Invalid instrument type");
        }

        return instrumentType;
    }

    /**
     * Currency is optional: a missing currency object yields a null code instead of an error.
     */
    private String getCurrencyCode(JsonCurrency jsonCurrency) {
        return jsonCurrency != null ? jsonCurrency.code : null;
    }

    /**
     * Converts the headers one by one. A null input gives an empty list, and any item that throws
     * an Exception is logged and left out, so the result can be shorter than the input but keeps
     * its order.
     */
    public List<Instrument> fromJsonList(List<JsonInstrumentHeader> jsonInstruments) {
        List<Instrument> instruments = new ArrayList<>();
        if (jsonInstruments == null) {
            return instruments;
        }

        for (JsonInstrumentHeader jsonInstrument : jsonInstruments) {
            try {
                Instrument instrument = convert(jsonInstrument);
                instruments.add(instrument);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return instruments;
    }
}
