/*
 * Base class for Robolectric tests that drive the app's real screens against a local BankServer.
 * Each test starts the server, points the app at it through the wealth.backend property and resets
 * static state that would otherwise leak between tests. Helpers then start activities from intents
 * the app recorded, tap views found by their text, and read back the texts on screen. settle is
 * the common synchronisation step: every helper that causes work ends with it, so assertions see
 * the app after its backend answers have been handled.
 */
package com.ixlerex.apps.pwm.wealth;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bankstub.BankServer;

/**
 * Runs the app as Android would, on the bank's backend stand-in: the launcher from the manifest,
 * each activity the app starts created in turn, the main looper run until the app is quiet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase
{
    static
    {
        // Android's VM name: Retrofit then hands backend answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The user of the sign-in stand-in's data (stubs/transmit.json) and the password that signIn sets.
     */
    protected static final String USER = "jdoe";
    /**
     * Typed into the token field by register.
     */
    protected static final String ACTIVATION_CODE = "40718526";
    /**
     * Entered at the first password step of register, before PASSWORD replaces it.
     */
    protected static final String FIRST_PASSWORD = "Welcome-2024";
    protected static final String PASSWORD = "Sunny-Lake-77";

    /**
     * A new server for each test, stopped by stopServer.
     */
    protected BankServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception
    {
        // Started with 0, and its actual port is read back with port() for the property.
        server = BankServer.start(0);
        // Read by the app to find the backend; it names the loopback address and this test's port.
        System.setProperty("wealth.backend", "http://127.0.0.1:" + server.port());
        app = RuntimeEnvironment.getApplication();
        // The device is online: its active network reaches the internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the currently active network, which is the one a
        // connectivity check queries.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    /**
     * Dialogs left open are closed: some keep app-wide state while shown (ErrorDialog lets one
     * open at a time), which would outlive the test.
     */
    @After
    public void closeDialogs()
    {
        // Goes over every dialog shown during the test; those already closed are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
        // Idling the main looper runs the dismiss callbacks before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Android starts each run in a new process; Robolectric keeps static fields from test to test.
     * The shared HTTP client (and the API objects and Glide built on it) would keep the previous
     * test's SessionManager, and with it the cookies of this test's session; the event buses
     * would still deliver to the previous tests' screens. ErrorDialog's one-at-a-time flag stays
     * set when an error asked for late in a test never reached the screen, and would drop this
     * test's errors.
     */
    @Before
    public void freshProcess() throws Exception
    {
        // Each entry is a class path under the app package plus a static field name, split at the
        // last dot.
        String[] singletons = {"api.base.HttpClientFactory.defaultClient", "api.authentication.AuthenticationApi.instance",
            "api.countries.CountriesApi.instance", "api.documents.DocumentApi.instance", "api.glossary.GlossaryApi.instance",
            "api.help.HelpApi.instance", "api.markets.MarketsApi.instance", "api.messaging.MessagingApi.instance",
            "api.portfolio.PortfolioApi.instance", "api.publication.PublicationsApi.instance", "api.security.SecurityApi.instance",
            "api.settings.SettingsApi.instance", "api.terms.TermsApi.instance", "api.timeline.TimelineApi.instance"};
        for (String singleton : singletons)
        {
            // Example: api.security.SecurityApi.instance splits into the class
            // com.ixlerex.apps.pwm.wealth.api.security.SecurityApi and the field instance.
            int dot = singleton.lastIndexOf('.');
            java.lang.reflect.Field field = Class.forName("com.ixlerex.apps.pwm.wealth." + singleton.substring(0, dot)).getDeclaredField(singleton.substring(dot + 1));
            field.setAccessible(true);
            // The target is null because the fields are static; the field itself is set to null.
            field.set(null, null);
        }
        // Resets Glide's process-wide instance so that it is created again for this test.
        com.bumptech.glide.Glide.tearDown();
        for (String name : new String[]{"events.UniversalBus", "events.FocusBus"})
        {
            java.lang.reflect.Field field = Class.forName("com.ixlerex.apps.pwm.wealth." + name).getDeclaredField("bus");
            field.setAccessible(true);
            // Each bus is kept, not replaced; only its subscribers are removed.
            org.greenrobot.eventbus.EventBus bus = (org.greenrobot.eventbus.EventBus) field.get(null);
            java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            // The key set is copied first because unregister removes keys from the same map while
            // it is being walked.
            new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet()).forEach(bus::unregister);
        }
        java.lang.reflect.Field popupOpen = Class.forName("com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog").getDeclaredField("POPUP_OPEN");
        popupOpen.setAccessible(true);
        popupOpen.setBoolean(null, false);
    }

    /**
     * FileProvider keeps the folders of the first test's data directory in a static map; each test
     * has its own data directory.
     */
    @Before
    public void freshFileProvider() throws Exception
    {
        // Reached by reflection through the static field sCache of androidx FileProvider.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The menus' filters that MenusState keeps for the process (the portfolio's accounts and
     * currency among them) start as after an app reset.
     */
    @Before
    public void freshMenus()
    {
        com.ixlerex.apps.pwm.wealth.utils.MenusState.getInstance().reset();
    }

    /**
     * The backend stand-in's data as it holds it now (bank.json with the app's changes): to see
     * the server's state where no screen shows it, or to change what it serves.
     */
    protected com.google.gson.JsonObject serverData() throws ReflectiveOperationException
    {
        // Returns the server's live object, not a copy, so changes made through it are what the
        // server serves next.
        java.lang.reflect.Field data = BankServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (com.google.gson.JsonObject) data.get(server);
    }

    /**
     * The intent that the launcher sends: the manifest's MAIN/LAUNCHER activity.
     */
    protected Activity launch()
    {
        // Fails if the package has no launcher activity, because the intent is then null.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected Activity start(Intent intent)
    {
        try
        {
            // The class comes from the intent's explicit component; an intent without one cannot
            // be started here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible, and settle then
            // lets its first requests be answered.
            Activity activity = Robolectric.buildActivity(type, delivered(intent)).setup().get();
            settle();
            return activity;
        }
        catch (ClassNotFoundException e)
        {
            // A class named in an intent but absent from the test classpath is reported as a test
            // failure.
            throw new AssertionError(e);
        }
    }

    /**
     * The intent as the started activity gets it on a device: marshalled through a Parcel, so its
     * extras are copies, not the starter's own objects.
     */
    private static Intent delivered(Intent intent)
    {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try
        {
            intent.writeToParcel(parcel, 0);
            // Rewound so that reading starts where writing began.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        }
        finally
        {
            // The parcel goes back to the pool even if reading fails.
            parcel.recycle();
        }
    }

    /**
     * Creates the next activity that the app started and that is not open yet (the earliest).
     */
    protected Activity next()
    {
        // Robolectric records started intents in a queue; each call takes and removes the earliest
        // one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(intent);
    }

    /**
     * Creates the activity of this type that the app started, passing over others started before it.
     */
    protected Activity next(Class<? extends Activity> type)
    {
        // Intents of other types are consumed and lost while searching, so later next() calls do
        // not see them.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
        {
            if (type.getName().equals(intent.getComponent().getClassName()))
            {
                return start(intent);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * Runs the main looper until nothing has reached it for a while (backend answers arrive from
     * OkHttp's threads).
     */
    protected static void settle()
    {
        // Stops after 8 quiet rounds in a row or after 400 rounds; at 25 ms each, that is at least
        // 0.2 s and at most about 10 s of sleeping.
        for (int quiet = 0, round = 0; quiet < 8 && round < 400; round++)
        {
            // Idleness is read before the queue runs, so a round counts as quiet only if nothing
            // was waiting when it began and no request is running after it.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // Any busy round resets the count: for example, 5 quiet rounds followed by an answer
            // arriving start the count of 8 again from 0.
            quiet = idle && !busy() ? quiet + 1 : 0;
            try
            {
                Thread.sleep(25);
            }
            catch (InterruptedException e)
            {
                // The interrupt flag is restored rather than swallowed, and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A request is on its way: OkHttp names its thread after the URL while it runs a call, and a
     * download runs on an AsyncTask thread (idle pool threads wait).
     */
    private static boolean busy()
    {
        for (Thread thread : Thread.getAllStackTraces().keySet())
        {
            // OkHttp threads count by name alone, whatever their state; AsyncTask threads count
            // only while RUNNABLE.
            if (thread.getName().startsWith("OkHttp http") || (thread.getName().startsWith("AsyncTask") && thread.getState() == Thread.State.RUNNABLE))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets millis pass on the main looper's clock (delayed posts, dialogs that close themselves).
     */
    protected static void idle(long millis)
    {
        // Advances the looper's clock so that posts due within millis run, then settles for the
        // work they trigger.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    /**
     * Hands child's result to parent, which started it for a result, as Android does when child finishes.
     */
    protected static void returnResult(Activity parent, Activity child)
    {
        // The child's own intent identifies which of parent's requests is being answered.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /**
     * Sets the text directly, without key events; a missing id or a view that is not an EditText
     * throws.
     */
    protected static void type(Activity activity, int id, String text)
    {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the shown view with this text: its row when it sits in a list, else its first clickable ancestor.
     */
    protected static void tap(Activity activity, String text)
    {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view with this text in the dialog shown last.
     */
    protected static void tapDialog(String text)
    {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Taps item in MainActivity's side menu, opened with the action bar's menu button ("More"
     * first for the items under it).
     */
    protected static void menu(Activity main, String item)
    {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The menu button is pressed only when the drawer is closed, so calling menu while it is
        // open does not close it first.
        if (!drawer.isDrawerOpen(Gravity.START))
        {
            main.findViewById(R.id.button_menu).performClick();
            slide(drawer);
        }
        // An item not shown at the top level is taken to sit under More, which is opened first.
        if (find(main.findViewById(R.id.left_drawer), item) == null)
        {
            tap(main.findViewById(R.id.left_drawer), "More");
        }
        tap(main.findViewById(R.id.left_drawer), item);
        // Frames are run again so the drawer finishes whatever slide the tap started.
        slide(drawer);
    }

    /**
     * The drawer slides as Android draws frames: each frame moves it on until it rests.
     */
    private static void slide(androidx.drawerlayout.widget.DrawerLayout drawer)
    {
        // 60 frames of 16 ms, about one second of animation time, each followed by computeScroll
        // so that the drawer's scroller advances.
        for (int frame = 0; frame < 60; frame++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        settle();
    }

    /**
     * Taps the shown view with this text inside root (a list row, a popup).
     */
    protected static void tap(View root, String text)
    {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Walks up from the found view; the first ancestor whose parent is an AdapterView is taken
        // as the row and clicked as an item.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent())
        {
            if (row.getParent() instanceof AdapterView)
            {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // The item's position and id are asked of the list, as a real item tap would
                // supply them.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        // Outside lists the tap goes to the nearest clickable view at or above the text; if there
        // is none, the topmost ancestor gets performClick.
        while (!view.isClickable() && view.getParent() instanceof View)
        {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text)
    {
        // Hidden views and everything inside them are skipped, so only what a person could see can
        // be tapped.
        if (!view.isShown())
        {
            return null;
        }
        // The match is exact and whole: Add does not find a view showing Add device.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
        {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the link (a clickable part of a shown text) that reads text.
     */
    protected static void tapLink(Activity activity, String text)
    {
        // findLink clicks the span itself while searching; this method only checks that one was
        // found, then settles.
        View view = findLink(activity.getWindow().getDecorView(), text);
        assertNotNull("no link " + text, view);
        settle();
    }

    private static View findLink(View view, String text)
    {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText() instanceof Spanned)
        {
            Spanned shown = (Spanned) ((TextView) view).getText();
            // Only the text covered by each clickable span is compared, so the link's own words
            // must match, not the whole label.
            for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class))
            {
                if (text.equals(shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString()))
                {
                    // The span is clicked with its TextView as the source, as a real tap would
                    // pass it.
                    link.onClick(view);
                    return view;
                }
            }
        }
        // Unlike find, this also walks the children of hidden groups; only the TextView itself
        // must be shown.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            View found = findLink(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts of the dialog shown last, or none when it is closed.
     */
    protected static List<String> dialogTexts()
    {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
        {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * The type and the content of the file that the app handed last to a viewer app (ACTION_VIEW).
     */
    protected String viewed() throws java.io.IOException
    {
        Intent intent = null;
        // Drains all started intents and keeps the last ACTION_VIEW one; the other intents are
        // dropped.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; )
        {
            intent = Intent.ACTION_VIEW.equals(next.getAction()) ? next : intent;
        }
        assertNotNull("no file opened", intent);
        // AssetHelper.saveFileInCache keeps it in the cache folder "assets".
        java.io.File file = new java.io.File(new java.io.File(app.getCacheDir(), "assets"), intent.getData().getLastPathSegment());
        // ISO-8859-1 maps each byte to one char, so binary content survives as text; the type goes
        // on the first line.
        return intent.getType() + "\n" + new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ---------- Sign-in through the app's screens

    /**
     * A fresh install registered with the token and the first password, the new PASSWORD set,
     * the terms accepted and the set-up done: the main screen with a level 2 session.
     */
    protected Activity signIn()
    {
        // Each next() takes the screen the previous step started: first the terms, then main, then
        // the set-up.
        register();
        acceptTerms(next());
        Activity main = next();
        // The "registered" message closes itself and opens the set-up.
        idle(2500);
        Activity setup = next();
        // Pages are advanced until the set-up finishes itself; on a page whose next button is
        // hidden, a country is tapped instead.
        while (!setup.isFinishing())
        {
            View next = setup.findViewById(R.id.button_next);
            if (next.isShown())
            {
                next.performClick();
                settle();
            }
            else
            {
                // The location page goes on once a country is chosen.
                tap(setup, "Switzerland");
            }
        }
        // The set-up's result is handed to main as if it had finished on a device.
        returnResult(main, setup);
        idle(2500);
        // Screens the app opened by itself meanwhile (the pending approvals) stay unopened.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /**
     * A fresh install from the launcher through the intro and the registration with the token,
     * the first password and the new PASSWORD; the app then starts its next screen (the terms).
     */
    protected void register()
    {
        launch();
        // The intro is skipped, which starts the registration screen.
        next().findViewById(R.id.button_skip).performClick();
        settle();
        Activity registration = next();
        // Registration runs as one screen through several steps; each step ends with a tap and a
        // settle, so the backend answer arrives before the next field is typed.
        type(registration, R.id.input_username, USER);
        registration.findViewById(R.id.button_confirm).performClick();
        settle();
        registration.findViewById(R.id.button_token).performClick();
        settle();
        type(registration, R.id.input_token, ACTIVATION_CODE);
        registration.findViewById(R.id.button_confirm).performClick();
        settle();
        type(registration, R.id.input_password, FIRST_PASSWORD);
        registration.findViewById(R.id.button_confirm).performClick();
        settle();
        type(registration, R.id.input_new_password, PASSWORD);
        type(registration, R.id.input_confirmation_password, PASSWORD);
        registration.findViewById(R.id.button_confirm).performClick();
        settle();
    }

    /**
     * Accepts the terms shown by AcceptTermsAndConditionsActivity once its page has rendered.
     */
    protected static void acceptTerms(Activity terms)
    {
        WebView page = terms.findViewById(R.id.terms_content);
        // The WebViewClient is told by hand that the page finished, with the base URL of the last
        // loadDataWithBaseURL, because no page really renders.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        // The checkbox is ticked before the accept button is pressed.
        terms.findViewById(R.id.check_accept_terms).performClick();
        terms.findViewById(R.id.button_accept_term).performClick();
        settle();
    }

    /**
     * Completes the login screen (RegistrationLoginActivity) that caller started with the user
     * and PASSWORD, and hands its result back to caller, which repeats its request.
     */
    protected Activity enterLogin(Activity caller)
    {
        // Found by type, so other screens started before it are consumed.
        Activity login = next(com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationLoginActivity.class);
        type(login, R.id.input_username, USER);
        type(login, R.id.input_password, PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        settle();
        // The level 2 "logged in" message closes the screen after it.
        idle(2500);
        returnResult(caller, login);
        return login;
    }

    /**
     * The texts that a person sees on the activity's screen, in layout order.
     */
    protected static List<String> texts(Activity activity)
    {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * The texts shown inside one view (a list row, a popup).
     */
    protected static List<String> texts(View view)
    {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts)
    {
        // Hidden views and their children add nothing, and visible empty texts are skipped.
        if (!view.isShown())
        {
            return;
        }
        // Each TextView adds its text before its children are visited, which gives layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
