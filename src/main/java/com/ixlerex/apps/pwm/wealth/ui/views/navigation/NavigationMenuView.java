/*
 * Drives the navigation menu by keeping a list of MenuItem models and mirroring their enabled,
 * activated, selected and pending-count state onto the views held in ViewContainer. initialize
 * must run first: it stores the items, attaches click listeners that pass the matching item to the
 * observer, sets each item's enabled flag from the feature switches in Wealth.features(), and then
 * draws. The selection and pending-count methods change models found through byType and then call
 * updateMenu, which redraws every section from model state. The login/logout pair and the More
 * toggle are set on the views directly instead.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.menu.MenuItem;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.utils.Features;

import java.util.ArrayList;
import java.util.List;

/**
 * The first type argument receives item clicks; the second holds the bound views that the methods
 * reach through ui.
 */
public class NavigationMenuView
        extends BaseView<NavigationMenuView.NavigationMenuViewObserver, NavigationMenuView.ViewContainer> {
    /**
     * Filled by initialize with addAll, so a second initialize would append duplicates while
     * byType keeps returning the first match of each type.
     */
    private final List<MenuItem> items = new ArrayList<>();

    /**
     * Hands BaseView the menu layout and an empty ViewContainer, whose fields the methods below
     * read through ui.
     */
    public NavigationMenuView(NavigationMenuViewObserver observer) {
        super(R.layout.view_navigation_menu, observer, new ViewContainer());
    }

    public void initialize(List<MenuItem> menuItems) {
        this.items.addAll(menuItems);

        // Each listener looks the item up at click time, so the observer gets the same instance
        // whose selection and notification state this view keeps.
        ui.itemApprovals.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.APPROVALS)));
        ui.itemTimeline.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.TIMELINE)));
        ui.itemMessaging.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.MESSAGES)));
        ui.itemPortfolio.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.PORTFOLIO)));
        ui.itemDocuments.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.DOCUMENTS)));
        ui.itemPublications.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.PUBLICATIONS)));
        ui.itemMarkets.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.MARKETS)));
        ui.itemSettings.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.SETTINGS)));
        ui.itemHelp.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.HELP)));
        ui.itemGlossary.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.GLOSSARY)));
        ui.itemAbout.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.ABOUT)));
        ui.itemLogin.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.LOGIN)));
        ui.itemLogout.setOnClickListener(v -> observer.onItemSelected(byType(MenuItem.Type.LOGIN)));

        // Feature switches decide which sections updateMenu shows, because a disabled item has its
        // whole section set to GONE.
        Features features = Wealth.features();

        byType(MenuItem.Type.PORTFOLIO).enabled(features.isEnabled(SettingFeature.FeatureType.PORTFOLIO));
        byType(MenuItem.Type.APPROVALS).enabled(features.isEnabled(SettingFeature.FeatureType.APPROVALS));
        // Documents stays shown if any one of the four document feature types is enabled.
        byType(MenuItem.Type.DOCUMENTS).enabled(features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_ADVICES) ||
                features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_REPORTS) || features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_TAX) ||
                features.isEnabled(SettingFeature.FeatureType.DOCUMENTS_LETTERS));
        byType(MenuItem.Type.TIMELINE).enabled(features.isEnabled(SettingFeature.FeatureType.TIMELINE));
        byType(MenuItem.Type.MESSAGES).enabled(features.isEnabled(SettingFeature.FeatureType.MESSAGES));
        byType(MenuItem.Type.PUBLICATIONS).enabled(features.isEnabled(SettingFeature.FeatureType.PUBLICATIONS));
        byType(MenuItem.Type.MARKETS).enabled(features.isEnabled(SettingFeature.FeatureType.MARKETS));
        // Approvals starts non-activated, so its section is dimmed and its row is not clickable
        // until modifyPendingApprovals reports a total above 0.
        byType(MenuItem.Type.APPROVALS).activated(false);
        // Drawing only after all flags are set means the first render already reflects the feature
        // state.
        updateMenu();
        // The login and logout rows follow the session's level-2 state, not the MenuItem list.
        updateLoginState(Wealth.sessionManager().isLoggedInLevel2());
    }

    /**
     * The NavigationMenuView binding's debounced click listener calls this, not a listener set in
     * initialize.
     */
    @OnClick(R.id.navigation_item_more)
    public void onMoreSelected() {
        // The container's visibility is the only toggle state kept; the More row is half
        // transparent while the container is open.
        if (ui.moreContainer.getVisibility() == View.VISIBLE) { // hide
            ui.itemMore.setAlpha(1.0f);
            gone(ui.moreContainer);
        } else { // show
            ui.itemMore.setAlpha(0.5f);
            visible(ui.moreContainer);
        }
    }

    private MenuItem byType(MenuItem.Type type) {
        for (MenuItem item : items) {
            if (item.type() == type) {
                return item;
            }
        }

        // With no item of the requested type, this returns a new ABOUT item that is not in items,
        // so flags set on it are lost.
        return new MenuItem(MenuItem.Type.ABOUT);
    }

    /**
     * Redraws every row from model state, so callers can change any number of models and then call
     * this once.
     */
    private void updateMenu() {
        updateItem(byType(MenuItem.Type.APPROVALS), ui.sectionApprovals, ui.itemApprovals, ui.pendingApprovals);
        updateItem(byType(MenuItem.Type.TIMELINE), ui.sectionTimeline, ui.itemTimeline, null);
        updateItem(byType(MenuItem.Type.MESSAGES), ui.sectionMessaging, ui.itemMessaging, ui.pendingMessages);
        updateItem(byType(MenuItem.Type.PORTFOLIO), ui.sectionPortfolio, ui.itemPortfolio, null);
        updateItem(byType(MenuItem.Type.PUBLICATIONS), ui.sectionPublications, ui.itemPublications, null);
        updateItem(byType(MenuItem.Type.MARKETS), ui.sectionMarkets, ui.itemMarkets, null);
        updateItem(byType(MenuItem.Type.DOCUMENTS), ui.sectionDocuments, ui.itemDocuments, null);

        // These four rows pass no section view, so only their selected background changes.
        updateItem(byType(MenuItem.Type.SETTINGS), null, ui.itemSettings, null);
        updateItem(byType(MenuItem.Type.HELP), null, ui.itemHelp, null);
        updateItem(byType(MenuItem.Type.GLOSSARY), null, ui.itemGlossary, null);
        updateItem(byType(MenuItem.Type.ABOUT), null, ui.itemAbout, null);
    }

    /**
     * Exactly one of the two rows is visible: true shows logout, false shows login.
     */
    public void updateLoginState(boolean isLoggedInLevel2) {
        if (isLoggedInLevel2) {
            gone(ui.itemLogin);
            visible(ui.itemLogout);
        } else {
            visible(ui.itemLogin);
            gone(ui.itemLogout);
        }
    }

    /**
     * The row background always follows isSelected; visibility, the badge and dimming apply only
     * when a section view is passed.
     */
    private void updateItem(MenuItem item, View section, View sectionItem, TextView pending) {
        if (item == null) {
            return;
        }

        // item
        if (item.isSelected()) {
            sectionItem.setBackgroundResource(R.color.menu_item_selected);
        } else {
            sectionItem.setBackgroundResource(R.drawable.navigation_item_background);
        }

        // if section is available
        if (section != null) {
            // if item is enabled
            if (item.isEnabled()) {
                section.setVisibility(View.VISIBLE);

                // update pending if possible (messages or approvals)
                if (pending != null) {
                    // if pending, show it
                    if (item.hasPendingNotifications()) {
                        visible(pending);
                        // The badge shows the raw count, for example 12 notifications show as
                        // "12".
                        pending.setText(String.valueOf(item.notifications()));
                    } else { // nothing pending
                        gone(pending);
                    }
                }

                // a non-activated item can't be clicked and is shown dimmed
                sectionItem.setClickable(item.isActivated());
                // Non-activated but enabled sections stay visible at half opacity, unlike disabled
                // ones, which are removed.
                if (item.isActivated()) {
                    section.setAlpha(1.0f);
                } else {
                    section.setAlpha(0.5f);
                }
            } else {
                // Hiding the section also hides its row and badge, whatever their own state.
                section.setVisibility(View.GONE);
            }
        }
    }

    public interface NavigationMenuViewObserver {
        void onItemSelected(MenuItem item);
    }

    /**
     * Clears only the model flags; the views keep their selected backgrounds until something calls
     * updateMenu, such as selectItem.
     */
    public void deselectAll() {
        for (MenuItem i : items) {
            i.isSelected(false);
        }
    }

    /**
     * Setting true on matching items and false on all others leaves at most one type selected
     * without a separate deselect step.
     */
    public void selectItem(MenuItem.Type key) {
        for (MenuItem i : items) {
            i.isSelected(i.type() == key);
        }
        updateMenu();
    }

    /**
     * Sets the messages count outright, while modifyPendingMessages passes the value to
     * modifyNotifications instead.
     */
    public void updatePendingMessages(int total) {
        byType(MenuItem.Type.MESSAGES).updateNotifications(total);
        updateMenu();
    }

    public void modifyPendingMessages(int total) {
        byType(MenuItem.Type.MESSAGES).modifyNotifications(total);
        updateMenu();
    }

    /**
     * Sets the approvals count and ties activation to it: a total of 3 makes the section opaque
     * and clickable, while 0 dims it to 0.5 and blocks clicks.
     */
    public void modifyPendingApprovals(int total) {
        MenuItem item = byType(MenuItem.Type.APPROVALS);
        item.updateNotifications(total);
        item.activated(total > 0);
        updateMenu();
    }

    /**
     * The ViewContainer binding writes these public fields by resource id and sets them back to
     * null on unbind.
     */
    public static class ViewContainer {
        @BindView(R.id.navigation_section_approvals) public View sectionApprovals;
        @BindView(R.id.navigation_item_approvals) public View itemApprovals;
        @BindView(R.id.navigation_section_timeline) public View sectionTimeline;
        @BindView(R.id.navigation_item_timeline) public View itemTimeline;
        @BindView(R.id.navigation_section_messaging) public View sectionMessaging;
        @BindView(R.id.navigation_item_messaging) public View itemMessaging;
        @BindView(R.id.navigation_section_portfolio) public View sectionPortfolio;
        @BindView(R.id.navigation_item_portfolio) public View itemPortfolio;
        @BindView(R.id.navigation_section_publications) public View sectionPublications;
        @BindView(R.id.navigation_item_publications) public View itemPublications;
        @BindView(R.id.navigation_section_markets) public View sectionMarkets;
        @BindView(R.id.navigation_item_markets) public View itemMarkets;
        @BindView(R.id.navigation_section_documents) public View sectionDocuments;
        @BindView(R.id.navigation_item_documents) public View itemDocuments;

        @BindView(R.id.navigation_more_container) public View moreContainer;
        @BindView(R.id.navigation_item_settings) public View itemSettings;
        @BindView(R.id.navigation_item_help) public View itemHelp;
        @BindView(R.id.navigation_item_glossary) public View itemGlossary;
        @BindView(R.id.navigation_item_about) public View itemAbout;
        @BindView(R.id.navigation_item_login) public View itemLogin;
        @BindView(R.id.navigation_item_logout) public View itemLogout;

        @BindView(R.id.navigation_item_more) public View itemMore;

        @BindView(R.id.messages_pending) public TextView pendingMessages;
        @BindView(R.id.approvals_pending) public TextView pendingApprovals;
    }
}
