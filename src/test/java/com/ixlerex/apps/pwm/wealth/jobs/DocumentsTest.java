/*
 * Checks the documents list of a signed-in user: paging to older entries, opening one in a viewer,
 * filtering by type with the choice kept, and the generic error dialog when a download fails. Each
 * test reaches the list through documents(), so all of them start on the same first page.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.startsWith;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;

import org.junit.Test;

import java.io.IOException;

/**
 * Documents: the bank's documents by type, paged by the server's Link header, opened in
 * a viewer app.
 */
public class DocumentsTest extends AppTestCase
{
    @Test
    public void documentsPageOnAndOpenInAViewer() throws IOException
    {
        Activity main = documents();
        assertThat(texts(main), hasItems("Purchase advice Nestlé SA", "CHF 9,520.00 - Discretionary mandate"));

        // The first page holds ten; the oldest come from the page that its Link header names.
        ListView list = main.findViewById(R.id.list);
        // Selects the last data row; with ten rows and one footer that is index 10 - 1 - 1 = 8, so
        // the footer is never the target and the list is scrolled to the end of the first page.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        // Gives the older page time to arrive before its entry is tapped.
        idle(100);
        tap(main, "Withholding tax certificate");

        // The viewed content is checked as a type line, then the file itself: the PDF header right
        // after the newline and the document's title inside its text.
        String file = viewed();
        assertThat(file, startsWith("application/pdf\n%PDF"));
        assertThat(file, containsString("(Withholding tax certificate)"));
    }

    @Test
    public void theTypeFilterShowsTheChosenTypesAndStays()
    {
        Activity main = documents();
        tap(main, "Filter");
        // Each tap toggles one type; the assertions below expect tax documents listed and advices
        // gone.
        for (String type : new String[]{"Bank reports", "Advices", "Letters", "Archived documents"})
        {
            tap(main, type);
        }
        tap(main, "Done");

        assertThat(texts(main), hasItems("Tax statement", "Withholding tax certificate"));
        assertThat(texts(main), not(hasItem("Purchase advice Nestlé SA")));

        // Opening Documents again from the menu must keep the filter instead of resetting it.
        menu(main, "Documents");
        assertThat(texts(main), hasItem("Tax statement"));
        assertThat(texts(main), not(hasItem("Purchase advice Nestlé SA")));
    }

    @Test
    public void aFailedDownloadShowsTheUnknownError()
    {
        Activity main = documents();
        // With the mock server stopped the tap's download fails, which must show the generic
        // message.
        server.stop();
        tap(main, "Purchase advice Nestlé SA");

        assertThat(dialogTexts(), hasItem("Something went wrong. Please try again later."));
    }

    @Test
    public void anErrorWhileTheAppIsAwayDoesNotHoldBackTheNextOne()
    {
        Activity main = documents();
        server.stop();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The first tap happens while the activity is paused and stopped, so its error arrives
        // with no screen in front.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        tap(main, "Purchase advice Nestlé SA");
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);

        // After resuming, a second failure must still show its own dialog, not be held back by the
        // first.
        tap(main, "Purchase advice Nestlé SA");
        assertThat(dialogTexts(), hasItem("Something went wrong. Please try again later."));
    }

    private Activity documents()
    {
        Activity main = signIn();
        menu(main, "Documents");
        return main;
    }
}
