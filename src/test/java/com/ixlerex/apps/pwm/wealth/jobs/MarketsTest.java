/*
 * Runs the Markets screens on the mock server: the watchlist and its order, the edit mode with
 * drag and remove, the instrument search with its type filter, and an instrument's figures and
 * chart periods. Gestures in edit mode go to the window as raw MotionEvents built from on-screen
 * positions, and each event advances the clock and then runs the main looper so the list's
 * animations can end. Searches wait out the field's pause in real time before settling. Chart
 * values are read from the chart view's private line data by reflection, so the checks compare the
 * numbers drawn rather than labels.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailFullActivity;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketSearchActivity;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watchlist (MarketWatchlistFragment), its edit mode, the instrument search and an
 * instrument's chart and figures. The watchlist of bank.json holds Nestlé and the SMI.
 */
public class MarketsTest extends AppTestCase
{
    @Test
    public void watchlistShowsTheQuotes()
    {
        Activity main = markets();

        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("NESN", "Nestlé", "CHF 96.20", "+0.64%", "SMI", "CHF 11,820.50", "-0.62%")));
        // Nestlé is listed above the SMI, the order of the watchlist in the server data.
        assertTrue(texts.indexOf("Nestlé") < texts.indexOf("SMI"));
    }

    @Test
    public void editedOrderAndRemovalAreSaved()
    {
        Activity main = markets();

        tap(main, "Edit");
        // Drags the second row onto the first, so the SMI moves to the top.
        drag(main, 1, 0);
        tap(main, "Done");
        // The list is fetched again from the server after the save.
        List<String> texts = texts(main);
        assertTrue(texts.contains("Edit"));
        // "Edit" shown again means edit mode has ended; the SMI now stands above Nestlé.
        assertTrue(texts.toString(), texts.indexOf("SMI") < texts.indexOf("Nestlé"));

        tap(main, "Edit");
        // After the reorder, row 0 is the SMI, so removing it leaves Nestlé alone.
        remove(main, 0);
        tap(main, "Done");
        texts = texts(main);
        assertTrue(texts.contains("Nestlé"));
        assertFalse(texts.toString(), texts.contains("SMI"));
    }

    @Test
    public void cancelledEditKeepsTheWatchlist()
    {
        Activity main = markets();

        tap(main, "Edit");
        // Here row 0 is still Nestlé, which disappears at once while editing.
        remove(main, 0);
        assertFalse(texts(main).contains("Nestlé"));
        // Cancel drops the unsaved removal and brings back the list as it was.
        tap(main, "Cancel");

        List<String> texts = texts(main);
        assertTrue(texts.contains("Edit"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Nestlé", "SMI")));
        tap(main, "Edit");
        // Editing again starts from the kept list, not from the cancelled one.
        assertTrue(texts(main).contains("Nestlé"));
    }

    @Test
    public void searchedInstrumentIsAddedToTheWatchlist()
    {
        Activity main = markets();
        tap(main, "Search");
        Activity search = next(MarketSearchActivity.class);

        search(search, "ap");
        assertTrue(texts(search).containsAll(Arrays.asList("AAPL", "Apple", "NASDAQ")));
        View add = search.findViewById(R.id.button_add);
        assertTrue(add.isShown());
        add.performClick();
        // The add is sent and its reply handled before the row is checked again; the row then
        // offers no "+", since Apple is now on the watchlist.
        settle();
        // The row of an instrument on the watchlist offers no "+".
        assertFalse(search.findViewById(R.id.button_add).isShown());

        // Back: Android finishes the screen (Robolectric's onBackPressed skips the app's finish()).
        search.finish();
        // Hands the search screen's result to the main screen, which fetches the watchlist again.
        returnResult(main, search);
        // The watchlist, fetched again, ends with the new instrument below the fold.
        ListView list = main.findViewById(R.id.list_view);
        // Nestlé, the SMI and the new Apple make three rows; the third is scrolled into view
        // before its texts are read.
        assertEquals(3, list.getCount());
        list.setSelection(2);
        settle();
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("SMI", "Apple", "USD 189.40")));
    }

    @Test
    public void searchWaitsForTwoCharactersAndFollowsTheTypeFilter()
    {
        Activity main = markets();
        tap(main, "Search");
        Activity search = next(MarketSearchActivity.class);

        // One character is below the minimum: no search, and no "No results" either.
        search(search, "a");
        assertFalse(texts(search).contains("Apple"));
        assertFalse(texts(search).contains("No results"));
        // "zz" is long enough to search but matches nothing.
        search(search, "zz");
        assertTrue(texts(search).contains("No results"));

        tap(search, "Filter");
        // With the Currencies type, "sw" finds the EUR/CHF pair but not the SMI index.
        tap(search, "Currencies");
        search(search, "sw");
        assertTrue(texts(search).contains("EUR/CHF"));
        assertFalse(texts(search).contains("SMI"));
        // The type is kept for later searches: back to all types.
        tap(search, "Filter");
        tap(search, "All");
        // Choosing All lists both types for the current query without typing it again.
        settle();
        assertTrue(texts(search).containsAll(Arrays.asList("SMI", "EUR/CHF")));
    }

    @Test
    public void instrumentShowsItsFiguresAndChart()
    {
        Activity main = markets();
        tap(main, "Nestlé");
        Activity detail = next(MarketDetailActivity.class);

        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("NESN", "SIX Swiss Exchange", "CHF 96.20", "+0.61", "+0.64%",
            "Volume", "4,123,500.00", "Low / High", "95.59 / 96.20", "52-week low / high", "76.15 / 96.20", "ISIN", "CH0038863350")));
        // 1Y by default: the last year's quotes, up to today's.
        List<Float> year = quotes(detail);
        // One year holds between 4 and 13 quotes and ends with today's 96.2, compared exactly as a
        // float.
        assertTrue(year.toString(), year.size() > 3 && year.size() < 14 && year.get(year.size() - 1) == 96.2f);
        tap(detail, "5Y");
        List<Float> fiveYears = quotes(detail);
        // Five years give 14 points, the first one 52.08, compared with zero tolerance.
        assertEquals(14, fiveYears.size());
        assertEquals(52.08f, fiveYears.get(0), 0);

        // A tap on the chart opens it full screen with the same period; the period chosen there comes back.
        detail.findViewById(R.id.market_chart_layout).performClick();
        Activity full = next(MarketDetailFullActivity.class);
        // The full-screen chart opens on the 5Y period, so it draws the same 14 quotes.
        assertEquals(fiveYears, quotes(full));
        tap(full, "1M");
        List<Float> month = quotes(full);
        // One month has fewer quotes than one year and also ends at 96.2.
        assertTrue(month.toString(), month.size() < year.size() && month.get(month.size() - 1) == 96.2f);
        full.findViewById(R.id.button_close).performClick();
        returnResult(detail, full);
        // Closing hands back the 1M choice, which the detail screen's chart then draws.
        assertEquals(month, quotes(detail));
    }

    @Test
    public void signedOutUserLogsInToSeeTheWatchlist()
    {
        Activity main = signIn();
        menu(main, "Log out");
        // 3000 ms lets the logout dialog pass before Markets is opened.
        idle(3000);

        menu(main, "Markets");
        // Signed out, the watchlist shows nothing until enterLogin.
        assertFalse(texts(main).contains("Nestlé"));
        enterLogin(main);
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("Nestlé", "SMI")));
    }

    @Test
    public void failedSearchEmptiesTheListAndSaysSo()
    {
        Activity main = markets();
        tap(main, "Search");
        Activity search = next(MarketSearchActivity.class);
        search(search, "ap");
        assertTrue(texts(search).contains("Apple"));

        server.stop();
        // With the server stopped, "app" fails: the earlier results are cleared and the error
        // dialog appears.
        search(search, "app");
        assertFalse(texts(search).contains("Apple"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Something went wrong. Please try again later."));
    }

    // ---------- Helpers

    /**
     * Signs in and opens Markets from the side menu, its tip dismissed.
     */
    private Activity markets()
    {
        Activity main = signIn();
        menu(main, "Markets");
        // Dismisses the Markets tip with its "Got it" button before any test step runs.
        tap(main, "Got it");
        return main;
    }

    /**
     * Types the query and waits out the search field's 500 ms pause.
     */
    private static void search(Activity search, String query)
    {
        type(search, R.id.search_query, query);
        try
        {
            // 700 ms of real time clears the 500 ms pause with 200 ms to spare; settle then runs
            // the search that fired.
            Thread.sleep(700);
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        settle();
    }

    /**
     * Drags the edit list's row by its handle onto the place of another row.
     */
    private static void drag(Activity main, int from, int to)
    {
        DragSortListView list = main.findViewById(R.id.sortable_list_view);
        // The drag starts at the centre of the source row's handle, in window coordinates.
        float[] at = centre(list.getChildAt(from).findViewById(R.id.drag_handle));
        // Vertical distance between the two rows' tops; moving row 1 onto row 0 with rows 120 px
        // apart gives -120.
        float shift = list.getChildAt(to).getTop() - list.getChildAt(from).getTop();
        touch(main, MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int step = 1; step <= 6; step++)
        {
            // Six moves of a sixth each, -20 px at a time in that example, so the list follows the
            // finger instead of seeing one jump.
            touch(main, MotionEvent.ACTION_MOVE, at[0], at[1] + shift * step / 6);
        }
        // Lifts the finger at the full shift, on the target row.
        touch(main, MotionEvent.ACTION_UP, at[0], at[1] + shift);
        settle();
    }

    /**
     * Taps the remove button of the edit list's row.
     */
    private static void remove(Activity main, int row)
    {
        DragSortListView list = main.findViewById(R.id.sortable_list_view);
        float[] at = centre(list.getChildAt(row).findViewById(R.id.button_remove));
        touch(main, MotionEvent.ACTION_DOWN, at[0], at[1]);
        // A DOWN and an UP at the same point, with no moves between, make a tap on the remove
        // button.
        touch(main, MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
    }

    private static float[] centre(View view)
    {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window position plus half the size: a 40 by 40 view at (10, 200) gives (30, 220).
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /**
     * Down time of the current gesture, set on ACTION_DOWN and reused by the moves and the lift
     * that follow it.
     */
    private static long downTime;

    /**
     * A finger event on the window, then 300 ms of the finger's pace. The list animates drops and
     * removals by posting itself again until that much clock time has passed, so the clock moves
     * on before the looper runs.
     */
    private static void touch(Activity activity, int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        // Every event of one gesture carries the same down time, as MotionEvent expects.
        downTime = (action == MotionEvent.ACTION_DOWN) ? now : downTime;
        // Sent to the decor view so the event takes the path a real touch takes through the
        // window; metaState 0 means no modifier keys.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
        // The clock is advanced before idling, so the animation finds its time elapsed when the
        // looper runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The quotes that the screen's market chart draws, in order.
     */
    private static List<Float> quotes(Activity activity)
    {
        List<Float> quotes = new ArrayList<>();
        try
        {
            // The chart keeps its data in BarLineChartBase's private lineData field, which is read
            // here by reflection.
            java.lang.reflect.Field data = BarLineChartBase.class.getDeclaredField("lineData");
            data.setAccessible(true);
            LineData line = (LineData) data.get(activity.findViewById(R.id.market_chart));
            // Only the first data set is read, and its entries come out in drawing order.
            for (Entry entry : line.getDataSets().get(0).getYVals())
            {
                quotes.add(entry.getVal());
            }
        }
        catch (ReflectiveOperationException e)
        {
            // A missing or inaccessible field fails the test as an AssertionError rather than a
            // checked exception.
            throw new AssertionError(e);
        }
        return quotes;
    }
}
