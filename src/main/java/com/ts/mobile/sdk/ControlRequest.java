package com.ts.mobile.sdk;

/**
 * Class used to encapsulate service generated control requests to review the action in client&#39;s authentication UI.
 */
public abstract class ControlRequest
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "ControlRequest";
    /**
     * Control request type (abort requested, restart requested etc.)
     * @hide
     */
    private ControlRequestType mRequestType;

    /**
     * Control request type (abort requested, restart requested etc.)
     */
    public ControlRequestType getRequestType()
    {
        return mRequestType;
    }

    /**
     * Control request type (abort requested, restart requested etc.)
     */
    public void setRequestType(ControlRequestType requestType)
    {
        // Public, so the request type can be changed after create.
        this.mRequestType = requestType;
    }

    /**
     * Creates ControlRequest object with defined type
     * @param type  type to use
     */
    public static ControlRequest create(ControlRequestType type)
    {
        // Delegates to the impl class with the given type.
        return com.ts.mobile.sdk.impl.ControlRequestImpl.createImpl(type);
    }
}
