/*
 * Converts parsed JSON access requests into AccessRequest model objects for display. The timestamp
 * and type are required. Device and labels are converted by their own converters and flattened
 * into description strings through toString. A failure in either nested converter is swallowed and
 * becomes an empty string, so only the timestamp or type can reject a request. fromJsonList logs
 * and skips requests that throw.
 */
package com.ixlerex.apps.pwm.wealth.converters.security;

import com.ixlerex.apps.pwm.wealth.api.security.json.JsonAccessRequest;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.security.AccessRequest;
import com.ixlerex.apps.pwm.wealth.model.security.Device;
import com.ixlerex.apps.pwm.wealth.model.security.Labels;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class AccessRequestConverter extends BaseConverter {

    public AccessRequest convert(JsonAccessRequest jsonAccessRequest) throws InvalidJsonObjectException {
        if (jsonAccessRequest == null)
            throw new InvalidJsonObjectException(null, "Empty JSON");
        // Timestamp is checked before type, so a record missing both reports the timestamp
        // problem.
        DateTime timestamp = getDateNotEmpty(jsonAccessRequest, jsonAccessRequest.timestamp);
        String type = getStringNotEmpty(jsonAccessRequest, jsonAccessRequest.type, "Invalid type");

        Device device = getDevice(jsonAccessRequest);
        // A null device turns into an empty string, so AccessRequest always receives a non-null
        // description. Labels are handled the same way below.
        String description = (device != null) ? device.toString() : "";
        Labels labels = getLabels(jsonAccessRequest);
        String labelsDescription = (labels != null) ? labels.toString() : "";

        return new AccessRequest(timestamp, labelsDescription, type, description);
    }

    /**
     * Any exception becomes null, including the "Empty JSON" error thrown for a missing device.
     * That is why a request without a device still converts.
     */
    private Device getDevice(JsonAccessRequest jsonAccessRequest) {
        try {
            return new AccessRequestDeviceConverter().convert(jsonAccessRequest.device);
        } catch (Exception e) {
            return null;
        }
    }

    private Labels getLabels(JsonAccessRequest jsonAccessRequest) {
        try {
            return new AccessRequestLabelsConverter().convert(jsonAccessRequest.labels);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list gives an empty list. Requests that throw are logged and left out, and the rest
     * keep their input order.
     */
    public List<AccessRequest> fromJsonList(List<JsonAccessRequest> jsons) {
        List<AccessRequest> requests = new ArrayList<>();
        if (jsons != null) {
            for (JsonAccessRequest json: jsons) {
                try {
                    requests.add(convert(json));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        return requests;
    }

}
