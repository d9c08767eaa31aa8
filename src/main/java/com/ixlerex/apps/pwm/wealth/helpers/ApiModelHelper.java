/*
 * Thin static wrappers, each forwarding to one platform call: they build a notification channel,
 * register a broadcast receiver with flags on a conversation screen, or set autofill importance on
 * two kinds of list view.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomStickyListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ApiModelHelper
{
    public static NotificationChannel newChannel(String id, CharSequence name, int importance)
    {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Returns whatever the activity's registerReceiver call returns for this filter, and passes
     * the flags through unchanged.
     */
    public static Intent registerReceiver(ConversationActivity context, BroadcastReceiver receiver, IntentFilter filter, int flags)
    {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static void noop()
    {
    }

    public static void setImportantForAutofill(CustomStickyListView view, int importantForAutofill)
    {
        view.setImportantForAutofill(importantForAutofill);
    }

    public static void setImportantForAutofill(StickyListHeadersListView view, int importantForAutofill)
    {
        view.setImportantForAutofill(importantForAutofill);
    }
}
