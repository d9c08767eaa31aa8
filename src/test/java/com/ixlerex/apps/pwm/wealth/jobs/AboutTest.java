package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * About, help, glossary and the popup for the newer app.
 */
public class AboutTest extends AppTestCase
{
    // ---------- Version, terms, licences, copyright

    @Test
    public void aboutShowsTheVersionTheAcceptedTermsTheLicencesAndTheCopyright()
    {
        Activity main = signIn();
        menu(main, "About");
        // The version reads as the version name followed by the build number in brackets.
        assertThat(texts(main), hasItem("2.5.2 (112)"));

        tap(main, "Terms and conditions");
        // next returns the activity the tap started, and its web view is looked up there, not in
        // main.
        WebView terms = next().findViewById(R.id.web_view);
        // The terms accepted at registration, as the server keeps them.
        assertThat(shadowOf(terms).getLastLoadDataWithBaseURL().data, containsString("These terms govern the use of the Wealth app."));

        tap(main, "Third-party licences");
        // The licences list opens first, and tapping its Gson entry opens the licence screen.
        tap(next(), "Gson");
        Activity licence = next();
        assertEquals("Gson", title(licence));
        assertThat(((TextView) licence.findViewById(R.id.licence_content)).getText().toString(), containsString("Copyright 2008 Google Inc."));

        tap(main, "Market data");
        // The paragraph is compared with the string resource, so the check follows the app's own
        // text.
        assertThat(texts(next()), hasItem(main.getString(R.string.markets_copyrightParagraph_one)));
    }

    @Test
    public void termsThatCannotBeLoadedShowTheUnknownError()
    {
        Activity main = signIn();
        menu(main, "About");
        // With the server stopped, the terms screen still opens but its fetch fails, and the error
        // dialog shows over it.
        server.stop();
        tap(main, "Terms and conditions");
        next();
        assertThat(dialogTexts(), hasItem(main.getString(R.string.dialog_error_unknown_message)));
    }

    // ---------- Help

    @Test
    public void helpTopicShowsItsPageWhosePhoneLinkCalls()
    {
        Activity main = signIn();
        menu(main, "Help");
        assertThat(texts(main), hasItems("Logging in", "Secure messaging", "Documents"));

        tap(main, "Logging in");
        Activity help = next();
        assertEquals("Logging in", title(help));
        WebView page = help.findViewById(R.id.web_view);
        // Help pages load by URL from the server's help path for the en-gb locale.
        assertEquals("http://127.0.0.1:" + server.port() + "/v1/help/en-gb/login.html", shadowOf(page).getLastLoadedUrl());

        // The page's phone link asks for the call permission, then dials.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+41555550100");
        ShadowActivity.PermissionsRequest asked = shadowOf(help).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and hands the granted result back; only then is the call intent started.
        help.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals("+41555550100", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void helpTopicsThatCannotBeLoadedShowTheUnknownError()
    {
        Activity main = signIn();
        // The server stops before Help opens, so loading the topic list fails.
        server.stop();
        menu(main, "Help");
        assertThat(dialogTexts(), hasItem(main.getString(R.string.dialog_error_unknown_message)));
    }

    // ---------- Glossary

    @Test
    public void glossaryJumpsToALetterFiltersAndOpensATerm()
    {
        Activity main = signIn();
        menu(main, "Glossary");
        assertThat(texts(main), hasItems("Bond", "Dividend", "ETF"));
        // Yield is absent before the jump, which shows that the jump is what brings it into view.
        assertThat(texts(main), not(hasItem("Yield")));

        // A touch on the index bar's last-but-one letter, Y.
        View indexer = main.findViewById(R.id.indexer_bar);
        // Y is the 25th of 26 letters, so its slot spans 24/26 to 25/26 of the bar's height, and
        // 24.5/26 touches its middle; x 0 is the bar's left edge.
        indexer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, indexer.getHeight() * 24.5f / 26, 0));
        settle();
        assertThat(texts(main), hasItem("Yield"));

        // Lower-case "div" still matches Dividend, so the filter ignores case; Bond drops out of
        // the list.
        type(main, R.id.search_input, "div");
        settle();
        assertThat(texts(main), hasItem("Dividend"));
        assertThat(texts(main), not(hasItem("Bond")));

        tap(main, "Dividend");
        Activity term = next();
        assertEquals("Dividend", title(term));
        WebView page = term.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:" + server.port() + "/v1/glossary/en-gb/dividend.html", shadowOf(page).getLastLoadedUrl());
    }

    // ---------- The newer app

    @Test
    public void popupOffersTheNewerAppAndItsLinkOpensTheStore()
    {
        signIn();
        // A fresh launch after signIn shows the popup over the activity that next returns.
        launch();
        next();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertEquals("Meet the new Ixlerex Wealth app. Get it on Google Play and keep this app until you have moved.", message.getText().toString());

        // Earlier started intents are cleared so that the next one read is the store link's.
        shadowOf(app).clearNextStartedActivities();
        Spanned text = (Spanned) message.getText();
        // The message's first clickable span is the store link; calling onClick stands for a tap
        // on it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
        assertEquals("market://details?id=com.ixlerex.apps.dcp.wealth.prod", shadowOf(app).getNextStartedActivity().getDataString());

        tapDialog("Got it");
        // "Got it" missing from the dialog texts means the popup was dismissed.
        assertThat(dialogTexts(), not(hasItem("Got it")));
    }

    /**
     * Reads the screen's title view; a screen without R.id.title gives a NullPointerException.
     */
    private static String title(Activity activity)
    {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }
}
