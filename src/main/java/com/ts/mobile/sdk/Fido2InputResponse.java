package com.ts.mobile.sdk;

/**
 * Fido2InputResponse
 */
public abstract class Fido2InputResponse extends InputResponseType
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "Fido2InputResponse";
    /**
     * FIDO2 credential name
     * @hide
     */
    private String mDisplayName;

    /**
     * FIDO2 credential name
     */
    public String getDisplayName()
    {
        return mDisplayName;
    }

    /**
     * FIDO2 credential name
     */
    public void setDisplayName(String displayName)
    {
        // Can replace the name given to create before the response is used.
        this.mDisplayName = displayName;
    }

    /**
     * Creates FIDO2 input response
     * @param displayName  The name to associate with the newly created FIDO2 credential
     */
    public static Fido2InputResponse create(String displayName)
    {
        // The name is attached to the FIDO2 credential created from this response.
        return com.ts.mobile.sdk.impl.Fido2InputResponseImpl.createImpl(displayName);
    }
}
