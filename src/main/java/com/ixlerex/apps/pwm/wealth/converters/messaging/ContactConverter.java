/*
 * Maps JSON contacts into Contact models and fills in defaults for optional parts: empty strings
 * for missing names, null for a missing picture link or location. A contact counts as support
 * staff when any of its groups has the id held in SUPPORT_GROUP_ID. Only the id is required, and
 * fromJsonList logs and skips contacts that fail.
 */
package com.ixlerex.apps.pwm.wealth.converters.messaging;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonContact;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonContactLinks;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonGroup;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonLocation;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ContactConverter extends BaseConverter {
    /**
     * Group id that isSupport compares against to flag support contacts.
     */
    private static final String SUPPORT_GROUP_ID = "clientcallcentre";

    /**
     * Apart from a null input, the id check is the only step here that raises
     * InvalidJsonObjectException; every other field is optional.
     */
    public Contact convert(JsonContact jsonContact)
            throws InvalidJsonObjectException {
        if (jsonContact == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String id = getStringNotEmpty(jsonContact, jsonContact.id, "Invalid id");
        boolean isSupport = isSupport(jsonContact.groups);
        // Missing names default to empty strings rather than null.
        String firstName = jsonContact.firstName != null ? jsonContact.firstName : "";
        String lastName = jsonContact.lastName != null ? jsonContact.lastName : "";
        Boolean active = jsonContact.active;
        String officePhone = jsonContact.officePhone;
        String pictureUrl = getPictureUrl(jsonContact._links);
        String locationTimezone = getLocationTimezone(jsonContact.location);
        String locationName = getLocationName(jsonContact.location);

        return new Contact(id, firstName, lastName, active, officePhone,
                pictureUrl, locationTimezone, locationName, isSupport);
    }

    /**
     * Returns true on the first matching group, and a null group list means the contact is not
     * support. TextUtils.equals treats a null group id as a non-match.
     */
    private boolean isSupport(List<JsonGroup> jsonGroups) {
        if (jsonGroups != null) {
            for (JsonGroup jsonGroup : jsonGroups) {
                if (TextUtils.equals(jsonGroup.id, SUPPORT_GROUP_ID)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Null when either the links object or its picture entry is missing.
     */
    private String getPictureUrl(JsonContactLinks jsonLinks) {
        return (jsonLinks != null && jsonLinks.picture != null) ? jsonLinks.picture.href : null;
    }

    /**
     * Both location helpers return null when the contact has no location object.
     */
    private String getLocationTimezone(JsonLocation jsonLocation) {
        return jsonLocation != null ? jsonLocation.timeZone : null;
    }

    private String getLocationName(JsonLocation jsonLocation) {
        return jsonLocation != null ? jsonLocation.name : null;
    }

    /**
     * A null input yields an empty list; contacts that fail are logged and skipped.
     */
    public List<Contact> fromJsonList(List<JsonContact> jsonContacts) {
        List<Contact> contacts = new ArrayList<>();
        if (jsonContacts == null) {
            return contacts;
        }

        for (JsonContact jsonContact : jsonContacts) {
            try {
                Contact contact = convert(jsonContact);
                contacts.add(contact);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return contacts;
    }
}
