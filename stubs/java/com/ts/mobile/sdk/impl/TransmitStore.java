// Stand-in for the vendor sign-in SDK's device storage and for its server's user records (not
// served by any registry): the state of TransmitSDKEngine.
package com.ts.mobile.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON document in the app's preferences, so it survives a restart:
 * {"deviceId", "users": {userId: {"password", "biometric",
 * "pushNotificationForMobileApprovalsEnabled", "approvals": [..],
 * "devices": [..]}}, "session": {"user", "scope"}}. What the server knows before a user binds
 * (activation codes, first passwords, approvals, other devices) comes from the data file that the
 * system property transmit.data names (default stubs/transmit.json, relative to the working dir).
 */
class TransmitStore {

    static final String APPROVAL_NOTIFICATIONS = "pushNotificationForMobileApprovalsEnabled";
    static final String BIOMETRIC = "biometric";

    private static final Pattern DATE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");

    private final SharedPreferences mPreferences;
    private JSONObject mState;

    TransmitStore(Context context) {
        mPreferences = context.getSharedPreferences("transmit_stand_in", Context.MODE_PRIVATE);
        mState = parse(mPreferences.getString("state", "{}"));
    }

    // ---------- Device

    String deviceId() {
        if (!mState.has("deviceId")) {
            put(mState, "deviceId", UUID.randomUUID().toString());
            save();
        }
        return mState.optString("deviceId");
    }

    void clear() {
        mState = new JSONObject();
        save();
    }

    // ---------- Users

    /**
     * The data file's record of userId, or null when the file or the user is missing.
     */
    JSONObject enrolment(String userId) {
        File file = new File(System.getProperty("transmit.data", "stubs/transmit.json"));
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            return parse(scanner.useDelimiter("\\A").next()).optJSONObject("users").optJSONObject(userId);
        } catch (FileNotFoundException | RuntimeException e) {
            return null;
        }
    }

    List<String> boundUserIds() {
        List<String> ids = new ArrayList<>();
        for (Iterator<String> keys = users().keys(); keys.hasNext(); ) {
            ids.add(keys.next());
        }
        return ids;
    }

    /**
     * The bound user's record, or null when userId is not bound on this device.
     */
    JSONObject user(String userId) {
        return userId == null ? null : users().optJSONObject(userId);
    }

    /**
     * Binds userId with its chosen password; its approvals and devices are taken from its
     * enrolment, with dates resolved now, and this device is added to its devices.
     */
    void bind(String userId, String password, JSONObject enrolment) {
        JSONArray approvals = new JSONArray();
        JSONArray given = enrolment.optJSONArray("approvals");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject approval = parse(given.optJSONObject(i).toString());
            put(approval, "created", when(approval.optString("created")));
            put(approval, "expires", when(approval.optString("expires")));
            approvals.put(put(approval, "status", "pending"));
        }
        JSONArray devices = new JSONArray();
        given = enrolment.optJSONArray("devices");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject device = parse(given.optJSONObject(i).toString());
            put(device, "registered", when(device.optString("registered")));
            devices.put(put(device, "lastAccess", when(device.optString("lastAccess"))));
        }
        long now = System.currentTimeMillis();
        JSONObject device = put(put(new JSONObject(), "id", deviceId()), "name", Build.MODEL);
        put(put(put(device, "model", Build.MANUFACTURER + " " + Build.MODEL), "registered", now), "lastAccess", now);
        devices.put(put(device, "useCount", 0));

        JSONObject user = put(put(new JSONObject(), "password", password), BIOMETRIC, false);
        put(put(put(user, APPROVAL_NOTIFICATIONS, false), "approvals", approvals), "devices", devices);
        put(users(), userId, user);
        save();
    }

    void set(String userId, String key, Object value) {
        put(user(userId), key, value);
        save();
    }

    // ---------- Session

    String sessionUser() {
        JSONObject session = mState.optJSONObject("session");
        return session != null && user(session.optString("user")) != null ? session.optString("user") : null;
    }

    String sessionScope() {
        return mState.optJSONObject("session").optString("scope");
    }

    /**
     * A login also counts as a use of this device.
     */
    void openSession(String userId, String scope) {
        put(mState, "session", put(put(new JSONObject(), "user", userId), "scope", scope));
        JSONObject device = find(user(userId).optJSONArray("devices"), deviceId());
        put(put(device, "lastAccess", System.currentTimeMillis()), "useCount", device.optInt("useCount") + 1);
        save();
    }

    void closeSession() {
        mState.remove("session");
        save();
    }

    // ---------- Approvals and devices

    /**
     * The user's approvals that are still pending and not expired.
     */
    List<JSONObject> pendingApprovals(String userId) {
        List<JSONObject> pending = new ArrayList<>();
        JSONArray approvals = user(userId).optJSONArray("approvals");
        for (int i = 0; i < approvals.length(); i++) {
            JSONObject approval = approvals.optJSONObject(i);
            if ("pending".equals(approval.optString("status")) && approval.optLong("expires") > System.currentTimeMillis()) {
                pending.add(approval);
            }
        }
        return pending;
    }

    /**
     * status is "approved" or "denied".
     */
    void decide(String userId, String approvalId, String status) {
        put(find(user(userId).optJSONArray("approvals"), approvalId), "status", status);
        save();
    }

    List<JSONObject> devices(String userId) {
        List<JSONObject> devices = new ArrayList<>();
        JSONArray all = user(userId).optJSONArray("devices");
        for (int i = 0; i < all.length(); i++) {
            devices.add(all.optJSONObject(i));
        }
        return devices;
    }

    void removeDevice(String userId, String deviceId) {
        JSONArray devices = user(userId).optJSONArray("devices");
        for (int i = devices.length() - 1; i >= 0; i--) {
            if (deviceId.equals(devices.optJSONObject(i).optString("id"))) {
                devices.remove(i);
            }
        }
        save();
    }

    // ---------- JSON

    static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    private JSONObject users() {
        if (!mState.has("users")) {
            put(mState, "users", new JSONObject());
        }
        return mState.optJSONObject("users");
    }

    private static JSONObject find(JSONArray array, String id) {
        for (int i = 0; i < array.length(); i++) {
            if (id.equals(array.optJSONObject(i).optString("id"))) {
                return array.optJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no entry " + id);
    }

    /**
     * "now", "now-3d", "now+2h" or "now-30m" as epoch milliseconds.
     */
    private static long when(String date) {
        Matcher matcher = DATE.matcher(date);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("not a date: " + date);
        }
        long unit = "d".equals(matcher.group(2)) ? 86400000L : "h".equals(matcher.group(2)) ? 3600000L : 60000L;
        return System.currentTimeMillis() + (matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1)) * unit);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    private void save() {
        mPreferences.edit().putString("state", mState.toString()).apply();
    }
}
