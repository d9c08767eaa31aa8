/*
 * Pages through bookings for an account filter: the first load queries with the filter and later
 * loads follow the next link saved from the previous page. Each page goes to a
 * TransactionsCallback together with the caller's append flag. Paging state lives in the Paginator
 * base through loading, isFirstRequest and nextUrl.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.Paginator;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBookingsByAccount;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TransactionsByAccountPaginator extends Paginator
{
    public interface TransactionsCallback
    {
        void success(List<Booking> result, boolean append);

        void error(RequestError error);
    }

    /**
     * Starts as a default filter so load works before any reset.
     */
    private PortfolioFilterState filter = new PortfolioFilterState();

    /**
     * Restarts paging with the filter already held.
     */
    public void reset()
    {
        reset(filter);
    }

    public void reset(PortfolioFilterState filter)
    {
        this.filter = filter;
        resetFlags();
    }

    /**
     * Returns true when a request was sent and false when neither a first request nor a next URL
     * remains. For example, the first load queries by filter; a page of 20 bookings with next link
     * L stores L; the next load requests L; an empty page stores an empty URL instead.
     */
    public boolean load(boolean append, final TransactionsCallback callback)
    {
        loading(true);

        PortfolioApi api = PortfolioApi.getInstance();
        ApiRequest.ClientCallback<GetBookingsByAccount.ResultBookingsByAccount, RequestError> apiCallback = getApiCallback(append, callback);

        if (isFirstRequest())
        {
            api.getBookingsByAccount(filter, apiCallback);
            return true;
        }
        else if (hasNextUrl())
        {
            api.getBookingsByAccount(nextUrl(), apiCallback);
            return true;
        }
        else
        {
            return false;
        }
    }

    private ApiRequest.ClientCallback<GetBookingsByAccount.ResultBookingsByAccount, RequestError> getApiCallback(final boolean append, final TransactionsCallback callback)
    {
        return new ApiRequest.ClientCallback<GetBookingsByAccount.ResultBookingsByAccount, RequestError>()
        {
            @Override
            public void success(GetBookingsByAccount.ResultBookingsByAccount result)
            {
                loading(false);
                isFirstRequest(false);

                if (result.bookings.isEmpty())
                {
                    nextUrl("");
                }
                else
                {
                    nextUrl(result.nextLink);
                }

                // append is passed back unchanged so the caller knows whether to add this page to
                // its list or replace the list.
                callback.success(result.bookings, append);
            }

            @Override
            public void error(RequestError error)
            {
                // The error path clears loading but leaves the first-request flag and next URL
                // untouched.
                loading(false);
                callback.error(error);
            }
        };
    }
}
