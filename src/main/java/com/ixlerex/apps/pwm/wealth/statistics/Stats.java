/*
 * Gathers the app's usage events as static methods, each a fixed event name with optional values.
 * All of them go through event, which writes one info line such as "portfolio_select_category 2".
 * No state is kept, so the calls can come in any order.
 */
package com.ixlerex.apps.pwm.wealth.statistics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixlerex.apps.pwm.wealth.fragments.about.AboutFragment;
import com.ixlerex.apps.pwm.wealth.model.documents.Document;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.menu.MenuItem;
import com.ixlerex.apps.pwm.wealth.model.publication.Publication;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineItem;

import java.util.List;

/**
 * Usage statistics. There is no analytics service, so each event is written to the device log
 * under the "Stats" tag, as its name followed by its values.
 */
public final class Stats
{
    /**
     * Log tag; filtering logcat on it shows only these events.
     */
    private static final String TAG = "Stats";

    private Stats()
    {
    }

    /**
     * Values are joined with single spaces in their string form, and a null value appears as
     * "null". With no values only the name is logged, so there is no trailing space.
     */
    private static void event(String name, Object... values)
    {
        // Goes straight to the device log, not through Logger, which itself reports crashes here.
        Log.i(TAG, values.length == 0 ? name : name + " " + TextUtils.join(" ", values));
    }

    // ---------- App

    public static void init(Context context)
    {
        // Logs the package name as the only value, identifying the app in the log.
        event("app_start", context.getPackageName());
    }

    public static void appCrash()
    {
        event("app_crash");
    }

    public static void appForeground()
    {
        event("app_foreground");
    }

    public static void appBackground()
    {
        event("app_background");
    }

    public static void onActivityStart(Activity activity)
    {
        // Logs the simple class name only, without its package, e.g. "screen_start
        // SplashActivity".
        event("screen_start", activity.getClass().getSimpleName());
    }

    public static void onActivityStop()
    {
        // No screen name is logged, so start and stop lines pair up only by their order in the
        // log.
        event("screen_stop");
    }

    public static void introductionSkip(int page)
    {
        // Logs the page index as given, e.g. "introduction_skip 3".
        event("introduction_skip", page);
    }

    public static void navigationMenuOpen(MenuItem.Type type, boolean loggedInLevel2)
    {
        // Logs the menu type and the level-2 login flag, e.g. "navigation_menu_open <type> false".
        event("navigation_menu_open", type, loggedInLevel2);
    }

    // ---------- Registration and login

    public static void registrationSuccess()
    {
        event("registration_success");
    }

    public static void registrationFailure()
    {
        event("registration_failure");
    }

    public static void loginSuccess()
    {
        event("login_success");
    }

    public static void loginFailure()
    {
        event("login_failure");
    }

    // ---------- Approvals

    public static void approvalsDidNotInitiated()
    {
        // The logged name differs from the method name; search the log for
        // "approvals_did_not_initiate".
        event("approvals_did_not_initiate");
    }

    public static void approvalsChangeMind()
    {
        event("approvals_change_mind");
    }

    // ---------- Portfolio

    public static void portfolioSelectCategory(int position)
    {
        event("portfolio_select_category", position);
    }

    public static void portfolioOpenAccountsList()
    {
        event("portfolio_open_accounts_list");
    }

    public static void portfolioOpenPositionsList()
    {
        event("portfolio_open_positions_list");
    }

    public static void portfolioOpenBookingsList()
    {
        event("portfolio_open_bookings_list");
    }

    // ---------- Markets

    public static void marketOpenInstrument()
    {
        event("market_open_instrument");
    }

    public static void marketAddInstrument()
    {
        event("market_add_instrument");
    }

    // ---------- Messaging

    public static void messagingConversationOpen(String threadId)
    {
        // Logs the thread id unchanged; a null id appears as "null".
        event("messaging_conversation_open", threadId);
    }

    public static void messagingContactRelationshipManager()
    {
        event("messaging_contact_relationship_manager");
    }

    public static void callRelationshipManager()
    {
        event("call_relationship_manager");
    }

    // ---------- Publications, timeline and documents

    public static void publicationSelected(Publication.CategoryType categoryType)
    {
        event("publication_selected", categoryType);
    }

    public static void publicationsOpen(String id, Publication.CategoryType categoryType, String title, String type)
    {
        // Four values in this order. A title containing spaces spreads over several words of the
        // line, so the fields after it cannot be split out by position.
        event("publication_open", id, categoryType, title, type);
    }

    public static void timelineOpen(TimelineItem.Type type, String id)
    {
        event("timeline_open", type, id);
    }

    public static void documentSelected(List<DocumentType> types)
    {
        // The whole list is one value, logged by its string form.
        event("document_selected", types);
    }

    public static void documentOpen(Document document)
    {
        // document must not be null, since its id and type are read here.
        event("document_open", document.getId(), document.getType());
    }

    // ---------- Settings, help and about

    public static void settingsSave(String section)
    {
        event("settings_save", section);
    }

    public static void helpMenuOpen(String href)
    {
        // Logs the tapped help link's href as given.
        event("help_menu_open", href);
    }

    public static void aboutMenuOpen(AboutFragment.AboutSectionType section)
    {
        event("about_menu_open", section);
    }
}
