/*
 * Exercises the publications part of the app: the filtered and searched list on the main screen,
 * the two kinds of detail page, a publication reached from a push notification, and the category
 * settings that gate the list. Tests sign in, sometimes after editing the served publications,
 * then tap through the screens and use next(Class) to take the started activity of the expected
 * type. The helpers search() and equity() wrap the two common ways in: typed search with its
 * delay, and the Equity filter followed by a tap on a title.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailFullActivity;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.FinancialViewsDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.publications.InvestmentInsightsDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsPublicationsActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.ContentRestrictedActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.PhotoViewerActivity;
import com.ixlerex.apps.pwm.wealth.activities.viewers.VideoPlayerActivity;
import com.ixlerex.apps.pwm.wealth.notifications.PushNotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.List;

/**
 * Publications: the list by category and search, Financial Views and Investment
 * Insights pages, a publication opened from its notification, the categories subscribed to.
 */
public class PublicationsTest extends AppTestCase
{
    /**
     * Titles of three served publications: the first is listed without a filter, the second under
     * Thematic and the third under Equity.
     */
    private static final String OUTLOOK = "Global outlook: a soft landing in sight";
    private static final String WATER = "Water: the scarce resource";
    private static final String NESTLE = "Nestlé: buy on weakness";

    @Test
    public void publicationsListByCategory()
    {
        Activity main = signIn();
        // The unfiltered list shows every category; choosing Equity drops the outlook and keeps
        // both equity pieces.
        assertThat(texts(main), hasItem(OUTLOOK));

        tap(main, "Filter");
        tap(main, "Equity");

        assertThat(texts(main), hasItems(NESTLE, "Apple: hold"));
        assertThat(texts(main), not(hasItem(OUTLOOK)));
    }

    @Test
    public void searchRunsFromTwoCharacters() throws InterruptedException
    {
        Activity main = signIn();
        main.findViewById(R.id.search_query).requestFocus();

        // After one character the outlook is not listed and no empty-result message shows; longer
        // queries give either matches or that message.
        search(main, "w");
        assertThat(texts(main), not(hasItem(OUTLOOK)));
        assertThat(texts(main), not(hasItem("No results")));

        search(main, "water");
        assertThat(texts(main), hasItem(WATER));
        assertThat(texts(main), not(hasItem(OUTLOOK)));

        search(main, "zzz");
        assertThat(texts(main), hasItem("No results"));
    }

    @Test
    public void financialViewsShowsItsPagePhotoAndPdfsAndSharesThem() throws IOException
    {
        tap(signIn(), OUTLOOK);
        Activity detail = next(FinancialViewsDetailActivity.class);
        assertThat(texts(detail), hasItems(OUTLOOK, "Growth slows but stays positive; we keep a neutral equity stance."));

        // The page's stylesheet is one of the app's assets.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadDataWithBaseURL();
        // The asset base URL lets the page's relative stylesheet link resolve inside the app's
        // assets; opening that file throws IOException if it is missing.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertThat(page.data, containsString("<link rel=\"stylesheet\" href=\"stylecss/style.css\">"));
        assertThat(page.data, containsString("<p>Inflation keeps easing while growth slows."));
        detail.getAssets().open("stylecss/style.css").close();

        tap(detail, "Download Global outlook");
        // Downloading routes the PDF to a viewer, and viewed() is read for the file name built
        // from the publication title and the document name.
        assertThat(viewed(), containsString(OUTLOOK + " - Global outlook.pdf)"));

        // Sharing sends the summary and the PDFs.
        detail.findViewById(R.id.button_share).performClick();
        settle();
        // Sharing goes through a chooser, so the real send intent is read out of EXTRA_INTENT; the
        // summary PDF comes first, then the document.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("Global_outlook_summary.pdf", files.get(0).getLastPathSegment());
        assertEquals("Global_outlook.pdf", files.get(1).getLastPathSegment());

        ((ViewGroup) detail.findViewById(R.id.pager)).getChildAt(0).performClick();
        settle();
        assertThat(next(PhotoViewerActivity.class).getIntent().getStringExtra("EXTRA_IMAGE_URL"), containsString("/v2/publications/PUB-1/assets/"));
    }

    /**
     * A publication that needs the disclaimer shows it once a login at level 2 has fetched it; its
     * video plays only online and is shared as a link.
     */
    @Test
    public void disclaimerVideoAndSharedLink()
    {
        Activity main = signIn();
        menu(main, "Log out");
        // Once the "logged out" message has closed, the list asks for a login at level 1; the
        // disclaimer comes with a login at level 2.
        idle(2500);
        enterLogin(main);
        menu(main, "Log in");
        enterLogin(main);
        tap(main, "Filter");
        tap(main, "Thematic");
        tap(main, WATER);
        Activity detail = next(FinancialViewsDetailActivity.class);
        assertThat(dialogTexts(), hasItems("Disclaimer", "The information in this app does not constitute investment advice."));
        tapDialog("OK");

        ViewGroup pager = detail.findViewById(R.id.pager);
        pager.getChildAt(0).performClick();
        settle();
        Activity video = next(VideoPlayerActivity.class);
        // The embed address is loaded into the player, while sharing sends the watch address as
        // plain text.
        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", shadowOf((WebView) video.findViewById(R.id.web_view)).getLastLoadedUrl());

        detail.findViewById(R.id.button_share).performClick();
        settle();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing the active network makes the video tap show the connection error instead of
        // starting the player.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pager.getChildAt(0).performClick();
        settle();
        assertThat(dialogTexts(), hasItem("No connection"));
    }

