/*
 * Drives a device-management flow as a chain of modal Android dialogs: the device list, one
 * device's details, a rename prompt and removal confirmations. setSessionDevicesList must be
 * called before startSession, because startSession stores the root view and services and then
 * builds the list from mDevices straight away. From the list the user opens a device, whose dialog
 * can rename it, remove it or return to the list. Each service call is asynchronous, and its
 * listener reopens the list or the details dialog. The flow ends only when the user presses OK on
 * the list, which calls finishSession on the services.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.DeviceInfo;
import com.ts.mobile.sdk.DeviceManagementAction;
import com.ts.mobile.sdk.DeviceManagementSessionServices;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIDeviceManagementSession;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DeviceManagementSession implements UIDeviceManagementSession {
    private static final String TAG = DeviceManagementSession.class.getName();
    /**
     * Root view whose context builds every dialog; set in startSession.
     */
    private ViewGroup mRootView;
    /**
     * Services used to refresh, rename, remove and finish; set in startSession.
     */
    private DeviceManagementSessionServices mDeviceManagementServices;
    /**
     * Devices shown in the list dialog; a tapped item's position indexes straight into this list.
     */
    private List<ManagedDevice> mDevices;

    @Override
    public void setSessionDevicesList(@NonNull List<ManagedDevice> devices) {
        mDevices = devices;
    }

    @Override
    public void startSession(@NonNull DeviceManagementSessionServices sessionServices,
                             @NonNull PolicyAction deviceManagementPolicy,
                             @NonNull Map<String, Object> clientInfo) {
        Log.d(TAG, "starting device management session");
        // The root view comes from the client info map, so every later dialog is bound to the
        // host's context.
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientInfo);
        mDeviceManagementServices = sessionServices;

        showDevicesList();
    }

    @Override
    public void endSession() {
        Log.d(TAG, "ending device management session");
    }

    /**
     * Builds one label per device in mDevices order, so the position the dialog reports on a click
     * is the index into mDevices. For a current device named "Pixel", the label becomes "Pixel
     * (this device)". The dialog is not cancelable, so it closes only through an item, Refresh or
     * OK.
     */
    private void showDevicesList() {
        CharSequence[] items = new CharSequence[mDevices.size()];
        for(int i = 0 ; i < mDevices.size() ; i++) {
            DeviceInfo deviceInfo = mDevices.get(i).getInfo();
            items[i] = deviceInfo.getName();
            if(deviceInfo.getIsCurrent()) {
                items[i] = items[i] + " (this device)";
            }
        }

        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("Devices")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position, matching the mDevices index the
                        // labels were built from.
                        showOneDevice(mDevices.get(which));
                    }
                })
                .setNeutralButton("Refresh", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refresh asks the services to reload, and the list is shown again whether
                        // that call completes or fails.
                        refreshDevicesList();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK is the only way out of the flow; it tells the services the session is
                        // done.
                        mDeviceManagementServices.finishSession();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Shows one device's fields as two-line rows in a ListView inside a dialog. Row 0 is the name
     * and the only row that reacts to a tap, opening the rename prompt. The Remove button depends
     * on the device: a direct remove when its actions include Remove, a
     * confirm-then-remove-and-finish path when it is the current device, and no button otherwise.
     * OK returns to the list.
     */
    private void showOneDevice(final ManagedDevice device) {
        final DeviceInfo deviceInfo = device.getInfo();

        // Row order matters, because the click listener below treats position 0 as the name row.
        final List<Pair<String, String>> ret = new ArrayList<>();
        ret.add(new Pair<>("Name:", deviceInfo.getName() + "\nClick to rename"));
        ret.add(new Pair<>("Status:", deviceInfo.getStatus().name()));
        ret.add(new Pair<>("Model:", deviceInfo.getModel()));
        ret.add(new Pair<>("Used:", deviceInfo.getUseCount() + " times"));
        ret.add(new Pair<>("Registered at:", calendarToString(deviceInfo.getRegistered())));
        ret.add(new Pair<>("Last access at:", calendarToString(deviceInfo.getLastAccess())));

        // second is null when the location could not be resolved; the attributes row is then left
        // out, so the list has one row fewer.
        final Pair<String, String> addressPair = getLastLocationAddress(deviceInfo);
        ret.add(new Pair<>("Last location:", addressPair.first));
        if(addressPair.second != null)
            ret.add(new Pair<>("Last location attributes:", addressPair.second));

        ListView listView = new ListView(mRootView.getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
                .setCancelable(false)
                .setTitle(deviceInfo.getName())
                .setView(listView)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDevicesList();
                    }
                });

        // Remove is checked first, so a current device that also allows Remove gets direct removal
        // without the confirmation dialog.
        if (device.getAvailableActions().contains(DeviceManagementAction.Remove)) {
            builder.setNegativeButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // The second argument is passed as null. On success the list dialog is
                    // reopened. On failure an error dialog is shown, and its Cancel button reopens
                    // this device's details.
                    mDeviceManagementServices.removeDevice(device, null).addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                        @Override
                        public void onComplete(Boolean input) {
                            Log.d(TAG, "enable device success");
                            showDevicesList();
                        }

                        @Override
                        public void onReject(final AuthenticationError error) {
                            new AlertDialog.Builder(mRootView.getContext())
                                    .setTitle("Devices Management Failure")
                                    .setMessage("The application received an error report from the authentication process: " + error)
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showOneDevice(device);
                                        }
                                    })
                                    .setCancelable(false).show();
                        }
                    });
                }
            });
        } else if (device.getInfo().getIsCurrent()) {
            // Reached only for the current device when Remove is not among its actions; the button
            // asks for confirmation before anything is removed.
            builder.setNegativeButton("Remove", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    new AlertDialog.Builder(mRootView.getContext())
                            .setCancelable(false)
                            .setTitle("Remove Current Device")
                            .setMessage("You are about to unbind the current device from your account. You will be logged out of the current session, and user settings and authenticator will be removed. To use this device again, you will have to register it again with the service. Click OK to continue or Cancel to abort this operation.")
                            .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removing the current device also finishes the session, so
                                    // success only logs and opens no further dialog. On failure a
                                    // toast shows the error message and the details dialog comes
                                    // back.
                                    mDeviceManagementServices.removeCurrentDeviceAndFinishSession(null)
                                            .addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                                                @Override
                                                public void onComplete(Boolean input) {
                                                    Log.d(TAG, "this device removed successfully");
                                                }

                                                @Override
                                                public void onReject(AuthenticationError error) {
                                                    Toast.makeText(mRootView.getContext(), "Operation failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
                                                    showOneDevice(device);
                                                }
                                            });
                                }
                            })
                            .setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel returns to this device's details without calling the
                                    // services.
                                    showOneDevice(device);
                                }
                            })
                            .show();
                }
            });
        }

        // show() returns the dialog, which is kept so that a tap on the name row can dismiss it
        // after opening the rename prompt.
        final AlertDialog dialog = builder.show();

        // The adapter is created with no backing array, so getCount and getView read straight from
        // ret instead of the adapter's own storage.
        final ListAdapter adapter = new ArrayAdapter<Pair<String, String>>(mRootView.getContext(), android.R.layout.simple_list_item_2) {

            @Override
            public int getCount() {
                return ret.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Reuses the recycled row view when the ListView passes one, and inflates
                // simple_list_item_2 only when convertView is null.
                View v = convertView;

                if (v == null) {
                    LayoutInflater vi = LayoutInflater.from(parent.getContext());
                    v = vi.inflate(android.R.layout.simple_list_item_2, parent, false);
                }

                final TextView text1 = v.findViewById(android.R.id.text1);
                final TextView text2 = v.findViewById(android.R.id.text2);

                final Pair<String, String> in = ret.get(position);

                text1.setText(in.first);
                text2.setText(in.second);

                return v;
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the name row reacts; taps on other rows do nothing and leave the dialog
                // open.
                if (position == 0) {
                    renameDevice(device);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Prompts for a new name in an EditText, with the device's model in the title. Cancel and both
     * outcomes of the rename call lead back to this device's details dialog.
     */
    private void renameDevice(final ManagedDevice device) {
        DeviceInfo deviceInfo = device.getInfo();
        final EditText et = new EditText(mRootView.getContext());
        et.setHint("New name");
        new AlertDialog.Builder(mRootView.getContext())
                .setCancelable(false)
                .setTitle("Set device name for " + deviceInfo.getModel())
                .setView(et)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showOneDevice(device);
                    }
                })
                .setPositiveButton("Rename", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // The text is sent as typed, so an empty field is passed on unchanged.
                        final String name = et.getText().toString();
                        mDeviceManagementServices.renameDevice(device, name, null)
                                .addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                                    @Override
                                    public void onComplete(Boolean input) {
                                        dialog.dismiss();
                                        // The details dialog is rebuilt from device.getInfo(), so
                                        // it shows whatever name that object holds after the call.
                                        showOneDevice(device);
                                    }

                                    @Override
                                    public void onReject(final AuthenticationError error) {
                                        // After this error dialog closes, the details dialog is
                                        // shown again for the same device.
                                        dialog.dismiss();
                                        new AlertDialog.Builder(mRootView.getContext())
                                                .setTitle("Devices Management Failure")
                                                .setMessage("The application received an error report from the authentication process: " + error)
                                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        showOneDevice(device);
                                                    }
                                                })
                                                .setCancelable(false).show();
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Formats only the date, in DateFormat.SHORT style for the default locale and time zone; the
     * time of day is dropped.
     */
    private static String calendarToString(@NonNull Calendar calendar) {
        java.text.DateFormat formatter = java.text.DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns the first address line from a reverse geocode of the device's last access location,
     * paired with "country state city" built from its location attributes. Any exception in the
     * lookup, such as a missing location or a geocoder failure, ends in ("unknown", null), and so
     * does an empty geocoder result.
     */
    private Pair<String, String> getLastLocationAddress(@NonNull DeviceInfo deviceInfo) {
        try {
            Log.e(TAG, "location for " + deviceInfo.getName() + " is " + deviceInfo.getLastAccessLocation().toString());
            Log.e(TAG, "location attributes for " +
                    deviceInfo.getLastAccessLocationAttributes().getCountry() + " " +
                    deviceInfo.getLastAccessLocationAttributes().getState() + " " +
                    deviceInfo.getLastAccessLocationAttributes().getCity());
            final double latitude = deviceInfo.getLastAccessLocation().getLatitude();
            final double longitude = deviceInfo.getLastAccessLocation().getLongitude();

            final Geocoder geocoder = new Geocoder(mRootView.getContext(), Locale.getDefault());
            // At most one result is requested, and only its first address line is used.
            final List<Address> geocoderList = geocoder.getFromLocation(latitude, longitude, 1);

            if ((!geocoderList.isEmpty())) {
                // The attributes are joined with single spaces, so country "US", state "TX" and
                // city "Austin" become "US TX Austin". A null field appears as the text "null"
                // through Java string concatenation.
                return Pair.create(geocoderList.get(0).getAddressLine(0), deviceInfo.getLastAccessLocationAttributes().getCountry() + " " +
                        deviceInfo.getLastAccessLocationAttributes().getState() + " " +
                        deviceInfo.getLastAccessLocationAttributes().getCity());
            }
        } catch (Exception e) {
            Log.e(TAG, "could not get location", e);
        }

        Log.e(TAG, String.format("unknown location."));
        return Pair.create("unknown", null);
    }

    /**
     * Asks the services to reload the devices. Whether that succeeds or fails, the list dialog is
     * rebuilt from mDevices; a failure also shows a toast.
     */
    private void refreshDevicesList() {
        mDeviceManagementServices.requestRefreshDevices().addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
            @Override
            public void onComplete(Boolean input) {
                Log.d(TAG, "refresh devices list success");
                showDevicesList();
            }

            @Override
            public void onReject(AuthenticationError error) {
                Toast.makeText(mRootView.getContext(), "devices list refresh failed: " + error, Toast.LENGTH_LONG).show();
                showDevicesList();
            }
        });
    }
}
