/*
 * Checks the drawer's portfolio pages against the server's three accounts: overview, performance,
 * holdings, transactions and account details, plus the account picker and what the screens do when
 * the served account data is cut down. Every test first sets the shared main field by signing in,
 * and the private steps page(), list(), chooseAccounts() and openPosition() all act on that
 * activity, so they must not run before it is set. Tests that edit serverData() do so after
 * sign-in but before opening the portfolio, so the portfolio loads the edited data.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomStickyListView;

import org.junit.Test;

import java.util.List;

/**
 * The drawer's Portfolio for the signed-in user, on the stand-in's accounts
 * Discretionary mandate (A1, CHF), Advisory portfolio (A2, EUR) and USD custody account (A3).
 */
public class PortfolioTest extends AppTestCase
{
    /**
     * Main activity of the current test; openPortfolio() or signIn() sets it and every step reads
     * it.
     */
    private Activity main;

    // ---------- Jobs

    @Test
    public void overviewShowsValuationPerformanceAndAllocation()
    {
        openPortfolio();
        // The figures sum to 38,480 + 197,500 + 125,000 = 360,980; the year label is computed from
        // the clock as the previous year, so the check does not age.
        List<String> overview = texts(main);
        // A1 alone: 400 Nestlé at 96.20, 2000 bonds at 98.75 and CHF 125,000 cash.
        assertTrue(overview.toString(), overview.containsAll(List.of("Account", "Discretionary mandate", "CHF 360,980", "Year to date",
            String.valueOf(java.time.LocalDate.now().getYear() - 1))));
        // The largest slice is described first: bonds, 197,500 of 360,980.
        assertTrue(overview.toString(), overview.containsAll(List.of("Bonds", "54.71", "CHF 197,500.00")));
        // The bonds' share is 197,500 / 360,980 = 0.54713, the 54.71 checked above; by currency,
        // the single franc account takes 100.00.
        tap(main, "By currency");
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Swiss Franc", "100.00", "CHF 360,980.00")));
        tap(main, "Show details");
        Activity positions = next();
        assertTrue(texts(positions).toString(), texts(positions).containsAll(List.of("Swiss Franc", "CHF current account", "Nestlé SA", "Swiss Confederation 1.5% 2030")));
    }

