/*
 * Checks the security settings on a signed-in user: registered devices and a paged access history
 * with device removal, the add-device screen that shows an enrolment QR code, and a web login
 * confirmed from a link whose page calls the app through its JavaScript bridge. settings and
 * newDeviceCode clear the activities that opening the menu starts before tapping, so the next
 * activity is the one tapped. page runs each bridge call on its own thread and joins it before
 * settling.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.activities.main.DeepLinkActivity;
import com.ixlerex.apps.pwm.wealth.activities.security.AddDevicePolicyActivity;
import com.ixlerex.apps.pwm.wealth.ui.views.security.WebLoginView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The devices and access history, enrolling another device with a QR code, and a
 * web login confirmed from a link.
 */
public class SecurityTest extends AppTestCase
{
    /**
     * Opens a settings section from the side menu and returns its screen.
     */
    private Activity settings(Activity main, String section)
    {
        menu(main, "Settings");
        // The pending approvals that opening the side menu also opens are left aside.
        shadowOf(app).clearNextStartedActivities();
        tap(main, section);
        return next();
    }

    private static int rows(Activity activity, int container)
    {
        // Rows are counted as the direct children of the container.
        return ((ViewGroup) activity.findViewById(container)).getChildCount();
    }

    @Test
    public void devicesAndAccessHistory()
    {
        Activity main = signIn();
        Activity security = settings(main, "Security");
        assertTrue(texts(security).containsAll(java.util.Arrays.asList("Registered devices", "Jane's iPad", "Remove", "In use", "Recent access", "Web banking")));
        // The first page of the history holds ten rows.
        assertEquals(10, rows(security, R.id.access_request_container));
        // Scrolled to the bottom: the next page of the history.
        idle(100);
        // A scroll far past the end reaches the bottom, which loads two more rows.
        security.findViewById(R.id.security_content).scrollTo(0, 100000);
        settle();
        assertEquals(12, rows(security, R.id.access_request_container));

        tap(security, "Remove");
        // Remove asks for confirmation before the device goes.
        assertEquals("Remove device", dialogTexts().get(0));
        tapDialog("Remove");
        assertFalse(texts(security).contains("Jane's iPad"));
        security.finish();

        // Opening the section again shows the removal is kept, with one device left.
        security = settings(main, "Security");
        assertEquals(1, rows(security, R.id.device_container));
        assertFalse(texts(security).contains("Jane's iPad"));
    }

    @Test
    public void newDeviceQrCode() throws Exception
    {
        ActivityController<AddDevicePolicyActivity> screen = newDeviceCode();
        Activity enrol = screen.get();
        assertTrue(texts(enrol).stream().anyMatch(text -> text.startsWith("This QR code expires at:")));

        // What the new device reads from the code on screen: an activation for this user.
        Bitmap code = ((BitmapDrawable) ((ImageView) enrol.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        // Copies the bitmap's pixels row by row, with a stride of its width, so ZXing can read
        // them.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is the failure message, showing what the code held.
        assertTrue(text, text.matches("wealth:activate:jdoe:[A-Z2-9]{8}"));

        tap(enrol, "Dismiss");
        assertTrue(enrol.isFinishing());
        // Destroying the screen ends the expiry timer's thread, as newDeviceCode explains.
        screen.destroy();
    }

    @Test
    public void turningTheScreenWithANewDeviceCodeOnItStartsAgain()
    {
        ActivityController<AddDevicePolicyActivity> screen = newDeviceCode();
        // Recreating the screen, as a rotation does, drops the code and returns to the password
        // step.
        screen.recreate();
        settle();
        assertTrue(texts(screen.get()).contains("Enter your password."));
        screen.destroy();
    }

    /**
     * Signs in and enrols a new device from the settings, up to the screen with its code. The
     * screen is held to close it at the end, as Android does once it has finished: the code's
     * expiry timer runs on a thread of its own.
     */
    private ActivityController<AddDevicePolicyActivity> newDeviceCode()
    {
        Activity main = signIn();
        menu(main, "Settings");
        shadowOf(app).clearNextStartedActivities();
        tap(main, "Enroll new device");
        // Built from the intent the menu tap started, so the test holds the controller to destroy
        // the screen later.
        ActivityController<AddDevicePolicyActivity> screen = Robolectric.buildActivity(AddDevicePolicyActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        type(screen.get(), R.id.input_password, PASSWORD);
        screen.get().findViewById(R.id.button_confirm).performClick();
        settle();
        // The password unlocks the screen with the code.
        assertTrue(texts(screen.get()).contains("Add a device"));
        return screen;
    }

    @Test
    public void newDeviceFromSecurity()
    {
        Activity security = settings(signIn(), "Security");
        tap(security, "Add");
        Activity enrol = next();
        assertTrue(texts(enrol).contains("Enter your password."));
        // Back on the password step of the added device closes it.
        enrol.onBackPressed();
        assertTrue(enrol.isFinishing());
    }

    /**
     * The link opened from the browser: the app's web login screen with the page of the link.
     */
    private Activity link()
    {
        signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.privatebank.example/confirm?request=R-17"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The handling activity is found through the package manager, so the app's link filter
        // decides which screen opens.
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity screen = start(link);
        assertEquals(DeepLinkActivity.class, screen.getClass());
        WebView page = screen.findViewById(R.id.web_view);
        // The page loads the link with the app's from parameter appended.
        assertEquals("https://web.privatebank.example/confirm?request=R-17&from=wealth_app", shadowOf(page).getLastLoadedUrl());
        return screen;
    }

    /**
     * The page calls the app's JavaScript bridge, on a thread of its own as WebView does.
     */
    private static void page(Activity screen, java.util.function.Consumer<WebLoginView.WebAppInterface> call) throws InterruptedException
    {
        WebView page = screen.findViewById(R.id.web_view);
        // JsContext is the name under which the screen registers its bridge.
        Thread bridge = new Thread(() -> call.accept((WebLoginView.WebAppInterface) shadowOf(page).getJavascriptInterface("JsContext")));
        bridge.start();
        // Joined before settling so the bridge call has queued its work before the main looper
        // runs.
        bridge.join();
        settle();
    }

    @Test
    public void webLoginConfirmed() throws Exception
    {
        Activity screen = link();
        page(screen, WebLoginView.WebAppInterface::onFetchApprovals);
        Activity approvals = next();
        // Asking for approvals opens the approvals screen over the login page.
        assertEquals(ApprovalsActivity.class, approvals.getClass());
        assertTrue(texts(approvals).contains("Confirm a payment"));

        page(screen, bridge -> bridge.onSuccess("https://web.privatebank.example/done"));
        // Success opens the given URL in the browser and closes the login screen.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://web.privatebank.example/done", browser.getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webLoginFailed() throws Exception
    {
        Activity screen = link();
        screen.onBackPressed();
        // Back does nothing while the login is pending.
        assertFalse(screen.isFinishing());
        page(screen, bridge -> bridge.onError("LOGIN_REFUSED"));
        // The error message is the dialog's second text.
        assertEquals("Something went wrong. Please try again later.", dialogTexts().get(1));
        tapDialog("OK");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webLoginCancelled() throws Exception
    {
        Activity screen = link();
        page(screen, bridge -> bridge.onError("CANCELED"));
        // A cancel closes the screen with no dialog.
        assertTrue(dialogTexts().isEmpty());
        assertTrue(screen.isFinishing());
    }
}