    @Test
    public void investmentInsightShowsItsFiguresSectionsAndChart()
    {
        Activity detail = equity(NESTLE);
        // Checks the insight's price, target, expected move and quantity held, and the value of
        // the holding, 400 × 96.20 = 38,480.
        assertThat(texts(detail), hasItems(NESTLE, "96.20", "112.00", "+16.40%", "400.00", "38,480.00", "Latest news", "Key takeaway"));
        ViewGroup sections = detail.findViewById(R.id.layout_sections);
        WebView news = sections.getChildAt(0).findViewById(R.id.sections_content);
        // Each section renders its HTML into its own WebView; the first section is the news.
        assertThat(shadowOf(news).getLastLoadDataWithBaseURL().data, containsString("<p>Half-year sales beat expectations.</p>"));

        // The chart opens full screen once its quotes have arrived.
        detail.findViewById(R.id.market_chart_layout).performClick();
        settle();
        next(MarketDetailFullActivity.class);
    }

    @Test
    public void investmentInsightWithoutAnAssetShowsThePositionHeld() throws Exception
    {
        // The fourth publication's asset is removed before sign-in, so the insight falls back to
        // the position held.
        serverData().getAsJsonArray("publications").get(3).getAsJsonObject().getAsJsonObject("metadata").remove("asset");
        Activity detail = equity(NESTLE);
        assertThat(texts(detail), hasItems(NESTLE, "400.00", "38,480.00"));
    }

    @Test
    public void restrictedContentLeadsToTheRelationshipManager()
    {
        Activity detail = equity("Apple: hold");
        // The restricted publication closes its detail screen shortly after opening; 300 ms of
        // idle time lets that happen.
        idle(300);
        assertTrue(detail.isFinishing());
        Activity restricted = next(ContentRestrictedActivity.class);
        assertThat(texts(restricted), hasItems("Clients only", "Cancel", "Find out more"));

        restricted.onBackPressed();
        // Back is ignored on the restricted screen; only its buttons leave it.
        assertFalse(restricted.isFinishing());

        // "Find out more" closes the screen and opens the relationship manager's conversation.
        tap(restricted, "Find out more");
        assertTrue(restricted.isFinishing());
        next(ConversationActivity.class);
    }

    @Test
    public void aPublicationNotificationOpensItsPage()
    {
        signIn();
        Bundle data = new Bundle();
        data.putString("type", "PUBLICATION.FINANCIAL_VIEWS");
        data.putString("message", "A new publication");
        // The URL points at the test server's port, so the publication named in the notification
        // is fetched from it.
        data.putString("url", "http://127.0.0.1:" + server.port() + "/v2/publications/PUB-3");
        data.putString("publicationCategory", "STRATMACRO");
        // The service is created directly and handed the message as Firebase messaging would
        // deliver it, and it posts a notification.
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(new RemoteMessage(data));
        settle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // Starting the notification's saved content intent acts as the tap: the main screen comes
        // first, and after a short idle the detail page opens.
        start(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        next(MainActivity.class);
        idle(200);

        assertThat(texts(next(FinancialViewsDetailActivity.class)), hasItem("Central banks turn the corner"));
        // Opening the publication removes its notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void chosenCategoriesDecideWhatTheListShows()
    {
        Activity main = signIn();
        menu(main, "Settings");
        tap(main, "Investment insights");
        Activity settings = next(SettingsPublicationsActivity.class);
        // Each tap toggles the category on that disclaimer row; turning both off leaves the list
        // with nothing to show.
        tap(settings, "Research publications are for information only.");
        tap(settings, "Investment insights are not a recommendation to buy or sell.");

        menu(main, "Investment insights");
        assertThat(texts(main), hasItem("No category selected"));

        tap(main, "Choose your categories");
        settings = next(SettingsPublicationsActivity.class);
        // Only research is turned back on and the result goes back to main; the Equity filter then
        // shows the not-subscribed message.
        tap(settings, "Research publications are for information only.");
        settings.findViewById(R.id.button_back).performClick();
        returnResult(main, settings);

        assertThat(texts(main), hasItem(OUTLOOK));
        tap(main, "Filter");
        tap(main, "Equity");
        assertThat(texts(main), hasItem("You have not subscribed to this category."));
    }

    private static void search(Activity main, String text) throws InterruptedException
    {
        type(main, R.id.search_query, text);
        // The list searches once typing has paused for half a second.
        Thread.sleep(600);
        // The 600 ms sleep is just past that pause, and settle() then lets the search results
        // reach the list.
        settle();
    }

    private Activity equity(String title)
    {
        // Signs in, filters to Equity and opens the given title, returning the insight detail
        // screen.
        Activity main = signIn();
        tap(main, "Filter");
        tap(main, "Equity");
        tap(main, title);
        return next(InvestmentInsightsDetailActivity.class);
    }
}
