// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

public abstract class PlaceholderAuthSuccessResponse extends PlaceholderInputResponse {
    private String mPlaceholderToken;

    public String getPlaceholderToken() {
        return mPlaceholderToken;
    }

    public void setPlaceholderToken(String placeholderToken) {
        this.mPlaceholderToken = placeholderToken;
    }
}