    @Test
    public void chosenAccountsAndCurrencyChangeTheFigures()
    {
        openPortfolio();
        // Adding the euro account to the franc one mixes currencies, so the picker asks for one
        // currency and the totals are shown in euros.
        chooseAccounts("Euro", "Advisory portfolio");
        List<String> overview = texts(main);
        assertTrue(overview.toString(), overview.containsAll(List.of("Account group", "Discretionary mandate, Advisory portfolio", "EUR 697,301")));
        // Both accounts' cards on the account details page.
        page(4);
        // The accounts list holds one row beyond the account cards, so two cards give a count of
        // three.
        assertEquals(2, list(R.id.accounts_list).getCount() - 1);
        // A consolidation has no full-screen chart.
        page(1);
        // Earlier starts are cleared so that the null below proves a tap on the chart of a
        // two-account selection started nothing.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.portfolio_performance_chart_layout).performClick();
        settle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void performanceOpensItsDetailAndFullScreenChart()
    {
        openPortfolio();
        page(1);
        // The period chosen on the chart carries into the detail screen, which shows the same
        // period and the end value.
        tap(main, "5Y");
        assertTrue(texts(main).toString(), texts(main).contains("5 years rolling"));
        main.findViewById(R.id.performance_header).performClick();
        settle();
        Activity detail = next();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("5 years rolling", "Total value at end of period", "CHF 360,980.00")));
        main.findViewById(R.id.portfolio_performance_chart_layout).performClick();
        settle();
        Activity full = next();
        assertTrue(texts(full).toString(), texts(full).containsAll(List.of("YTD", "1Y", "3Y", "5Y")));
    }

    @Test
    public void holdingsLeadThroughSegmentsToAPosition()
    {
        openPortfolio();
        page(2);
        main.findViewById(R.id.row_position_by_asset_class).performClick();
        settle();
        Activity segments = next();
        // The equities' share is 38,480 / 360,980 = 0.10660, shown as 10.66%.
        assertTrue(texts(segments).toString(), texts(segments).containsAll(List.of("Bonds", "Cash", "Equities", "CHF 38,480.00", "10.66%")));
        tap(segments, "Equities");
        Activity positions = next();
        tap(positions, "Nestlé SA");
        Activity position = next();
        assertTrue(texts(position).toString(), texts(position).containsAll(List.of("Nestlé SA", "CH0038863350", "CHF 96.20", "400.00", "CHF 38,480.00")));
    }

    @Test
    public void positionIsAddedToTheWatchlist()
    {
        openPortfolio();
        // Each name toggles one account: adding the advisory portfolio and dropping the mandate
        // leaves only the EUR account, so no currency is asked for.
        chooseAccounts(null, "Advisory portfolio", "Discretionary mandate");
        Activity position = openPosition("iShares Core MSCI World UCITS ETF");
        position.findViewById(R.id.button_security_advanced_options).performClick();
        settle();
        tapDialog("Add to watchlist");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Added to your watchlist"));
        // The options now know it is watched, and so does the Markets watchlist.
        position.findViewById(R.id.button_security_advanced_options).performClick();
        settle();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Already in your watchlist"));
        menu(main, "Markets");
        ListView watchlist = main.findViewById(R.id.list_view);
        watchlist.setSelection(watchlist.getCount() - 1);
        settle();
        assertTrue(texts(main).toString(), texts(main).contains("iShares Core MSCI World"));
    }

    @Test
    public void positionShowsItsBookingsAndPriceHistory()
    {
        openPortfolio();
        Activity position = openPosition("Nestlé SA");
        position.findViewById(R.id.button_security_advanced_options).performClick();
        settle();
        tapDialog("Detailed bookings");
        Activity bookings = next();
        // Average purchase cost 98.40 and the last price; the cancelled purchase is listed too.
        assertTrue(texts(bookings).toString(), texts(bookings).containsAll(List.of("CHF 98.40", "CHF 96.20", "Purchase Nestlé SA")));
        position.findViewById(R.id.button_security_advanced_options).performClick();
        settle();
        tapDialog("Market data");
        Activity market = next();
        assertTrue(texts(market).toString(), texts(market).contains("Nestlé"));
    }

    @Test
    public void transactionsPageThroughTheServerLinks()
    {
        openPortfolio();
        chooseAccounts("Swiss Franc", "Advisory portfolio");
        page(3);
        CustomStickyListView transactions = main.findViewById(R.id.list_view);
        // 11 bookings of A1 and A2, 10 to a page.
        assertEquals(10, bookings(transactions));
        // Selecting row 9, the tenth and last of the first page, makes the list follow the
        // server's next-page link, which brings in the eleventh booking.
        transactions.getWrappedList().setSelection(9);
        settle();
        assertEquals(11, bookings(transactions));
    }

    @Test
    public void notificationTapOpensTheTransactionsOfItsAccount()
    {
        main = signIn();
        // The signed-in main screen is closed so that next() returns the activity the
        // notification's splash intent leads to.
        main.finish();
        start(SplashActivity.transactionIntent(app, "TX-2001"));
        main = next();
        // Page 3 is the transactions page, opened on the account that holds the notified booking.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Advisory portfolio", "Purchase iShares Core MSCI World", "EUR 37,000.00")));
    }

    @Test
    public void accountDetailsShowIbanAndBic()
    {
        openPortfolio();
        page(4);
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Discretionary mandate", "CH93 0076 2011 6238 5295 7", "IXLXCHZZ80A", "CHF")));
    }

    // ---------- Rules

    @Test
    public void theOnlyChosenAccountCannotBeDropped()
    {
        openPortfolio();
        // Toggling off the only chosen account is refused, so the overview still shows that single
        // account.
        chooseAccounts(null, "Discretionary mandate");
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Account", "Discretionary mandate", "CHF 360,980")));
    }

    @Test
    public void aSingleAccountLeavesNothingToChoose() throws Exception
    {
        main = signIn();
        JsonArray accounts = serverData().getAsJsonArray("accounts");
        // Index 2 is removed before index 1 so the first removal cannot shift the second; the
        // account left is the first one.
        accounts.remove(2);
        accounts.remove(1);
        menu(main, "Portfolio");
        main.findViewById(R.id.button_change_account).performClick();
        settle();
        // With one account the change button shows an explanation instead of a picker.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Only the accounts you are allowed to see are listed."));
    }

    @Test
    public void noAccountsIsAnError() throws Exception
    {
        main = signIn();
        // An empty accounts array replaces the served list, and the portfolio shows the generic
        // error for it.
        serverData().add("accounts", new JsonArray());
        menu(main, "Portfolio");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Something went wrong. Please try again later."));
    }

    @Test
    public void anAccountWithoutHistoryHasNoPerformance() throws Exception
    {
        main = signIn();
        // Emptying the first account's monthly returns keeps its valuation but leaves no
        // performance figures.
        serverData().getAsJsonArray("accounts").get(0).getAsJsonObject().add("monthlyReturns", new JsonArray());
        menu(main, "Portfolio");
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("CHF 360,980", "n/a", "No data available")));
    }

    // ---------- Steps

    private void openPortfolio()
    {
        // Signs in and picks Portfolio from the drawer; every other step needs this first.
        main = signIn();
        menu(main, "Portfolio");
    }

    /**
     * Toggles the named accounts in the account picker and leaves it, choosing the currency when
     * the accounts' currencies differ.
     */
    private void chooseAccounts(String currency, String... accounts)
    {
        // The change button starts the picker; each tap toggles one account, so naming an account
        // that is already chosen drops it.
        main.findViewById(R.id.button_change_account).performClick();
        settle();
        Activity picker = next();
        for (String account : accounts)
        {
            tap(picker, account);
        }
        // Leaving by back commits the choice; when the currencies differ, a currency dialog comes
        // before the result returns.
        picker.onBackPressed();
        settle();
        if (currency != null)
        {
            tapDialog(currency);
            tapDialog("OK");
        }
        // Hands the picker's result to main so that the portfolio reloads with the new accounts.
        returnResult(main, picker);
    }

    private Activity openPosition(String name)
    {
        page(2);
        // The all-positions row on the holdings page leads to the list from which the named
        // position opens.
        main.findViewById(R.id.row_position_all_positions).performClick();
        settle();
        Activity positions = next();
        tap(positions, name);
        return next();
    }

    /**
     * Swipes the portfolio's pages to the given one (0 overview ... 4 account details).
     */
    private void page(int index)
    {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(index);
        // settle() lets the new page load its data before the tests read its texts.
        settle();
    }

    private ListAdapter list(int id)
    {
        View pager = main.findViewById(R.id.view_pager);
        // Searches inside the pager so the id resolves to the list on one of the portfolio's
        // pages.
        return ((ListView) pager.findViewById(id)).getAdapter();
    }

    private static int bookings(CustomStickyListView list)
    {
        // Counts the adapter's rows, which are the bookings loaded so far, not the visible
        // children.
        return list.getAdapter().getCount();
    }
}
