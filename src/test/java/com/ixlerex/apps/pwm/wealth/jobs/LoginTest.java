/*
 * Covers logging in and out against the mock server through the shared AppTestCase steps, checking
 * both the screens and the login levels that Wealth.sessionManager reports. After each logout a
 * 2500 ms idle passes before the next login screen is fetched with next. Fingerprint tests first
 * give the device a sensor with an enrolled finger and a secure lock screen, then stand in for the
 * finger with authenticationSucceeds. Screens opened for a result, such as the level 2 login or
 * the fingerprint screen, hand their result back to the caller through returnResult, and only then
 * are the caller's state and texts checked.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ImageView;

import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationFingerprintActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationHelpLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.settings.SettingsLoginActivity;
import com.ixlerex.apps.pwm.wealth.activities.terms.AcceptTermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.app.Wealth;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;

/**
 * Logging in (password, step-up to level 2, fingerprint), biometric login on
 * and off, logging out.
 */
public class LoginTest extends AppTestCase
{
    // ---------- Logout

    @Test
    public void logOutFromTheSideMenuEndsTheSession()
    {
        Activity main = signIn();
        menu(main, "Log out");
        // The only dialog text is "Logged out", and level 1 is gone at once.
        assertEquals(List.of("Logged out"), dialogTexts());
        assertFalse(Wealth.sessionManager().isLoggedInLevel1());
        // The side menu's login item is visible again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_item_login).getVisibility());

        // The backend session is gone: the publications now ask for a login.
        idle(2500);
        // The publications shown after the logout reach a backend whose session has ended, so a
        // login screen is started.
        assertEquals(RegistrationLoginActivity.class, next(RegistrationLoginActivity.class).getClass());
    }

    // ---------- Login

    @Test
    public void logInWithThePasswordAndAgainAtLevelTwoForThePortfolio()
    {
        Activity main = signIn();
        menu(main, "Log out");
        idle(2500);
        // The publications need a level 1 session.
        enterLogin(main);
        assertTrue(Wealth.sessionManager().isLoggedInLevel1());
        assertTrue(texts(main).contains("Global outlook: a soft landing in sight"));

        // The portfolio's backend answers a level 1 session with a level 2 challenge.
        menu(main, "Portfolio");
        Activity login = next(RegistrationLoginActivity.class);
        // The login screen gets its scope as a serializable extra; LEVEL_2 marks the step-up
        // rather than a first login.
        assertEquals(RegistrationLoginActivity.Scope.LEVEL_2, login.getIntent().getSerializableExtra("EXTRA_SCOPE"));
        type(login, R.id.input_username, USER);
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        // A successful step-up shows only "Logged in"; the idle lets that dialog pass before the
        // result goes back.
        assertEquals(List.of("Logged in"), dialogTexts());
        idle(2500);
        // Level 2 is set and the portfolio shown only once the login screen's result has reached
        // the main screen.
        returnResult(main, login);
        assertTrue(Wealth.sessionManager().isLoggedInLevel2());
        assertTrue(texts(main).contains("Discretionary mandate"));
    }

