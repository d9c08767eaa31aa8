/*
 * Gives one entry point to the portfolio endpoints. A single lazily created instance builds a
 * Retrofit adapter once, creates all eight endpoint objects from it, then forwards each public
 * call unchanged to the matching endpoint's execute method. Results and errors come back only
 * through the ApiRequest.ClientCallback the caller passes in, so no method here returns data.
 * Bookings by account and by position each have a second overload that takes a ready URL, which
 * the paginators use for later pages. ClassScheme names the breakdown groupings and maps each one
 * to a code string and a localized label.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio;

import android.content.Context;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetAccounts;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBookingsByAccount;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBookingsByPosition;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBookingsByTransaction;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBreakdown;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetPerformance;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetPosition;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetSummary;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Breakdown;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Summary;

import java.util.List;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public class PortfolioApi extends ApiBase
{
    /**
     * Built once in the constructor and reused for every request; being final, they are never
     * swapped.
     */
    private final GetAccounts getAccounts;
    private final GetSummary getSummary;
    private final GetPerformance getPerformance;
    private final GetBreakdown getBreakdown;
    private final GetBookingsByAccount getBookingsByAccount;
    private final GetBookingsByPosition getBookingsByPosition;
    private final GetBookingsByTransaction getBookingsByTransaction;
    private final GetPosition getPosition;

    /**
     * Set once by getInstance; nothing in this class resets it.
     */
    private static PortfolioApi instance;

    private PortfolioApi()
    {
        // All endpoints share this one adapter, so they share its base URL and whatever client
        // setup staticAdapter applies.
        Retrofit retrofit = staticAdapter("https://api.example");

        getAccounts = new GetAccounts(retrofit.create(GetAccounts.Service.class));
        getSummary = new GetSummary(retrofit.create(GetSummary.Service.class));
        getPerformance = new GetPerformance(retrofit.create(GetPerformance.Service.class));
        getBreakdown = new GetBreakdown(retrofit.create(GetBreakdown.Service.class));
        getBookingsByAccount = new GetBookingsByAccount(retrofit.create(GetBookingsByAccount.Service.class));
        getBookingsByPosition = new GetBookingsByPosition(retrofit.create(GetBookingsByPosition.Service.class));
        getBookingsByTransaction = new GetBookingsByTransaction(retrofit.create(GetBookingsByTransaction.Service.class));
        getPosition = new GetPosition(retrofit.create(GetPosition.Service.class));
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build separate
     * instances; after the first call every caller gets the same object.
     */
    public static synchronized PortfolioApi getInstance()
    {
        if (instance == null)
        {
            instance = new PortfolioApi();
        }

        return instance;
    }

    public void getAccounts(final ApiRequest.ClientCallback<List<Account>, RequestError> callback)
    {
        getAccounts.execute(callback);
    }

    public void getSummary(PortfolioFilterState filter, final ApiRequest.ClientCallback<Summary, RequestError> callback)
    {
        getSummary.execute(filter, callback);
    }

    public void getPerformance(PortfolioFilterState filter, final ApiRequest.ClientCallback<Performance, RequestError> callback)
    {
        getPerformance.execute(filter, callback);
    }

    /**
     * Forwards all four arguments to GetBreakdown untouched; no checks happen here.
     */
    public void getBreakdown(ClassScheme scheme, PortfolioFilterState filter, int accountsCount, final ApiRequest.ClientCallback<Breakdown, RequestError> callback)
    {
        getBreakdown.execute(scheme, filter, accountsCount, callback);
    }

    public void getBookingsByAccount(PortfolioFilterState filter, final ApiRequest.ClientCallback<GetBookingsByAccount.ResultBookingsByAccount, RequestError> callback)
    {
        getBookingsByAccount.execute(filter, callback);
    }

    /**
     * Follow-up page by URL: takes the next link from an earlier result instead of a filter, as
     * TransactionsByAccountPaginator does after its first page.
     */
    public void getBookingsByAccount(String url, final ApiRequest.ClientCallback<GetBookingsByAccount.ResultBookingsByAccount, RequestError> callback)
    {
        getBookingsByAccount.execute(url, callback);
    }

    public void getBookingsByPosition(String accountId, String positionId, final ApiRequest.ClientCallback<GetBookingsByPosition.ResultBookingsByPosition, RequestError> callback)
    {
        getBookingsByPosition.execute(accountId, positionId, callback);
    }

    /**
     * URL overload for later pages, used by TransactionsByPositionPaginator once the first page by
     * ids has come back.
     */
    public void getBookingsByPosition(String url, final ApiRequest.ClientCallback<GetBookingsByPosition.ResultBookingsByPosition, RequestError> callback)
    {
        getBookingsByPosition.execute(url, callback);
    }

    public void getBookingsByTransaction(String transactionId, final ApiRequest.ClientCallback<List<Booking>, RequestError> callback)
    {
        getBookingsByTransaction.execute(transactionId, callback);
    }

    public void getPositionById(Account account, String positionId, final ApiRequest.ClientCallback<Position, RequestError> callback)
    {
        getPosition.execute(account, positionId, callback);
    }

    public static final String MISSING_VALUE = "n/a";

    /**
     * Breakdown groupings; each constant carries the code string returned by getType and gets a
     * localized label from getName.
     */
    public enum ClassScheme
    {
        /**
         * getType returns these strings exactly, so BY_CURRENCY gives dgtl_by_currency.
         */
        BY_ASSET_CLASS("dgtl_by_asset_class"),
        BY_CURRENCY("dgtl_by_currency"),
        FLAT("dgtl_flat");

        private final String type;

        ClassScheme(String type)
        {
            this.type = type;
        }

        /**
         * Chooses the label by identity comparison and reads it from the given Context's
         * resources, so it follows the app's current locale; FLAT, for example, yields the
         * portfolio_position_byAllPositions string.
         */
        public String getName(Context context)
        {
            if (this == PortfolioApi.ClassScheme.BY_CURRENCY)
            {
                return context.getString(R.string.portfolio_position_byCurrency);
            }
            else if (this == PortfolioApi.ClassScheme.BY_ASSET_CLASS)
            {
                return context.getString(R.string.portfolio_position_byAssetClass);
            }
            else if (this == PortfolioApi.ClassScheme.FLAT)
            {
                return context.getString(R.string.portfolio_position_byAllPositions);
            }

            // Each of the three constants has a branch above, so this empty label is reached only
            // by a constant added without one.
            return "";
        }

        public String getType()
        {
            return type;
        }
    }
}
