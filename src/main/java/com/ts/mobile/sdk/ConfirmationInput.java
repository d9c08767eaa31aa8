package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Class describing required confirmation data for the Identification action
 */
public abstract class ConfirmationInput
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public static String __tarsusInterfaceName = "ConfirmationInput";
    /**
     * User choice to continue or not. This refers the state of the Confirmation Control Question.
     * @hide
     */
    private Integer mUserChoice;
    /**
     * Action escape request (requested action instead of confirmation).
     * @hide
     */
    private ActionEscapeRequest mActionEscapeRequest;

    /**
     * User choice to continue or not. This refers the state of the Confirmation Control Question.
     */
    public Integer getUserChoice()
    {
        // Boxed Integer, null until set. Check for null before unboxing.
        return mUserChoice;
    }

    /**
     * User choice to continue or not. This refers the state of the Confirmation Control Question.
     */
    public void setUserChoice(Integer userChoice)
    {
        // A choice and an escape request can both be set here. The factories each supply only one
        // of them.
        this.mUserChoice = userChoice;
    }

    /**
     * Action escape request (requested action instead of confirmation).
     */
    public ActionEscapeRequest getActionEscapeRequest()
    {
        return mActionEscapeRequest;
    }

    /**
     * Action escape request (requested action instead of confirmation).
     */
    public void setActionEscapeRequest(ActionEscapeRequest actionEscapeRequest)
    {
        this.mActionEscapeRequest = actionEscapeRequest;
    }

    /**
     * Creates confirmation (binary) input
     * @param userChoice  Confirmation choice
     */
    public static ConfirmationInput create(Integer userChoice)
    {
        // Use this for an answer to the confirmation, and createEscapeRequest when the user leaves
        // the action instead.
        return com.ts.mobile.sdk.impl.ConfirmationInputImpl.createImpl(userChoice);
    }

    /**
     * Creates a confirmation escape request
     * @param escapeOption  Requested Escape Action
     * @param parameters  Escape action parameters
     */
    public static ConfirmationInput createEscapeRequest(ActionEscapeOption escapeOption, JSONObject parameters)
    {
        return com.ts.mobile.sdk.impl.ConfirmationInputImpl.createEscapeRequestImpl(escapeOption, parameters);
    }
}
