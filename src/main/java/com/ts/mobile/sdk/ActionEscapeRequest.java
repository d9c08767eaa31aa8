package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Class describing an escape request from cancelling the Identification action.
 */
public abstract class ActionEscapeRequest
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "ActionEscapeRequest";
    /**
     * Escape option
     * @hide
     */
    private ActionEscapeOption mEscapeOption;
    /**
     * Information necessary to perform the requested escape option
     * @hide
     */
    private JSONObject mEscapeParameters;

    /**
     * Escape option
     */
    public ActionEscapeOption getEscapeOption()
    {
        return mEscapeOption;
    }

    /**
     * Escape option
     */
    public void setEscapeOption(ActionEscapeOption escapeOption)
    {
        // The escape option and the parameters are set separately. Nothing here checks that they
        // belong together.
        this.mEscapeOption = escapeOption;
    }

    /**
     * Information necessary to perform the requested escape option
     */
    public JSONObject getEscapeParameters()
    {
        return mEscapeParameters;
    }

    /**
     * Information necessary to perform the requested escape option
     */
    public void setEscapeParameters(JSONObject escapeParameters)
    {
        // The JSONObject reference is stored, so the caller's later changes to it show through.
        this.mEscapeParameters = escapeParameters;
    }

}
