/*
 * Listens for connectivity broadcasts while registered and posts a CheckVersionEvent whenever one
 * arrives with internet available. register and unregister must be paired on the same context.
 * setEnabled lets the owner pause the reaction without unregistering.
 */
package com.ixlerex.apps.pwm.wealth.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.calvetro.androidutils.Connectivity;
import com.ixlerex.apps.pwm.wealth.events.CheckVersionEvent;

/**
 * Asks for a version check whenever the connection comes back, while enabled (i.e. while its
 * screen is in the foreground).
 */
public class NetworkChangeReceiver extends BroadcastReceiver
{
    private final Context context;
    /**
     * Starts true, so a freshly registered receiver reacts at once.
     */
    private boolean enabled = true;

    public NetworkChangeReceiver(Context context)
    {
        this.context = context;
    }

    public void register()
    {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister()
    {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // call this only after register.
        context.unregisterReceiver(this);
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Each broadcast is checked against current connectivity, so any change that leaves
        // internet available also posts the event, not only a reconnect.
        if (enabled && new Connectivity(context).hasInternetConnection())
        {
            CheckVersionEvent.post();
        }
    }
}
