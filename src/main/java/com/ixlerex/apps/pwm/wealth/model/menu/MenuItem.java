/*
 * Models one navigation menu entry: a fixed Type that pairs the entry with its title string
 * resource, plus mutable selected, enabled and activated flags and a notification counter. A new
 * item starts unselected, enabled and activated, with zero notifications. The counter methods
 * share the item's monitor, so a count set or shifted on one thread is seen consistently on
 * others. The three flags are plain fields without that locking.
 */
package com.ixlerex.apps.pwm.wealth.model.menu;

import com.ixlerex.apps.pwm.wealth.R;

public class MenuItem {

    public enum Type {
        APPROVALS(R.string.navigationMenu_approvals),
        TIMELINE(R.string.navigationMenu_timeline),
        MESSAGES(R.string.navigationMenu_secureMessaging),
        PORTFOLIO(R.string.navigationMenu_portfolio),
        PUBLICATIONS(R.string.navigationMenu_investmentInsights),
        MARKETS(R.string.navigationMenu_markets),
        SETTINGS(R.string.navigationMenu_settings),
        DOCUMENTS(R.string.navigationMenu_documents),
        HELP(R.string.navigationMenu_help),
        GLOSSARY(R.string.navigationMenu_glossary),
        ABOUT(R.string.navigationMenu_about),
        /**
         * LOGIN carries 0 instead of a string resource id; isLogin() is how the entry is
         * identified.
         */
        LOGIN(0);

        private final int title;

        Type(int title) {
            this.title = title;
        }

        public int title() {
            return title;
        }
    }

    private final Type type;
    private boolean isSelected;
    private boolean isEnabled;
    private boolean isActivated;
    private int notifications = 0;

    public MenuItem(Type type) {
        this.type = type;
        isSelected = false;
        isEnabled = true;
        isActivated = true;
    }

    public Type type() {
        return type;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void isSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public void enabled(boolean value) {
        this.isEnabled = value;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void activated(boolean value) {
        this.isActivated = value;
    }

    public boolean isLogin() {
        return type == Type.LOGIN;
    }

    public synchronized void updateNotifications(int number) {
        this.notifications = number;
    }

    /**
     * Adds a signed offset to the current count, so the total can drop below zero; for example 2
     * shifted by -3 gives -1, which hasPendingNotifications() reports as false.
     */
    public synchronized void modifyNotifications(int offset) {
        this.notifications += offset;
    }

    public synchronized int notifications() {
        return notifications;
    }

    public synchronized boolean hasPendingNotifications() {
        return this.notifications > 0;
    }
}
