/*
 * Pages through the bookings of one position in one account, both fixed at construction. The first
 * load asks by account and position id, and later loads follow the next link stored from the
 * previous page. Each page is passed to a TransactionsCallback, and paging state lives in the
 * Paginator base.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.Paginator;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.endpoints.GetBookingsByPosition;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TransactionsByPositionPaginator extends Paginator
{
    public interface TransactionsCallback
    {
        void success(List<Booking> result);

        void error(RequestError error);
    }

    /**
     * Fixed for the paginator's life; a different position needs a new instance.
     */
    private final String accountId;
    private final String positionId;

    public TransactionsByPositionPaginator(String accountId, String positionId)
    {
        this.accountId = accountId;
        this.positionId = positionId;
    }

    /**
     * Returns true if a request went out and false if the first page is done and no next URL is
     * stored; the page itself arrives later through callback.
     */
    public boolean load(final TransactionsCallback callback)
    {
        loading(true);

        PortfolioApi api = PortfolioApi.getInstance();
        ApiRequest.ClientCallback<GetBookingsByPosition.ResultBookingsByPosition, RequestError> apiCallback = getApiCallback(callback);

        if (isFirstRequest())
        {
            api.getBookingsByPosition(accountId, positionId, apiCallback);
            return true;
        }
        else if (hasNextUrl())
        {
            api.getBookingsByPosition(nextUrl(), apiCallback);
            return true;
        }
        else
        {
            return false;
        }
    }

    private ApiRequest.ClientCallback<GetBookingsByPosition.ResultBookingsByPosition, RequestError> getApiCallback(final TransactionsCallback callback)
    {
        return new ApiRequest.ClientCallback<GetBookingsByPosition.ResultBookingsByPosition, RequestError>()
        {
            @Override
            public void success(GetBookingsByPosition.ResultBookingsByPosition result)
            {
                loading(false);
                isFirstRequest(false);

                // An empty page stores an empty next URL rather than the server's nextLink, while
                // a non-empty page stores nextLink as given.
                if (result.bookings.isEmpty())
                {
                    nextUrl("");
                }
                else
                {
                    nextUrl(result.nextLink);
                }

                callback.success(result.bookings);
            }

            @Override
            public void error(RequestError error)
            {
                // Only loading is cleared on error, so the paging position stays where it was.
                loading(false);
                callback.error(error);
            }
        };
    }
}
