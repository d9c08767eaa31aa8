/*
 * Drives the approvals flow against the test server's queued approvals. The tests open the
 * approvals screen through the side menu's check, validate an approval with the password or reject
 * it with a reason, and watch the screen move to the next approval and finish when none are left.
 * The approvals, validate and reject helpers share the click-then-settle steps. approvals returns
 * a controller because the test must destroy a finished screen before the app checks again.
 * Further tests cover a push received in the background, a wrong password, a cancelled prompt,
 * expiry and the notification opt-in.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.notifications.PushNotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The pending approvals of the sign-in stand-in (a payment, then a login, oldest
 * first) validated or rejected on the approvals screen.
 */
public class ApprovalsTest extends AppTestCase
{
    /**
     * Opening the side menu checks for pending approvals and opens the approvals screen. Its
     * controller is held to destroy it once it has finished, as Android does: until then the app
     * counts it as open and checks for no more approvals.
     */
    private ActivityController<ApprovalsActivity> approvals(Activity main)
    {
        main.findViewById(R.id.button_menu).performClick();
        // The menu's check does not start the screen at once, so 200 ms of clock pass before the
        // started intent is read.
        idle(200);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ApprovalsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds the activity from it and
        // setup takes it through create, start and resume.
        ActivityController<ApprovalsActivity> screen = Robolectric.buildActivity(ApprovalsActivity.class, started).setup();
        settle();
        return screen;
    }

    /**
     * Opens the password prompt, checks its text, types the password and confirms; the caller
     * reads the outcome from the dialog.
     */
    private static void validate(Activity approvals, String password)
    {
        approvals.findViewById(R.id.button_validate).performClick();
        settle();
        assertTrue(texts(approvals).contains("Enter your password."));
        type(approvals, R.id.input_password, password);
        approvals.findViewById(R.id.button_confirm).performClick();
        settle();
    }

    private static void reject(Activity approvals)
    {
        approvals.findViewById(R.id.button_reject).performClick();
        settle();
        // The question is the dialog's second text.
        assertEquals("Why do you reject this request?", dialogTexts().get(1));
        // Choosing a reason sends the rejection.
        tapDialog("I did not ask for it");
    }

    @Test
    public void validateOneRejectTheOther()
    {
        Activity main = signIn();
        ActivityController<ApprovalsActivity> screen = approvals(main);
        Activity approvals = screen.get();
        assertTrue(texts(approvals).containsAll(java.util.Arrays.asList("Validation request", "Confirm a payment",
                "CHF 12,500.00 to Muster Immobilien AG, IBAN CH93 0076 2011 6238 5295 7", "E-Banking payment")));

        validate(approvals, PASSWORD);
        assertEquals("Request validated", dialogTexts().get(0));
        // After the success dialog, 1000 ms pass before the next approval, the login, shows.
        idle(1000);
        assertTrue(texts(approvals).contains("Confirm a login"));

        reject(approvals);
        // The last approval is rejected, and 1100 ms later the screen is finishing.
        idle(1100);
        assertTrue(approvals.isFinishing());
        // Destroying the finished screen makes the app start the splash, so its intent is the next
        // one queued.
        screen.destroy();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The sign-in service holds no pending approval any more: the menu's check opens nothing.
        main.findViewById(R.id.button_menu).performClick();
        idle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void approvalNotificationOpensTheScreen() throws Exception
    {
        signIn();
        // The app is in the background: a push for a new approval shows a notification.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("push_type", "approval");
        push.putExtra("approval_id", "AP-1");
        // The service is built from the messaging-event intent, and startCommand hands it the
        // push.
        Robolectric.buildService(PushNotificationService.class, push).create().startCommand(0, 1);
        settle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, notifications.getActiveNotifications().length);

        // Sending the notification's content intent opens the approvals screen and removes the
        // notification.
        notifications.getActiveNotifications()[0].getNotification().contentIntent.send();
        Activity approvals = next();
        assertTrue(texts(approvals).contains("Confirm a payment"));
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void wrongPasswordThenTheRightOne()
    {
        Activity approvals = approvals(signIn()).get();
        validate(approvals, "Wrong-Pass-1");
        assertEquals("The user name or password is incorrect.", dialogTexts().get(0));
        // 2000 ms pass after the error before the right password is typed into the same prompt.
        idle(2000);
        type(approvals, R.id.input_password, PASSWORD);
        approvals.findViewById(R.id.button_confirm).performClick();
        settle();
        assertEquals("Request validated", dialogTexts().get(0));
    }

    @Test
    public void passwordCancelledDecidesNothing()
    {
        Activity main = signIn();
        ActivityController<ApprovalsActivity> screen = approvals(main);
        screen.get().findViewById(R.id.button_validate).performClick();
        settle();
        // Cancel finishes the screen without deciding, so reopening it shows the same payment
        // first.
        screen.get().findViewById(R.id.button_cancel).performClick();
        settle();
        assertTrue(screen.get().isFinishing());
        // The screen is destroyed so that the app counts it as closed and the next menu check can
        // open it again.
        screen.destroy();

        assertTrue(texts(approvals(main).get()).contains("Confirm a payment"));
    }

    @Test
    public void expiredApprovalMovesOn()
    {
        ActivityController<ApprovalsActivity> screen = approvals(signIn());
        Activity approvals = screen.get();
        // A full day of clock passes, well beyond the time allowed for validation.
        idle(24 * 3600 * 1000L);
        // The expiry alert waits while the app is in the background, until the screen is back.
        screen.pause().resume();
        settle();
        assertEquals(java.util.Arrays.asList("Time expired", "The time to validate this request has run out.", "OK"), dialogTexts());
        tapDialog("OK");
        assertTrue(texts(approvals).contains("Confirm a login"));
    }

    @Test
    public void notificationsActivatedOnTheApprovalScreen()
    {
        Activity main = signIn();
        Activity approvals = approvals(main).get();
        assertTrue(texts(approvals).contains("Notify me of new validation requests"));
        // The opt-in is ticked before both rejections, and the settings screen later shows it as
        // kept.
        approvals.findViewById(R.id.check_activate_notifications).performClick();
        reject(approvals);
        idle(1000);
        reject(approvals);
        idle(1100);
        assertTrue(approvals.isFinishing());

        // Settings, Notifications: the validation requests row is on, as the sign-in service holds it.
        menu(main, "Settings");
        // Earlier started intents are cleared so that next returns the notifications screen.
        shadowOf(app).clearNextStartedActivities();
        tap(main, "Notifications");
        Activity settings = next();
        // getCreatedFromResId names the drawable resource, so the check compares icons without
        // comparing pixels.
        assertEquals(R.drawable.icon_check_grey_on, shadowOf(((ImageView) settings.findViewById(R.id.check_validation_requests)).getDrawable()).getCreatedFromResId());
    }
}
