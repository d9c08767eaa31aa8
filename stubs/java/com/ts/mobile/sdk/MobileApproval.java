// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.Calendar;
import java.util.Date;

public abstract class MobileApproval {
    private String mTitle;
    private String mDetails;
    private String mSource;
    private Date mCreationTime;
    private Calendar mExpiresAt;
    private MobileApprovalStatus mStatus;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        this.mDetails = details;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public Date getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.mCreationTime = creationTime;
    }

    public Calendar getExpiresAt() {
        return mExpiresAt;
    }

    public void setExpiresAt(Calendar expiresAt) {
        this.mExpiresAt = expiresAt;
    }

    public MobileApprovalStatus getStatus() {
        return mStatus;
    }

    public void setStatus(MobileApprovalStatus status) {
        this.mStatus = status;
    }
}
