/*
 * Maps a parsed JSON device record to a Device holding model, OS type and OS version. Only a
 * missing record is an error, and every field is optional.
 */
package com.ixlerex.apps.pwm.wealth.converters.security;

import com.ixlerex.apps.pwm.wealth.api.security.json.JsonAccessRequestDevice;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.security.Device;

public class AccessRequestDeviceConverter extends BaseConverter {

    /**
     * Null input throws, and AccessRequestConverter catches that and treats it as no device. Each
     * field goes through getStringAcceptNull, so absent values do not fail conversion.
     */
    public Device convert(JsonAccessRequestDevice jsonAccessRequestDevice) throws InvalidJsonObjectException {
        if (jsonAccessRequestDevice == null)
            throw new InvalidJsonObjectException(null, "Empty JSON");

        String model = getStringAcceptNull(jsonAccessRequestDevice.model);
        String osType = getStringAcceptNull(jsonAccessRequestDevice.osType);
        String osVersion = getStringAcceptNull(jsonAccessRequestDevice.osVersion);

        return new Device(model, osType, osVersion);
    }
}
