/*
 * Runs a chosen set of data collectors and hands one Information result to a callback. The
 * constructor indexes the injected collectors by their own IDs, and collectAllData names a fixed
 * list of IDs. filterDisabledCollectors keeps the IDs that are both in sEnabledCollectorsIDs and
 * in that index, then drops those whose Android permissions are not granted. collectData then
 * starts a CollectorExecutor over what remains. A single Information object, stamped with scheme
 * version, timestamp and build version, goes to the executor and is filled in by the collectors
 * before the callback receives it.
 */
package com.ts.common.internal.core.collection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.collection.impl.CollectorExecutor;
import com.ts.common.internal.core.logger.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class CollectionAPIImpl extends CollectionAPI {
    private static final String TAG = Log.getLogTag(CollectionAPIImpl.class);
    /**
     * Scheme version given to every Information this class creates.
     */
    private static final int SCHEME_VERSION = 2;

    private Context mContext;

    private Map<String, Collector> mCollectors = new HashMap<>();

    @Inject
    public CollectionAPIImpl(final Context context,
                             @Named("device_details") final Collector deviceDetails,
                             @Named("contacts") final Collector contacts,
                             @Named("accounts") final Collector accounts,
                             @Named("location") final Collector location,
                             @Named("owner_details") final Collector ownerDetails,
                             @Named("installed_packages") final Collector installedPackages,
                             @Named("bt_accessories") final Collector btAccessories,
                             @Named("external_sdk_details") final Collector externalSdkDetails,
                             @Named("hw_authenticators") final Collector hwAuthenticators,
                             @Named("app_permissions") final Collector appPermissions) {
        mContext = context;
        mCollectors.put(deviceDetails.getID(), deviceDetails);
        mCollectors.put(contacts.getID(), contacts);
        mCollectors.put(accounts.getID(), accounts);
        mCollectors.put(location.getID(), location);
        mCollectors.put(ownerDetails.getID(), ownerDetails);
        mCollectors.put(installedPackages.getID(), installedPackages);
        mCollectors.put(btAccessories.getID(), btAccessories);
        mCollectors.put(externalSdkDetails.getID(), externalSdkDetails);
        mCollectors.put(hwAuthenticators.getID(), hwAuthenticators);
        mCollectors.put(appPermissions.getID(), appPermissions);
    }

    @Override
    public void collectAllData(final CollectionCallback callback, final Map<String, Object> params) {
        List<String> collectorIDs = new LinkedList<>();
        // List order is kept through filtering and becomes the order the collectors are handed to
        // the executor. An ID with no matching entry in mCollectors is dropped by the null check
        // in filterDisabledCollectors.
        collectorIDs.add("device_details");
        collectorIDs.add("installed_packages");
        collectorIDs.add("contacts");
        collectorIDs.add("owner_details");
        collectorIDs.add("accounts");
        collectorIDs.add("bt_accessories");
        collectorIDs.add("location");
        collectorIDs.add("country");
        collectorIDs.add("external_sdk_details");
        collectorIDs.add("hw_authenticators");
        collectorIDs.add("app_permissions");
        collectData(callback, params, collectorIDs);
    }

    private boolean hasPermission(final String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void collectData(final CollectionCallback callback, final Map<String, Object> params, final List<String> collectorIDs) {
        // Converts the list to varargs so both entry points share the public collectData overload.
        collectData(callback, params, collectorIDs.toArray(new String[collectorIDs.size()]));
    }

    private List<Collector> filterDisabledCollectors(final String... collectorIDs) {
        List<Collector> collectors = new LinkedList<>();

        // An ID must pass both the enabled-set check and the map lookup. The caller's order is
        // preserved.
        for(String id: collectorIDs){
            if(!sEnabledCollectorsIDs.contains(id))
                continue;

            Collector collector = mCollectors.get(id);
            if(collector != null)
                collectors.add(collector);
        }

        // Permission checks run after the enabled filter. A remove() for a collector that was
        // never added, or for a null lookup, leaves the list unchanged, because the list holds no
        // nulls.
        if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
            collectors.remove(mCollectors.get("contacts"));
            collectors.remove(mCollectors.get("owner_details"));
        }

        if (!hasPermission(Manifest.permission.GET_ACCOUNTS)) {
            collectors.remove(mCollectors.get("accounts"));
        }

        if (!hasPermission(Manifest.permission.BLUETOOTH)) {
            collectors.remove(mCollectors.get("bt_accessories"));
        }

        // Either fine or coarse location permission is enough to keep the location-based
        // collectors.
        if (!(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            collectors.remove(mCollectors.get("location"));
            collectors.remove(mCollectors.get("country"));
        }

        // From Android 11 (API level R) on, listing other packages needs QUERY_ALL_PACKAGES.
        // Earlier versions keep installed_packages without this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!hasPermission(Manifest.permission.QUERY_ALL_PACKAGES)) {
                collectors.remove(mCollectors.get("installed_packages"));
            }
        }
        return collectors;
    }

    @Override
    public void collectData(final CollectionCallback callback, final Map<String, Object> params, final String... collectorIDs) {

        List<Collector> collectors = filterDisabledCollectors(collectorIDs);

        // Created before the empty check, so the callback receives a stamped Information even when
        // no collector runs.
        final Information info = new Information(SCHEME_VERSION);
        info.setTimestamp();
        info.setBuildVersion();

        if (!collectors.isEmpty()) {
            // The anonymous adapter only forwards to the caller's CollectionCallback. It is
            // invoked from the executor's onPostExecute once the background wait ends.
            CollectorExecutor executor = new CollectorExecutor(new CollectorExecutor.CollectorExecutorCallback() {
                @Override
                public void collectionComplete(Information information) {
                    callback.collectionComplete(information);
                }
            }, info, params);
            executor.execute(collectors.toArray(new Collector[collectors.size()]));
        } else {
            // With nothing to run, the callback fires directly on the calling thread with only the
            // header fields set.
            Log.e(TAG, "No collectors to run!");
            callback.collectionComplete(info);
        }
    }
}
