// Stands in for the portfolio and market-data part of the bank's backend (see BankServer):
// valuations, breakdowns, performances, bookings and quotes, computed from the positions, prices,
// monthly returns and FX rates of the data file.
package bankstub;

import static bankstub.BankServer.WIRE;
import static bankstub.BankServer.ZONE;
import static bankstub.BankServer.link;
import static bankstub.BankServer.map;
import static bankstub.BankServer.now;
import static bankstub.BankServer.obj;
import static bankstub.BankServer.sorted;
import static bankstub.BankServer.str;
import static bankstub.BankServer.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Portfolio
{
    private final BankServer server;
    private final JsonObject data;

    Portfolio(BankServer server)
    {
        this.server = server;
        this.data = server.data;
    }

    private JsonObject find(String list, String key, String value)
    {
        return server.find(list, key, value);
    }

    List<String> watchlist()
    {
        List<String> ids = new ArrayList<>();
        data.getAsJsonObject("user").getAsJsonArray("watchlist").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    // ---------- Accounts, currencies and positions -------------------------

    JsonObject account(JsonObject a)
    {
        return obj("id", str(a, "id"), "name", str(a, "name"), "referenceCurrency", currency(str(a, "referenceCurrency")),
            "mandateType", str(a, "mandateType"), "bic", str(a, "bic"), "iban", str(a, "iban"));
    }

    JsonObject currency(String code)
    {
        JsonObject c = data.getAsJsonObject("currencies").getAsJsonObject(code);
        if (c == null)
        {
            throw new BankServer.Http(400, "unknown currency " + code);
        }
        return obj("code", code, "name", str(c, "name"));
    }

    /**
     * Rates are the value of one unit in the data file's base currency.
     */
    private double fx(String from, String to)
    {
        currency(from);
        currency(to);
        JsonObject rates = data.getAsJsonObject("currencies");
        return rates.getAsJsonObject(from).get("rate").getAsDouble() / rates.getAsJsonObject(to).get("rate").getAsDouble();
    }

    private List<JsonObject> accounts(String ids)
    {
        List<JsonObject> accounts = new ArrayList<>();
        for (String id : ids.split(","))
        {
            accounts.add(find("accounts", "id", id));
        }
        return accounts;
    }

    /**
     * The asked currency, or the first account's reference currency when none is asked.
     */
    private String reference(List<JsonObject> accounts, String asked)
    {
        String code = asked == null || asked.isEmpty() ? str(accounts.get(0), "referenceCurrency") : asked;
        currency(code);
        return code;
    }

    private List<JsonObject> positions(List<JsonObject> accounts)
    {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("positions"))
        {
            if (accounts.stream().anyMatch(a -> str(a, "id").equals(str(p, "accountId"))))
            {
                result.add(p.getAsJsonObject());
            }
        }
        return result;
    }

    /**
     * Securities are priced at their instrument's last quote (or the data's price), cash at 1.
     */
    private double price(JsonObject p)
    {
        if (p.has("instrumentId"))
        {
            List<JsonObject> history = history(find("instruments", "instrumentId", str(p, "instrumentId")));
            return history.get(history.size() - 1).get("valuation").getAsDouble();
        }
        return p.has("price") ? p.get("price").getAsDouble() : 1;
    }

    private double value(JsonObject p, String currency)
    {
        return p.get("quantity").getAsDouble() * price(p) * fx(str(p, "currency"), currency);
    }

    private double total(List<JsonObject> positions, String currency)
    {
        return positions.stream().mapToDouble(p -> value(p, currency)).sum();
    }

    private static double ratio(double part, double whole)
    {
        return whole == 0 ? 0 : part / whole;
    }

    JsonObject position(String accountId, String positionId, String base)
    {
        JsonObject p = find("positions", "id", positionId);
        if (!accountId.equals(str(p, "accountId")))
        {
            throw new BankServer.Http(404, "no position " + positionId + " in " + accountId);
        }
        return position(p, str(find("accounts", "id", accountId), "referenceCurrency"), base);
    }

    /**
     * Valuation, exchange figures and costs in the given currency; P&L from the unit cost.
     */
    private JsonObject position(JsonObject p, String currency, String base)
    {
        JsonObject account = find("accounts", "id", str(p, "accountId"));
        String own = str(p, "currency");
        double quantity = p.get("quantity").getAsDouble();
        double price = price(p);
        double rate = fx(own, currency);
        JsonObject result = obj("id", str(p, "id"), "accountId", str(p, "accountId"), "account", account(account), "name", str(p, "name"),
            "category", str(p, "category"), "currency", currency(own), "quantity", quantity, "price", price, "priceCurrency", currency(own),
            "valuation", quantity * price * rate, "exchangeValuation", quantity * price * rate, "exchangeRate", rate,
            "positionToAccountExchangeRate", fx(own, str(account, "referenceCurrency")), "valuationAmountInPositionCurrency", quantity * price);
        if (p.has("cost"))
        {
            double cost = p.get("cost").getAsDouble();
            result.addProperty("grossUnitCost", cost);
            result.addProperty("totalNetAverageCost", cost);
            result.addProperty("totalGrossCostInPositionCurrency", cost * quantity);
            result.addProperty("totalCostInAccountCurrency", cost * quantity * rate);
            result.addProperty("marketGainInPositionCurrency", (price - cost) * quantity);
            result.addProperty("marketGainInAccountCurrency", (price - cost) * quantity * rate);
            result.addProperty("unrealizedProfitLoss", price / cost - 1);
            result.addProperty("unrealizedProfitLossMarket", price / cost - 1);
        }
        if (p.has("instrumentId"))
        {
            JsonObject i = find("instruments", "instrumentId", str(p, "instrumentId"));
            result.add("instrument", obj("id", str(i, "instrumentId"), "name", str(i, "name"), "currency", currency(str(i, "currency")),
                "tradingCurrency", currency(str(i, "currency")), "codes", obj("isin", str(i, "isin"), "quoteInstrumentId", str(i, "instrumentId")),
                "_links", links(i, base, "quote")));
        }
        else if (p.has("isin"))
        {
            result.add("instrument", obj("name", str(p, "name"), "codes", obj("isin", str(p, "isin"))));
        }
        if (data.getAsJsonArray("bookings").asList().stream().anyMatch(b -> str(p, "id").equals(str(b, "positionId"))))
        {
            result.add("_links", obj("bookings", link(base + "/v1/accounts/" + str(p, "accountId") + "/positions/" + str(p, "id") + "/bookings")));
        }
        return result;
    }

    // ---------- Summary and breakdowns -------------------------------------

    JsonObject summary(String ids, String asked)
    {
        List<JsonObject> accounts = accounts(ids);
        String currency = reference(accounts, asked);
        double[] r = returns(accounts, currency);
        int month = LocalDate.now(ZONE).getMonthValue();
        boolean lastYear = r.length >= month + 12;
        return obj("valuation", obj("valuedAt", now(), "currency", currency(currency), "amount", total(positions(accounts), currency)),
            "performance", obj("mtd", r.length > 0 ? r[0] : null, "qtd", r.length >= 3 ? compound(r, 0, (month - 1) % 3 + 1) : null,
                "ytd", r.length >= month ? compound(r, 0, month) : null, "previousYear", lastYear ? compound(r, month, month + 12) : null));
    }

    /**
     * Schemes dgtl_by_asset_class and dgtl_by_currency group the positions under the root segment;
     * dgtl_flat puts them on the root. With a limit, the smallest groups merge into "others".
     */
    JsonObject breakdown(String ids, String scheme, String asked, String limit, String base)
    {
        List<JsonObject> accounts = accounts(ids);
        String currency = reference(accounts, asked);
        List<JsonObject> positions = positions(accounts);
        double total = total(positions, currency);
        String key = scheme.equals("dgtl_by_asset_class") ? "assetClass" : scheme.equals("dgtl_by_currency") ? "currency" : null;
        if (key == null && !scheme.equals("dgtl_flat"))
        {
            throw new BankServer.Http(404, "no class scheme " + scheme);
        }
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        positions.forEach(p -> groups.computeIfAbsent(key == null ? "" : str(p, key), k -> new ArrayList<>()).add(p));
        List<String> names = new ArrayList<>(groups.keySet());
        names.sort(Comparator.comparingDouble((String g) -> total(groups.get(g), currency)).reversed());
        JsonArray segments = new JsonArray();
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        for (int i = 0; key != null && i < names.size(); i++)
        {
            String name = names.get(i);
            if (names.size() > max && i == max - 1)
            {
                List<JsonObject> rest = new ArrayList<>();
                names.subList(i, names.size()).forEach(g -> rest.addAll(groups.get(g)));
                segments.add(segment("others", "Others", rest, currency, total, base));
                break;
            }
            String label = key.equals("currency") ? str(currency(name), "name") : name;
            segments.add(segment(key.equals("currency") ? name : name.toLowerCase().replaceAll("[^a-z0-9]+", "-"), label, groups.get(name), currency, total, base));
        }
        JsonObject root = segment("total", "Total", positions, currency, total, base);
        if (key != null)
        {
            root.remove("positions");
            root.add("segments", segments);
        }
        JsonObject source = accounts.size() == 1 ? obj("account", account(accounts.get(0)))
            : obj("consolidation", obj("accounts", map(toArray(accounts), this::account)));
        JsonArray roots = new JsonArray();
        roots.add(root);
        return obj("valuation", total, "valuedAt", now(), "source", source, "currency", currency(currency), "segments", roots);
    }

    private JsonObject segment(String id, String name, List<JsonObject> positions, String currency, double total, String base)
    {
        double value = total(positions, currency);
        JsonArray list = new JsonArray();
        for (JsonObject p : positions)
        {
            JsonObject position = position(p, currency, base);
            position.addProperty("weightInSegment", ratio(value(p, currency), value));
            list.add(position);
        }
        return obj("id", id, "name", name, "valuation", value, "weightInBreakdown", ratio(value, total), "weightInSegment", ratio(value, total), "positions", list);
    }

    private static JsonArray toArray(List<JsonObject> list)
    {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    // ---------- Performances -----------------------------------------------

    /**
     * r[k] = the return of the month k months ago (0 = this month so far): the accounts' monthly
     * returns (last = this month) weighted by their current valuation in the currency.
     */
    private double[] returns(List<JsonObject> accounts, String currency)
    {
        int months = accounts.stream().mapToInt(a -> a.getAsJsonArray("monthlyReturns").size()).min().orElse(0);
        double total = total(positions(accounts), currency);
        double[] r = new double[months];
        for (JsonObject a : accounts)
        {
            double weight = total == 0 ? 1.0 / accounts.size() : total(positions(Arrays.asList(a)), currency) / total;
            JsonArray own = a.getAsJsonArray("monthlyReturns");
            for (int k = 0; k < months; k++)
            {
                r[k] += weight * own.get(own.size() - 1 - k).getAsDouble();
            }
        }
        return r;
    }

    private static double compound(double[] r, int from, int to)
    {
        double product = 1;
        for (int k = from; k < to; k++)
        {
            product *= 1 + r[k];
        }
        return product - 1;
    }

    /**
     * YTD, 1Y, 3Y and 5Y as monthly series, PY as a yearly one, as far as the returns reach. Market
     * values run back from today's valuation through the returns.
     */
    JsonArray performances(String ids, String asked)
    {
        List<JsonObject> accounts = accounts(ids);
        String currency = reference(accounts, asked);
        double[] r = returns(accounts, currency);
        double[] end = new double[r.length + 1];
        end[0] = total(positions(accounts), currency);
        for (int k = 0; k < r.length; k++)
        {
            end[k + 1] = end[k] / (1 + r[k]);
        }
        LocalDate today = LocalDate.now(ZONE);
        JsonArray result = new JsonArray();
        String[] names = {"YTD", "1Y", "3Y", "5Y"};
        int[] lengths = {today.getMonthValue(), 12, 36, 60};
        for (int n = 0; n < names.length && lengths[n] <= r.length; n++)
        {
            JsonArray series = new JsonArray();
            for (int k = lengths[n] - 1; k >= 0; k--)
            {
                LocalDate begin = today.withDayOfMonth(1).minusMonths(k);
                series.add(entry(begin, k == 0 ? today : begin.plusMonths(1).minusDays(1), r[k], compound(r, k, lengths[n]), end[k + 1], end[k]));
            }
            JsonObject period = entry(today.withDayOfMonth(1).minusMonths(lengths[n] - 1), today, compound(r, 0, lengths[n]), null, end[lengths[n]], end[0]);
            period.addProperty("period", names[n]);
            period.addProperty("frequency", "MONTHLY");
            period.add("currency", currency(currency));
            period.add("series", series);
            result.add(period);
        }
        JsonArray years = new JsonArray();
        for (int y = 1, from = today.getMonthValue(); from + 12 <= r.length; y++, from += 12)
        {
            LocalDate january = LocalDate.of(today.getYear() - y, 1, 1);
            years.add(entry(january, january.withMonth(12).withDayOfMonth(31), compound(r, from, from + 12), null, end[from + 12], end[from]));
        }
        if (years.size() > 0)
        {
            JsonObject period = years.get(0).getAsJsonObject().deepCopy();
            period.addProperty("period", "PY");
            period.addProperty("frequency", "YEARLY");
            period.add("currency", currency(currency));
            period.add("series", years);
            result.add(period);
        }
        return result;
    }

    /**
     * No deposits, withdrawals or income are modelled, so the capital variation is the gain.
     */
    private static JsonObject entry(LocalDate begin, LocalDate end, double performance, Double cumulated, double beginValue, double endValue)
    {
        return obj("beginPeriod", date(begin), "endPeriod", date(end), "performanceDate", date(end), "performance", performance,
            "cumulatedPerformance", cumulated, "beginMarketValue", beginValue, "endMarketValue", endValue,
            "capitalVariation", endValue - beginValue, "totalDepositWithdrawal", 0.0, "totalIncome", 0.0);
    }

    private static String date(LocalDate day)
    {
        return WIRE.format(day.atStartOfDay(ZONE));
    }

    // ---------- Bookings ---------------------------------------------------

    /**
     * Newest first, filtered by any of: accounts (comma-separated ids), position, transaction.
     */
    JsonArray bookings(String accountIds, String positionId, String transactionId, String base)
    {
        List<String> accounts = new ArrayList<>();
        if (accountIds != null)
        {
            accounts(accountIds).forEach(a -> accounts.add(str(a, "id")));
        }
        JsonArray result = new JsonArray();
        for (JsonObject b : sorted(data.getAsJsonArray("bookings"), b -> str(b, "verificationDate")))
        {
            if ((accountIds == null || accounts.contains(str(b, "accountId"))) && (positionId == null || positionId.equals(str(b, "positionId")))
                && (transactionId == null || transactionId.equals(str(b, "transactionId"))))
            {
                result.add(booking(b, base));
            }
        }
        return result;
    }

    private JsonObject booking(JsonObject b, String base)
    {
        JsonObject account = find("accounts", "id", str(b, "accountId"));
        JsonObject result = b.deepCopy();
        result.remove("accountId");
        result.remove("positionId");
        result.remove("transactionId");
        result.add("account", account(account));
        if (b.has("positionId"))
        {
            JsonObject position = find("positions", "id", str(b, "positionId"));
            result.add("position", position(position, str(account, "referenceCurrency"), base));
            result.add("currency", currency(str(position, "currency")));
        }
        return result;
    }

    // ---------- Instruments ------------------------------------------------

    private List<JsonObject> history(JsonObject instrument)
    {
        List<JsonObject> history = new ArrayList<>();
        instrument.getAsJsonArray("history").forEach(q -> history.add(q.getAsJsonObject()));
        history.sort(Comparator.comparing(q -> time(str(q, "valuationDate"))));
        return history;
    }

    /**
     * The quotes link is named "quotes" on market data and "quote" on a position's instrument.
     */
    private JsonObject links(JsonObject instrument, String base, String quotes)
    {
        boolean watched = watchlist().contains(str(instrument, "instrumentId"));
        return obj(quotes, link(base + "/v1/marketdata/instruments/" + str(instrument, "instrumentId")), "addToWatchlist", watched ? null : link(base + "/v1/marketdata/watchlist/instruments"));
    }

    /**
     * The quote is the last point of the history; the detail adds the figures derived from it.
     */
    JsonObject instrument(JsonObject i, String base, boolean detail)
    {
        List<JsonObject> history = history(i);
        JsonObject last = history.get(history.size() - 1);
        double value = last.get("valuation").getAsDouble();
        double previous = history.get(Math.max(0, history.size() - 2)).get("valuation").getAsDouble();
        JsonObject result = i.deepCopy();
        result.remove("history");
        result.add("currency", currency(str(i, "currency")));
        result.addProperty("valuationDate", str(last, "valuationDate"));
        result.addProperty("valuation", value);
        result.addProperty("dailyRelativePerformance", value / previous - 1);
        result.addProperty("watchlisted", watchlist().contains(str(i, "instrumentId")));
        result.add("_links", links(i, base, "quotes"));
        if (detail)
        {
            Instant yearAgo = Instant.now().minus(365, ChronoUnit.DAYS);
            Instant year = LocalDate.now(ZONE).withDayOfYear(1).atStartOfDay(ZONE).toInstant();
            Instant month = LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toInstant();
            result.addProperty("previousValuation", previous);
            result.addProperty("dailyAbsolutePerformance", value - previous);
            result.addProperty("open", previous);
            result.addProperty("close", value);
            result.addProperty("high", Math.max(value, previous));
            result.addProperty("low", Math.min(value, previous));
            result.addProperty("fiftyTwoWeeksLow", extreme(history, yearAgo, false));
            result.addProperty("fiftyTwoWeeksHigh", extreme(history, yearAgo, true));
            result.addProperty("ytdLow", extreme(history, year, false));
            result.addProperty("ytdHigh", extreme(history, year, true));
            result.addProperty("ytdRelativePerformance", value / before(history, year) - 1);
            result.addProperty("mtdRelativePerformance", value / before(history, month) - 1);
            JsonArray points = new JsonArray();
            history.forEach(points::add);
            result.add("history", points);
        }
        return result;
    }

    private static double extreme(List<JsonObject> history, Instant since, boolean high)
    {
        return history.stream().filter(q -> !time(str(q, "valuationDate")).isBefore(since)).mapToDouble(q -> q.get("valuation").getAsDouble())
            .reduce(high ? Math::max : Math::min).orElse(history.get(history.size() - 1).get("valuation").getAsDouble());
    }

    /**
     * The last quote before the instant (the first quote if none is older).
     */
    private static double before(List<JsonObject> history, Instant instant)
    {
        JsonObject found = history.get(0);
        for (JsonObject q : history)
        {
            found = time(str(q, "valuationDate")).isBefore(instant) ? q : found;
        }
        return found.get("valuation").getAsDouble();
    }
}
