package com.ixlerex.apps.pwm.wealth.model.publication;

import android.text.TextUtils;

/**
 * A publication category and whether the user accepted its terms, read as is from
 * { "id", "name", "agreementStatus": "ACCEPTED" | "PENDING" }. The id is a Publication.CategoryType
 * code and the name may be empty.
 */
public class PublicationCategory
{
    private static final String ACCEPTED = "ACCEPTED";

    private String id;
    private String name;
    private String agreementStatus;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public boolean isAccepted()
    {
        return TextUtils.equals(agreementStatus, ACCEPTED);
    }
}
