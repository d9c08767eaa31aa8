/*
 * Pulls the dgtl_device_id claim out of a JWT payload by base64url-decoding the middle segment and
 * parsing it as JSON, without checking the signature. Any failure leads to null.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class JWT
{
    public static String deviceId(String jwtToken)
    {
        try
        {
            // The dot is escaped because split takes a regex; a token with fewer than two segments
            // throws here and ends in null.
            String[] splitToken = jwtToken.split("\\.");
            String base64EncodedBody = splitToken[1];

            byte[] bytes = Base64.decode(base64EncodedBody, Base64.URL_SAFE);

            Reader reader = new InputStreamReader(new ByteArrayInputStream(bytes));
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(reader);
            JsonObject object = element.getAsJsonObject();

            // A missing claim makes get return null, and the NullPointerException that follows is
            // caught, so the result is null too.
            return object.get("dgtl_device_id").getAsString();
        }
        catch (Exception e)
        {
            //Ignore
            return null;
        }
    }
}
