// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import android.location.Location;

import java.util.Calendar;

public abstract class DeviceInfo {
    private String mName;
    private String mModel;
    private boolean mIsCurrent;
    private Enum<?> mStatus;
    private Integer mUseCount;
    private Calendar mRegistered;
    private Calendar mLastAccess;
    private Location mLastAccessLocation;
    private LocationAttributes mLastAccessLocationAttributes;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        this.mModel = model;
    }

    public boolean getIsCurrent() {
        return mIsCurrent;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.mIsCurrent = isCurrent;
    }

    public Enum<?> getStatus() {
        return mStatus;
    }

    public void setStatus(Enum<?> status) {
        this.mStatus = status;
    }

    public Integer getUseCount() {
        return mUseCount;
    }

    public void setUseCount(Integer useCount) {
        this.mUseCount = useCount;
    }

    public Calendar getRegistered() {
        return mRegistered;
    }

    public void setRegistered(Calendar registered) {
        this.mRegistered = registered;
    }

    public Calendar getLastAccess() {
        return mLastAccess;
    }

    public void setLastAccess(Calendar lastAccess) {
        this.mLastAccess = lastAccess;
    }

    public Location getLastAccessLocation() {
        return mLastAccessLocation;
    }

    public void setLastAccessLocation(Location lastAccessLocation) {
        this.mLastAccessLocation = lastAccessLocation;
    }

    public LocationAttributes getLastAccessLocationAttributes() {
        return mLastAccessLocationAttributes;
    }

    public void setLastAccessLocationAttributes(LocationAttributes lastAccessLocationAttributes) {
        this.mLastAccessLocationAttributes = lastAccessLocationAttributes;
    }

    /**
     * Where the last access came from, as place names.
     */
    public static class LocationAttributes {
        private String mCountry;
        private String mState;
        private String mCity;

        public LocationAttributes(String country, String state, String city) {
            mCountry = country;
            mState = state;
            mCity = city;
        }

        public String getCountry() {
            return mCountry;
        }

        public String getState() {
            return mState;
        }

        public String getCity() {
            return mCity;
        }
    }
}