    @Test
    public void loginRefusesAnotherUserNameAndAWrongPassword()
    {
        Activity main = signIn();
        menu(main, "Log out");
        idle(2500);
        Activity login = next(RegistrationLoginActivity.class);
        // A user name other than USER is refused even with the right password.
        type(login, R.id.input_username, "jdoe2");
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        assertEquals(List.of("The user name or password is incorrect."), dialogTexts());
        idle(2500);

        type(login, R.id.input_username, USER);
        // The right user with FIRST_PASSWORD is refused as well, and neither try leaves a level 1
        // session.
        type(login, R.id.input_password, FIRST_PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        assertEquals(List.of("The user name or password is incorrect."), dialogTexts());
        idle(2500);
        assertFalse(Wealth.sessionManager().isLoggedInLevel1());

        type(login, R.id.input_username, USER);
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        // The third try, with the right name and password, closes the login screen and opens level
        // 1.
        assertTrue(login.isFinishing());
        assertTrue(Wealth.sessionManager().isLoggedInLevel1());
    }

    @Test
    public void loginHelpCallsTheHelpDesk()
    {
        Activity main = signIn();
        menu(main, "Log out");
        idle(2500);
        Activity login = next(RegistrationLoginActivity.class);
        login.findViewById(R.id.button_help).performClick();
        settle();
        Activity help = next(RegistrationHelpLoginActivity.class);
        // CALL_PHONE is granted before the tap, so tapping the number can start the call.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tapLink(help, "+41 55 555 0100");
        // The number comes back as the scheme-specific part of the started intent's data Uri, the
        // part after the scheme.
        assertEquals("+41 55 555 0100", shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    @Test
    public void logInWithTheFingerprint()
    {
        Activity main = signIn();
        ShadowFingerprintManager sensor = fingerprintSensor();
        Activity settings = loginSettings(main);
        settings.findViewById(R.id.item_fingerprint).performClick();
        settle();
        Activity fingerprint = next(RegistrationFingerprintActivity.class);
        // authenticationSucceeds stands in for a finger on the sensor; the settings screen then
        // takes the fingerprint screen's result.
        sensor.authenticationSucceeds();
        settle();
        returnResult(settings, fingerprint);

        menu(main, "Log out");
        idle(2500);
        Activity login = next(RegistrationLoginActivity.class);
        // With fingerprint login on, the login screen asks for the sensor instead of the password,
        // and a touch alone logs in.
        assertTrue(texts(login).contains("Touch the sensor to log in"));
        sensor.authenticationSucceeds();
        settle();
        assertTrue(login.isFinishing());
        assertTrue(Wealth.sessionManager().isLoggedInLevel1());
    }

    // ---------- Biometric login

    @Test
    public void biometricLoginIsOfferedAtRegistration()
    {
        // The sensor is set up before registration starts, and registration then shows the
        // fingerprint offer as its next screen.
        ShadowFingerprintManager sensor = fingerprintSensor();
        register();
        Activity fingerprint = next();
        assertEquals(RegistrationFingerprintActivity.class, fingerprint.getClass());
        assertTrue(texts(fingerprint).contains("Use your fingerprint to log in quickly and securely. You can change this later in the settings."));
        sensor.authenticationSucceeds();
        settle();
        // Once the fingerprint is accepted, registration goes on to the terms and conditions.
        assertEquals(AcceptTermsAndConditionsActivity.class, next().getClass());
    }

    @Test
    public void biometricLoginIsTurnedOnAndOffInTheSettings()
    {
        Activity main = signIn();
        ShadowFingerprintManager sensor = fingerprintSensor();
        Activity settings = loginSettings(main);
        // Off before anything has been set.
        assertFalse(fingerprintChecked(settings));

        settings.findViewById(R.id.item_fingerprint).performClick();
        settle();
        Activity fingerprint = next(RegistrationFingerprintActivity.class);
        sensor.authenticationSucceeds();
        settle();
        returnResult(settings, fingerprint);
        // On after a successful fingerprint check and its returned result.
        assertTrue(fingerprintChecked(settings));

        settings.findViewById(R.id.item_fingerprint).performClick();
        settle();
        // A second click opens the fingerprint screen again; returning its result with no
        // authentication turns biometric login off.
        returnResult(settings, next(RegistrationFingerprintActivity.class));
        assertFalse(fingerprintChecked(settings));
        // The next login asks for the password again.
        menu(main, "Log out");
        idle(2500);
        // With it off, the login screen shows "Log in" for the password instead of the sensor
        // prompt.
        assertTrue(texts(next(RegistrationLoginActivity.class)).contains("Log in"));
    }

    // ---------- Steps

    /**
     * A fingerprint sensor with an enrolled finger, and a secured lock screen.
     */
    private ShadowFingerprintManager fingerprintSensor()
    {
        // Shadow.extract reaches the Robolectric shadow behind the FingerprintManager service, so
        // the test controls what the app is told about the hardware.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint, together with the detected hardware and the secure lock screen
        // below, completes the device state the fingerprint tests need.
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        return sensor;
    }

    private Activity loginSettings(Activity main)
    {
        menu(main, "Settings");
        tap(main, "Login");
        return next(SettingsLoginActivity.class);
    }

    private static boolean fingerprintChecked(Activity settings)
    {
        ImageView check = settings.findViewById(R.id.check_fingerprint);
        // The check mark is judged by the resource its drawable was created from: only
        // icon_check_grey_on counts as checked, and any other image counts as unchecked.
        return shadowOf(check.getDrawable()).getCreatedFromResId() == R.drawable.icon_check_grey_on;
    }
}
