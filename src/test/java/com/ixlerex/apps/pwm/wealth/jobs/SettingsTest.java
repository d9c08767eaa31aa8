/*
 * Signs in, opens a section of the settings menu from the main activity and checks what each
 * change leaves on screen, under Robolectric. settings() returns the activity that a section tap
 * starts, and drawn() reads the drawable resource an ImageView was loaded from, so a tick or radio
 * state is asserted through its icon id. To show that a change is kept, the test finishes the
 * section and opens it again. Failures are caused by ending the session or stopping the server
 * before the tap. changePassword() and newPassword() drive the two steps of the password screen,
 * in that order.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ts.mobile.sdk.TransmitSDK;

import org.junit.Test;

/**
 * The settings screens, reached from the side menu (More, then Settings).
 */
public class SettingsTest extends AppTestCase
{
    /**
     * Opens a section of the settings menu. Opening the side menu also opens the pending
     * approvals, which are left aside here.
     */
    private Activity settings(Activity main, String section)
    {
        menu(main, "Settings");
        // Without clearing, next() could return the approvals screen queued by the menu instead of
        // the screen the section tap starts.
        shadowOf(app).clearNextStartedActivities();
        tap(main, section);
        return next();
    }

    private static int drawn(Activity activity, int id)
    {
        // A missing id gives a NullPointerException; the result is the resource the image was
        // created from, such as icon_check_grey_on.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void changePassword(Activity screen, String current)
    {
        // First step: the current password. Dialogs are read only after settle() returns from the
        // confirm click.
        type(screen, R.id.input_password, current);
        screen.findViewById(R.id.button_confirm).performClick();
        settle();
    }

    private static void newPassword(Activity screen, String password)
    {
        // Both fields get the same text, so any refusal comes from the password rules, not from a
        // mismatch.
        type(screen, R.id.input_new_password, password);
        type(screen, R.id.input_confirmation_password, password);
        screen.findViewById(R.id.button_confirm).performClick();
        settle();
    }

    @Test
    public void approvalNotificationsSwitchedOn()
    {
        Activity main = signIn();
        Activity notifications = settings(main, "Notifications");
        assertTrue(texts(notifications).contains("Validation requests"));
        // The option starts unticked, shown by the grey off icon.
        assertEquals(R.drawable.icon_check_grey_off, drawn(notifications, R.id.check_validation_requests));
        tap(notifications, "Validation requests");
        // Finishing the screen and reopening it makes it read the value afresh instead of showing
        // what the tap drew.
        notifications.finish();

        // Shown again as the sign-in service now holds it.
        notifications = settings(main, "Notifications");
        assertEquals(R.drawable.icon_check_grey_on, drawn(notifications, R.id.check_validation_requests));
    }

    @Test
    public void approvalNotificationsNotSaved()
    {
        Activity notifications = settings(signIn(), "Notifications");
        // The sign-in session has ended meanwhile: the sign-in service refuses the change.
        TransmitSDK.getInstance().logout();
        tap(notifications, "Validation requests");
        // Index 1 is the message: dialogTexts() lists the title, the message and then the buttons,
        // as the full list checked in passwordChanged shows.
        assertEquals("Something went wrong. Please try again later.", dialogTexts().get(1));
        // The failed toggle is not left drawn as on.
        assertEquals(R.drawable.icon_check_grey_off, drawn(notifications, R.id.check_validation_requests));
    }

    @Test
    public void languageChanged()
    {
        Activity main = signIn();
        Activity language = settings(main, "Language");
        // The language in use again: nothing to save, nothing restarts.
        tap(language, "English");
        // Tapping the language already in use starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(language, "Deutsch");
        // Another language finishes this screen and starts the main activity again, whose menu is
        // then in German.
        assertTrue(language.isFinishing());
        Activity restarted = next();
        assertEquals(MainActivity.class, restarted.getClass());
        assertTrue(texts(restarted).containsAll(java.util.Arrays.asList("Einstellungen", "Benachrichtigungen", "Sprache", "Sicherheit")));

        // Cleared again, so next() returns the screen that the "Sprache" tap starts.
        shadowOf(app).clearNextStartedActivities();
        tap(restarted, "Sprache");
        language = next();
        assertTrue(texts(language).contains("Standort"));
        // Deutsch is on and English is off, so the choice survived the restart.
        assertEquals(R.drawable.icon_radio_on, drawn(language, R.id.check_language_deutsch));
        assertEquals(R.drawable.icon_radio_off, drawn(language, R.id.check_language_english));
    }

    @Test
    public void languageNotSaved()
    {
        Activity language = settings(signIn(), "Language");
        // With the server stopped the save fails; here index 0, the dialog title, is checked.
        server.stop();
        tap(language, "Deutsch");
        assertEquals("Settings not saved", dialogTexts().get(0));
        // The screen stays open and the radios still show English.
        assertFalse(language.isFinishing());
        assertEquals(R.drawable.icon_radio_on, drawn(language, R.id.check_language_english));
        assertEquals(R.drawable.icon_radio_off, drawn(language, R.id.check_language_deutsch));
    }

    @Test
    public void locationChanged()
    {
        Activity main = signIn();
        Activity language = settings(main, "Language");
        assertTrue(texts(language).contains("Switzerland"));
        tap(language, "Switzerland");
        // Tapping the current location opens the list; returnResult passes the pick back to the
        // language screen, which then shows it.
        Activity locations = next();
        tap(locations, "Germany");
        returnResult(language, locations);
        assertTrue(texts(language).contains("Germany"));
        language.finish();

        language = settings(main, "Language");
        assertTrue(texts(language).contains("Germany"));
    }

    @Test
    public void passwordChanged()
    {
        Activity main = signIn();
        tap(settings(main, "Login"), "Change password");
        Activity screen = next();
        changePassword(screen, PASSWORD);
        // "Short-1" has seven characters and is refused as too short; the dialog gives a title, a
        // message and one button.
        newPassword(screen, "Short-1");
        assertEquals(java.util.Arrays.asList("Invalid password", "The password is too short.", "OK"), dialogTexts());
        tapDialog("OK");
        newPassword(screen, "Brand-New-42");
        assertEquals("Your password has been changed", dialogTexts().get(0));
        // After the success dialog the screen closes on its own, so time is allowed to pass before
        // isFinishing() is checked.
        idle(2000);
        assertTrue(screen.isFinishing());

        // The old password no longer passes, the new one does.
        tap(settings(main, "Login"), "Change password");
        screen = next();
        // The old PASSWORD now fails the first step.
        changePassword(screen, PASSWORD);
        assertEquals("The user name or password is incorrect.", dialogTexts().get(0));
        idle(2000);
        changePassword(screen, "Brand-New-42");
        // The new password passes the first step and leads on to "Set a new password".
        assertTrue(texts(screen).contains("Set a new password"));
    }
}
