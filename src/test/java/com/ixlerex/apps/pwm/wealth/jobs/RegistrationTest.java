/*
 * Drives the first-run flow end to end: the intro, the user name, the choice of registration
 * method (token, QR code, other options), the password and new password steps, terms, set-up, the
 * upgrade of a legacy stored token and the help screens. The field registration holds the activity
 * the current step is on; startRegistration sets it, and click, enterUserName, enterCode,
 * enterPassword and enterNewPassword all act on it, so a test that moves to another activity must
 * point it there first. camera must run before the step that scans, since it writes the picture
 * and publishes its path.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.intro.IntroActivity;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationUpgradeActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsLanguageActivity;
import com.ixlerex.apps.pwm.wealth.activities.setup.SetupActivity;
import com.ixlerex.apps.pwm.wealth.activities.terms.AcceptTermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The intro, the registration with its methods, password steps, terms and
 * set-up, the upgrade of a legacy registration and the help screens.
 */
public class RegistrationTest extends AppTestCase
{
    /**
     * Activity the step helpers type into and click on; reassigned whenever the flow moves to
     * another activity.
     */
    private Activity registration;

    // ---------- Intro

    @Test
    public void introShowsSixPagesAndSkipLeadsToRegistration()
    {
        // Launching without a registration lands on the intro.
        launch();
        Activity intro = next();
        assertEquals(IntroActivity.class, intro.getClass());
        assertEquals(6, ((ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(texts(intro).contains("Welcome to your private banking app."));

        // Skip must both finish the intro and start the registration at its user name step.
        intro.findViewById(R.id.button_skip).performClick();
        settle();
        assertTrue(intro.isFinishing());
        Activity next = next();
        assertEquals(RegistrationActivity.class, next.getClass());
        assertTrue(texts(next).contains("Enter the user name you received from the bank."));
    }

    // ---------- Registration

    @Test
    public void registrationBindsTheDeviceAndOpensTheBackendSession()
    {
        register();
        // A completed registration goes straight to the terms.
        Activity terms = next();
        assertEquals(AcceptTermsAndConditionsActivity.class, terms.getClass());
        // The terms come from the backend, which answers them to a session only.
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.terms_content)).getLastLoadDataWithBaseURL().data.contains("Version 2024."));
        // Registration also stores the user name in the secured preferences.
        assertEquals(USER, new SecuredPreferences().getRegisteredUsername());
    }

    @Test
    public void userNameNeedsThreeCharactersAndAUserTheBankKnows()
    {
        startRegistration();
        // Two characters keep confirm disabled; the minimum is three.
        type(registration, R.id.input_username, "ab");
        assertFalse(registration.findViewById(R.id.button_confirm).isEnabled());

        enterUserName("Nobody");
        // An unknown user gets a refusal with a title, a message and one OK button.
        assertEquals(List.of("Registration refused", "This user is not known for this app.", "OK"), dialogTexts());
        tapDialog("OK");
        // After OK the user name step is shown again to try another name.
        assertTrue(texts(registration).contains("Enter the user name you received from the bank."));
    }

    @Test
    public void methodScreenOffersQrCodeTokenAndOtherOptionsAndCancelStartsAgain()
    {
        startRegistration();
        enterUserName(USER);
        assertTrue(texts(registration).containsAll(List.of("Choose how you want to register this device.", "QR code", "Token", "Other options")));

        // Cancel on the method step finishes this activity and starts a fresh one on the user name
        // step.
        click(R.id.button_cancel);
        assertTrue(registration.isFinishing());
        assertTrue(texts(next(RegistrationActivity.class)).contains("Enter the user name you received from the bank."));
    }

    @Test
    public void methodsThatTheUserDoesNotHaveAreNotOffered()
    {
        startRegistration();
        // pmuller registers with the QR code only.
        enterUserName("pmuller");
        // Texts are collected once; methods the user lacks have no button at all, not a disabled
        // one.
        List<String> texts = texts(registration);
        assertTrue(texts.contains("QR code"));
        assertFalse(texts.contains("Token"));
        assertFalse(texts.contains("Other options"));
    }

    // ---------- Token

    @Test
    public void tokenCodeIsCheckedAndAWrongOneCanBeTypedAgain()
    {
        startRegistration();
        enterUserName(USER);
        click(R.id.button_token);
        enterCode("11112222");
        // A wrong code shows a message with no button, unlike the refusal dialogs that need an OK
        // tap.
        assertEquals(List.of("This code is not valid. Please try again."), dialogTexts());
        // After 2.5 seconds the message is gone and the same token step is back for another try.
        idle(2500);
        assertTrue(texts(registration).contains("Enter the code from your security token to register this device."));

        enterCode(ACTIVATION_CODE);
        assertTrue(texts(registration).contains("Enter your password."));
        // The password step's title carries the user name typed earlier;
        // RegistrationPasswordView.initialize uses the form with the user only when the name is
        // non-empty.
        assertTrue(texts(registration).contains("Password for " + USER));
    }

