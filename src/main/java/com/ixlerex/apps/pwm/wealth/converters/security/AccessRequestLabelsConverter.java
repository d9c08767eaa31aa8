/*
 * Maps a parsed JSON labels record to a Labels holding title, source and details. Only a missing
 * record is an error, and each field is optional.
 */
package com.ixlerex.apps.pwm.wealth.converters.security;

import com.ixlerex.apps.pwm.wealth.api.security.json.JsonAccessRequestLabels;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.security.Labels;

public class AccessRequestLabelsConverter extends BaseConverter {

    /**
     * Null input throws, and AccessRequestConverter catches that and uses an empty labels
     * description. Each field goes through getStringAcceptNull, so absent values do not fail
     * conversion.
     */
    public Labels convert(JsonAccessRequestLabels jsonAccessRequestLabels) throws InvalidJsonObjectException {
        if (jsonAccessRequestLabels == null)
            throw new InvalidJsonObjectException(null, "Empty JSON");

        String title = getStringAcceptNull(jsonAccessRequestLabels.title);
        String source = getStringAcceptNull(jsonAccessRequestLabels.source);
        String details = getStringAcceptNull(jsonAccessRequestLabels.details);

        return new Labels(title, source, details);
    }

}
