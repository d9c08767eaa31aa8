/*
 * Answers two online checks from a ConnectivityManager looked up once at construction: whether the
 * active network is connected, and whether it also declares internet access; the second check
 * builds on the first.
 */
package com.calvetro.androidutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class Connectivity
{
    private final ConnectivityManager manager;

    public Connectivity(Context context)
    {
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Indicates if the active network is connected, whether or not it reaches the internet
     *
     * @return true if a network is connected
     */
    public boolean isConnected()
    {
        // No active network gives null, which the next line reports as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();

        return (info != null) && info.isConnected();
    }

    /**
     * Indicates if the active network is connected and declares internet access
     *
     * @return true if the internet can be reached
     */
    public boolean hasInternetConnection()
    {
        Network network = manager.getActiveNetwork();
        // Without an active network there is nothing to query, so the capabilities stay null and
        // the check below is false.
        NetworkCapabilities capabilities = (network != null) ? manager.getNetworkCapabilities(network) : null;

        // A network the platform has no capabilities for counts as offline.
        return isConnected() && (capabilities != null) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
