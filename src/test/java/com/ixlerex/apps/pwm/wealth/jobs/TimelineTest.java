/*
 * Opens the timeline from the side menu of the signed-in main activity and checks the feed: mixed
 * types, later pages loaded at the end of the list, filtering, where each item leads, and that a
 * category the app does not know leaves the feed working. filter() opens the filter panel, taps
 * each named type and confirms with Done. A tap toggles a type, so the same call unticks types
 * that are on and ticks those that are off. The item texts come from the test server's data.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioTransactionsActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.FinancialViewsDetailActivity;

import org.junit.Test;

import java.io.IOException;

/**
 * Timeline: messages, bookings, publications and documents in one feed, filtered by
 * type, each opening where it belongs.
 */
public class TimelineTest extends AppTestCase
{
    /**
     * A message in the server's data, used both to open its conversation and to show that
     * filtering hides it.
     */
    private static final String MEETING = "Shall we meet on Thursday at 10:00?";

    @Test
    public void theTimelineMixesTypesPagesDownAndFilters()
    {
        Activity main = timeline();
        assertThat(texts(main), hasItems("Anna Keller", MEETING, "Global outlook: a soft landing in sight"));

        // Twenty come first; the older ones come as the end is reached.
        RecyclerView list = main.findViewById(R.id.list_view);
        // getItemCount() is read again before the second scroll, so that scroll goes to the end of
        // the list as the first scroll left it; idle(100) gives each load time to arrive.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        assertThat(texts(main), hasItem("Account opening documents"));

        // Unticking four of the five types leaves only transactions.
        filter(main, "Secure messages", "Investment insights", "Documents", "Financial views");
        assertThat(texts(main), hasItems("Purchase Nestlé SA", "Discretionary mandate"));
        assertThat(texts(main), not(hasItem(MEETING)));

        // With no type left the list is empty.
        filter(main, "Transactions");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void timelineItemsOpenWhereTheyBelong() throws IOException
    {
        Activity main = timeline();
        tap(main, MEETING);
        // The message opens the conversation for contact C1, passed in the EXTRA_CONTACT_ID extra.
        assertEquals("C1", next(ConversationActivity.class).getIntent().getStringExtra("EXTRA_CONTACT_ID"));
        tap(main, "Global outlook: a soft landing in sight");
        next(FinancialViewsDetailActivity.class);

        filter(main, "Secure messages", "Investment insights", "Documents", "Financial views");
        tap(main, "Purchase Nestlé SA");
        assertThat(texts(next(PortfolioTransactionsActivity.class)), hasItem("Purchase Nestlé SA"));

        // The list goes on from the booking shown first, to the documents older than it.
        filter(main, "Transactions", "Documents");
        tap(main, "Dividend advice Nestlé SA");
        assertThat(viewed(), containsString("(Dividend advice Nestlé SA)"));
    }

    @Test
    public void aCategoryThatTheAppDoesNotKnowIsLeftOut() throws Exception
    {
        Activity main = signIn();
        // The unknown category is added to the server data after sign-in but before the timeline
        // opens; the test only needs the known items to still show.
        serverData().getAsJsonArray("timelineCategories").add(JsonParser.parseString("{\"id\": \"APPROVAL\", \"name\": \"Approvals\"}"));
        menu(main, "Timeline");
        assertThat(texts(main), hasItem(MEETING));
    }

    private Activity timeline()
    {
        Activity main = signIn();
        menu(main, "Timeline");
        return main;
    }

    /**
     * Ticks or unticks these types in the filter's list.
     */
    private static void filter(Activity main, String... types)
    {
        // Found before the panel opens; each type is then searched for only under the panel's
        // third child, not in the feed behind it.
        ViewGroup filter = main.findViewById(R.id.filter);
        tap(main, "Filter");
        for (String type : types)
        {
            tap(filter.getChildAt(2), type);
        }
        tap(main, "Done");
    }
}