    @Test
    public void webCodeOfAnotherLengthIsTypedOnTheCodeScreenAndLeadsToTheMainScreen()
    {
        startRegistration();
        // Without an activation QR code there is no method to choose.
        enterUserName("asmith");
        // For this user the flow skips the method choice and goes to the code step.
        assertTrue(texts(registration).contains("Enter the code you received to register this device."));
        // A six-digit code, shorter than the token's eight, is accepted on the same code step.
        enterCode("615243");
        // The first password is followed by setting a new one, then the terms and the main screen.
        enterPassword(FIRST_PASSWORD);
        enterNewPassword(PASSWORD, PASSWORD);
        acceptTerms(next());
        assertEquals(MainActivity.class, next().getClass());
    }

    // ---------- QR code

    @Test
    public void activationQrCodeIsScannedWithTheCamera() throws Exception
    {
        // The camera picture must be in place before the scan starts.
        camera("wealth:activate:jdoe:Q7M2K9TX");
        startRegistration();
        enterUserName(USER);
        click(R.id.button_qrcode);
        // Gives the scan of the picture time to finish before checking the next step.
        idle(600);
        assertTrue(texts(registration).contains("Enter your password."));
    }

    @Test
    public void qrCodeOtherThanTheActivationCodeIsNotValidAndLocksTheAccessOnTheThirdScan() throws Exception
    {
        camera("wealth:activate:jdoe:WRONG000");
        startRegistration();
        enterUserName(USER);
        click(R.id.button_qrcode);
        idle(600);
        // A code that differs from the activation code only in its last part is refused.
        assertEquals(List.of("This QR code is not valid. Please try again."), dialogTexts());

        // Still held in front of the camera: each error closes and scans again, until the third
        // wrong code locks the access; frames taken meanwhile are dropped.
        idle(10000);
        // All shown dialogs are searched, since the earlier error dialogs stay in that list; only
        // one still showing with the lock text passes.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
            && texts(dialog.getWindow().getDecorView()).contains("Too many wrong entries. Please call us to unlock your access.")));
    }

    @Test
    public void emergencyCodeFromTheBankerIsTypedOnItsOwnScreen()
    {
        startRegistration();
        enterUserName(USER);
        click(R.id.button_other_options);
        Activity options = next();
        // Other options opens its own activity with its two choices.
        assertTrue(texts(options).containsAll(List.of("Use a registered device", "Emergency code from your banker")));
        options.findViewById(R.id.button_emergency).performClick();
        settle();
        // The emergency choice comes back to the registration as an activity result, which then
        // shows the code step.
        returnResult(registration, options);
        assertTrue(texts(registration).contains("Enter the code you received to register this device."));

        // The emergency code uses the same code step and leads to the password step.
        enterCode(ACTIVATION_CODE);
        assertTrue(texts(registration).contains("Enter your password."));
    }

    @Test
    public void qrCodeShownOnARegisteredDeviceIsScanned() throws Exception
    {
        // The same activation picture as the direct scan, here read from the registered-device
        // step.
        camera("wealth:activate:jdoe:Q7M2K9TX");
        startRegistration();
        enterUserName(USER);
        click(R.id.button_other_options);
        Activity options = next();
        options.findViewById(R.id.button_registeredDevice).performClick();
        settle();
        Activity device = next();
        assertTrue(texts(device).contains("Scan the QR code shown on your registered device."));
        device.findViewById(R.id.button_scan).performClick();
        settle();
        // Results are handed back innermost first: the device step to the options, then the
        // options to the registration.
        returnResult(options, device);
        returnResult(registration, options);
        // Gives the passed-back scan time to reach the password step.
        idle(600);
        assertTrue(texts(registration).contains("Enter your password."));
    }

    // ---------- Password

    @Test
    public void wrongPasswordShowsInvalidCredentialsAndCanBeTypedAgain()
    {
        startRegistration();
        enterUserName(USER);
        click(R.id.button_token);
        enterCode(ACTIVATION_CODE);
        // A password other than the first one is refused as wrong credentials, without a button.
        enterPassword("Welcome-2023");
        assertEquals(List.of("The user name or password is incorrect."), dialogTexts());
        // After the message goes, the password step is back for another try.
        idle(2500);

        enterPassword(FIRST_PASSWORD);
        // The first password leads to setting a new one.
        assertTrue(texts(registration).contains("Set a new password"));
    }

    @Test
    public void newPasswordNeedsEightCharactersTwiceAndTheServerRules()
    {
        startRegistration();
        enterUserName(USER);
        click(R.id.button_token);
        enterCode(ACTIVATION_CODE);
        enterPassword(FIRST_PASSWORD);
        // Seven characters, equal in both fields, keep confirm disabled; eight is the minimum.
        type(registration, R.id.input_new_password, "Short-1");
        type(registration, R.id.input_confirmation_password, "Short-1");
        assertFalse(registration.findViewById(R.id.button_confirm).isEnabled());

        enterNewPassword(PASSWORD, "Sunny-Lake-78");
        // Two different passwords of valid length are refused with a titled dialog and an OK
        // button.
        assertEquals(List.of("Passwords do not match", "The two passwords do not match.", "OK"), dialogTexts());
        tapDialog("OK");

        enterNewPassword("sunnylake", "sunnylake");
        // Nine matching lowercase letters pass the length and match checks but are refused as too
        // easy to guess.
        assertEquals(List.of("Invalid password", "The password is too easy to guess.", "OK"), dialogTexts());
        tapDialog("OK");

        // A password that passes all three checks leads to the terms.
        enterNewPassword(PASSWORD, PASSWORD);
        assertEquals(AcceptTermsAndConditionsActivity.class, next().getClass());
    }

    // ---------- Terms and set-up

    @Test
    public void termsAcceptedAfterRegistrationLeadToTheMainScreenAndTheSetUp() throws Exception
    {
        register();
        acceptTerms(next());
        // Accepting records the terms' id under the user's accepted terms in the mock server data.
        assertTrue(serverData().getAsJsonObject("user").getAsJsonObject("acceptedTerms").has("TC-2"));
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // The logged-in message shows shortly after the main screen opens.
        idle(300);
        assertEquals(List.of("You are logged in"), dialogTexts());
        // The set-up starts only once the message has had 2.5 seconds.
        idle(2500);
        assertEquals(SetupActivity.class, next(SetupActivity.class).getClass());
    }

    @Test
    public void newTermsPendingOnTheServerAreAcceptedWhenTheAppOpens() throws Exception
    {
        signIn();
        // The bank publishes new terms: the current ones are not accepted yet.
        serverData().getAsJsonObject("user").getAsJsonObject("acceptedTerms").remove("TC-2");
        // Relaunching makes the app check the terms again against the changed server data.
        launch();
        next(MainActivity.class);
        // The pending terms are announced by a dialog before the terms screen opens.
        assertEquals("New terms and conditions", dialogTexts().get(0));
        tapDialog("OK");
        Activity terms = next(AcceptTermsAndConditionsActivity.class);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.terms_content)).getLastLoadDataWithBaseURL().data.contains("Version 2024."));
        acceptTerms(terms);
        // Accepting here closes the terms screen and leaves the main screen behind it.
        assertTrue(terms.isFinishing());

        // Opened again, the app finds nothing pending.
        launch();
        next(MainActivity.class);
        // The dialog must not come back once the terms are accepted.
        assertFalse(dialogTexts().contains("New terms and conditions"));
    }

    @Test
    public void setUpSavesContactLocationPublicationsAndNotifications() throws Exception
    {
        register();
        acceptTerms(next());
        Activity main = next();
        idle(2500);
        Activity setup = next(SetupActivity.class);
        // The first page takes a contact, a location and a publication.
        tap(setup, "Marc Dubois");
        tap(setup, "Germany");
        tap(setup, "Investment Insights");
        setup.findViewById(R.id.button_next).performClick();
        settle();
        // This tap switches the new messages notification off, as the assertion below expects.
        tap(setup, "New messages");
        setup.findViewById(R.id.button_next).performClick();
        settle();
        // The second next ends the set-up and finishes its activity.
        assertTrue(setup.isFinishing());
        // Its result back on the main screen brings the registered message.
        returnResult(main, setup);
        assertEquals(List.of("Your device is registered"), dialogTexts());

        // Only the publication chosen is saved, as a one-entry JSON array.
        assertEquals("[\"FINANCIAL_VIEWS\"]", serverData().getAsJsonObject("user").get("publicationAgreements").toString());
        assertFalse(serverData().getAsJsonObject("user").get("notifications").toString().contains("SECUREMESSAGE"));
        idle(2500);
        menu(main, "Settings");
        tap(main, "Language");
        List<String> language = texts(next(SettingsLanguageActivity.class));
        // The language settings list the saved location right after its label.
        assertEquals("Germany", language.get(language.indexOf("Location") + 1));
    }

    // ---------- Upgrade

    @Test
    public void legacyRegistrationIsUpgradedWithItsDeviceToken() throws Exception
    {
        // The older app kept its device token encrypted under "token".
        new SecuredPreferences()
        {
            {
                // The anonymous subclass's initializer stores the token before any screen starts,
                // as the older app left it.
                save("token", Wealth.security().encrypt("dauth-7F3A91"));
            }
        };
        launch();
        registration = next();
        // A legacy token makes launch open the upgrade instead of the intro.
        assertEquals(RegistrationUpgradeActivity.class, registration.getClass());
        assertTrue(texts(registration).contains("The app has been updated"));
        // After confirm, the upgrade reuses the user name, password and new password steps, with
        // no method choice.
        click(R.id.button_confirm);
        enterUserName(USER);
        enterPassword(FIRST_PASSWORD);
        enterNewPassword(PASSWORD, PASSWORD);
        assertEquals(MainActivity.class, next().getClass());
        // The upgrade ends fully logged in.
        assertTrue(Wealth.sessionManager().isLoggedInLevel2());

        // The token is used up: the app now opens on the main screen.
        launch();
        // With no legacy token left, launch goes past the upgrade.
        assertEquals(MainActivity.class, next().getClass());
    }

    // ---------- Help

    @Test
    public void helpScreensCallOrMailTheHelpDesk()
    {
        startRegistration();
        // Help is checked on each step of the flow, starting with the user name.
        help("Help with your user name");
        enterUserName(USER);
        // Kept to come back to after the other options and registered-device screens.
        Activity method = registration;
        click(R.id.button_other_options);
        Activity options = registration = next();
        click(R.id.button_registeredDevice);
        // From here the helpers act on the registered-device screen.
        registration = next();
        help("Need more help?");
        // Back finishes each screen; registration is pointed at the one behind it so the next
        // click reaches it.
        click(R.id.button_back);
        registration = options;
        click(R.id.button_back);
        registration = method;
        // The token step is reached again from the method step to check its help and then the
        // password step's.
        click(R.id.button_token);
        help("Help with your token");
        enterCode(ACTIVATION_CODE);
        help("Help with your password");
    }

    @Test
    public void helpDeskIsNotCalledWithoutThePhonePermission()
    {
        startRegistration();
        click(R.id.button_help);
        Activity help = next();
        // Tapping the number without the phone permission asks for it instead of calling.
        tapLink(help, "+41 55 555 0100");
        // Drops whatever the tap started, so only a start that follows the denial is seen.
        shadowOf(app).clearNextStartedActivities();
        // The denial is delivered to the help screen as the result of the call permission request.
        help.onRequestPermissionsResult(IntentRequest.REQUEST_CALL_PERMISSION, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        settle();
        // A denied permission must start no call.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---------- Steps

    private void startRegistration()
    {
        launch();
        // The first activity is the intro; skipping it gives the registration at its user name
        // step.
        next().findViewById(R.id.button_skip).performClick();
        settle();
        registration = next();
    }

    private void click(int id)
    {
        // Every click settles so the screen it leads to is in place before the next step.
        registration.findViewById(id).performClick();
        settle();
    }

    private void enterUserName(String name)
    {
        type(registration, R.id.input_username, name);
        click(R.id.button_confirm);
    }

    private void enterCode(String code)
    {
        type(registration, R.id.input_token, code);
        click(R.id.button_confirm);
    }

    private void enterPassword(String password)
    {
        type(registration, R.id.input_password, password);
        click(R.id.button_confirm);
    }

    private void enterNewPassword(String password, String confirmation)
    {
        type(registration, R.id.input_new_password, password);
        type(registration, R.id.input_confirmation_password, confirmation);
        click(R.id.button_confirm);
    }

    /**
     * Help of the screen shown: its own text, the help desk's number called (with the phone
     * permission) and its address mailed, then back.
     */
    private void help(String text)
    {
        // Opens the help of whichever step registration is on.
        click(R.id.button_help);
        Activity help = next();
        assertTrue(texts(help).contains(text));
        // Granted before the tap so the number is called directly, unlike the denied case.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tapLink(help, "+41 55 555 0100");
        // Each read takes the next started activity, so the mail check below sees the mail intent,
        // not the call.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("+41 55 555 0100", call.getData().getSchemeSpecificPart());
        tapLink(help, "support@privatebank.example");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@privatebank.example", mail.getData().getSchemeSpecificPart());
        help.findViewById(R.id.button_back).performClick();
        settle();
        assertTrue(help.isFinishing());
    }

    /**
     * What the camera sees: a picture of a QR code holding text.
     */
    private static void camera(String text) throws Exception
    {
        // A 240 by 240 matrix, one cell per pixel of the picture below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++)
        {
            for (int y = 0; y < 240; y++)
            {
                // Set cells become black (0), the rest white (0xFFFFFF).
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The picture lives in a temporary file removed when the JVM exits.
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // Its path goes to the camera.image system property; the camera permission is granted as
        // well.
        System.setProperty("camera.image", file.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }
}
