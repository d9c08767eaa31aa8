/*
 * Exercises the app's background behaviour through the shared AppTestCase steps: sign in, let
 * simulated time pass, then fire alarms or broadcasts and read what the screens and dialogs show.
 * The inactivity tests move the clock with idle and then fire the next scheduled AlarmManager
 * alarm by hand rather than waiting for the clock to deliver it. The version tests rewrite the
 * expiry date in the server data before the check runs, so the dialog's wording follows from that
 * date. loginAsked drains the queue of started activities, so each call only sees starts that no
 * earlier call has read.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;

import org.junit.Test;

import java.io.File;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The parts that run by themselves: the auto-logout after inactivity (with the keep-alive of an
 * open conversation), the daily version check and the network change receiver that repeats it,
 * and the key-store check.
 */
public class BackgroundTest extends AppTestCase
{
    // ---------- Inactivity

    @Test
    public void nineMinutesWithoutATouchEndTheSession()
    {
        Activity main = signIn();
        // Nine minutes is enough for the inactivity alarm to end the session; the side menu then
        // offers "Log in" instead of "Log out".
        inactive(9);
        menu(main, "More");
        assertThat(texts(main), hasItem("Log in"));

        // The server ended the session too: the portfolio asks for a login.
        menu(main, "Portfolio");
        // Relies on the portfolio screen starting RegistrationLoginActivity once the session is
        // gone; loginAsked reads the intents started so far.
        assertTrue(loginAsked());
    }

    @Test
    public void anOpenConversationKeepsTheSessionAlive()
    {
        Activity main = signIn();
        menu(main, "Secure messaging");
        tap(main, "Anna Keller");
        Activity conversation = next();
        assertEquals(ConversationActivity.class, conversation.getClass());
        // Two rounds of nine minutes, eighteen in all, each firing the pending alarm; with the
        // conversation open the session must survive both.
        inactive(9);
        inactive(9);
        // The conversation is closed before the checks, so the portfolio below runs on the session
        // it kept alive.
        conversation.finish();
        menu(main, "Portfolio");
        assertFalse(loginAsked());
        menu(main, "More");
        assertThat(texts(main), hasItem("Log out"));
    }

    private boolean loginAsked()
    {
        // Pops started intents until the queue is empty; each one read is consumed, so a later
        // call does not see it again, and a match returns at once, leaving later starts queued.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
        {
            if (started.getComponent().getClassName().equals(RegistrationLoginActivity.class.getName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets minutes pass without a touch, until the inactivity alarm goes off.
     */
    private void inactive(int minutes)
    {
        // Minutes become milliseconds for the simulated clock: 9 minutes is 540,000 ms, and the
        // long literal keeps the product in long arithmetic.
        idle(minutes * 60_000L);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Fires whichever alarm is scheduled next, so the inactivity alarm has to be the earliest
        // one pending when this is called.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // Lets the work the alarm starts finish before the caller looks at the screens.
        settle();
    }

    // ---------- Version check

    @Test
    public void anExpiredVersionFoundOnReconnectingCanOnlyBeUpdatedOrClosed() throws Exception
    {
        Activity main = signIn();
        // Minus ten days puts the expiry in the past, so the check finds an expired version.
        expiresIn(-10);
        // A connectivity broadcast makes the network change receiver run the version check again
        // without relaunching the app.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertThat(dialogTexts(), hasItems(main.getString(R.string.dialog_checkVersion_expired), "Close", "Update"));

        tapDialog("Close");
        // Close on the expired-version dialog finishes the main screen instead of leaving it
        // usable.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aVersionExpiringSoonCanBeUpdatedLaterAndIsCheckedOnceADay() throws Exception
    {
        signIn();
        expiresIn(5);
        launch();
        Activity main = next();
        // Five days plus the hour from expiresIn are shown as "5 days".
        assertThat(dialogTexts(), hasItems("This version of the app will stop working in 5 days. Please update the app.", "Later", "Update"));

        tapDialog("Later");
        // After "Later" the dialog is gone and the main screen stays open.
        assertThat(dialogTexts(), not(hasItem("Later")));
        assertFalse(main.isFinishing());
        // A second launch on the same day shows no dialog, since the check runs once a day.
        launch();
        next();
        assertThat(dialogTexts(), not(hasItem("Later")));
    }

    /**
     * The server's answer for this version (2.5.2): it expires in days (and an hour) from now.
     */
    private void expiresIn(int days) throws ReflectiveOperationException
    {
        // The extra hour keeps the time left above the whole number of days while the test runs;
        // the pattern writes milliseconds and the offset, such as ".000+01:00".
        String date = OffsetDateTime.now().plusDays(days).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        // Overwrites expiresAt on the first entry of the server's versions array, so later version
        // requests see the changed value.
        serverData().getAsJsonArray("versions").get(0).getAsJsonObject().addProperty("expiresAt", date);
    }

    // ---------- Key store

    @Test
    public void withoutAKeyStoreTheMainScreenClosesAfterTheError()
    {
        signIn();
        // No key can be kept: where the key file belongs, there is a folder.
        File key = new File(app.getNoBackupFilesDir(), "wealth_preferences.key");
        // delete succeeds only if the key file exists, so signIn must have written it; a folder
        // then takes its path, and no key can be written there.
        assertTrue(key.delete() && key.mkdir());
        launch();
        Activity main = next();
        assertThat(dialogTexts(), hasItem(main.getString(R.string.android_dialogError_noKeystoreMessage)));

        // Confirming the error closes the main screen, as there is no key to go on with.
        tapDialog(main.getString(R.string.dialog_button_ok));
        assertTrue(main.isFinishing());
    }
}
