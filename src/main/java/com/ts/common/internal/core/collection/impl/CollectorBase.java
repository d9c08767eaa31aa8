package com.ts.common.internal.core.collection.impl;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.util.Util;

import java.security.MessageDigest;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class providing common operations for collectors.
 */
public abstract class CollectorBase implements Collector
{
    /**
     * TAG for logging
     */
    private static final String TAG = Log.getLogTag(CollectorBase.class);
    /**
     * Algorithm is currently used to hash personal id data fields.
     */
    private static final String HASH_ALGORITHM = "MD5";


    /**
     * Calculate and return md5 hash of a hex encoded value.
     * @param fieldValue hex string to calculate hash on
     * @return md5 hash of fieldValue as hex string
     */
    protected static String fingerprintDeviceCollectionFieldWithMd5(final String fieldValue) {
        if (fieldValue == null)
        {
            return null;
        }
        try
        {
            // A new digest is made on every call because collectors run concurrently on worker
            // threads.
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            digest.reset();
            // The hex input is decoded first, so the digest covers the original bytes, not the hex
            // text. Any exception, including bad hex, is logged and yields null.
            final byte[] rawBytes = Util.byteArrayFromHexString(fieldValue);
            digest.update(rawBytes);
            final byte[] hashBytes = digest.digest();
            // MD5 yields 16 bytes, so the result is always 32 characters.
            StringBuilder sb = new StringBuilder(hashBytes.length * 2 /* expected size */);
            Formatter formatter = new Formatter(sb);
            for (byte b : hashBytes)
            {
                // %02x keeps leading zeros and prints bytes as unsigned: 0x0a gives "0a", and
                // (byte) -1 gives "ff".
                formatter.format("%02x", b);
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            Log.e(TAG, "hash failed", e);
        }
        return null;
    }

    /**
     * Normalize and hash non-null string by converting it to ascii hex sting, lowercase and trimming of whitespaces
     * before using MD5 to calculate hash.
     *
     * @param fieldValue to calculate hash on.
     * @return hex md5 hash of normalized value
     */
    protected static String nFingerprintDeviceCollectionFieldWithMd5(final String fieldValue) {
        if (fieldValue == null) return null;
        // Normalizing first makes " Bob " and "bob" hash to the same value.
        return CollectorBase.fingerprintDeviceCollectionFieldWithMd5((Util.asciiToHex(fieldValue.trim().toLowerCase(Locale.US))));
    }

    @Override
    public abstract String getID();


    /**
     * Helper class to insert values into information.
     *
     * JSON fields accept Boolean, Long, Double, Integer, JSONObject, JSONArray, String, or Object.NULL.
     */
    protected static class Collectable extends JSONObject {

        /**
         * Turns the checked JSONException into an unchecked one, for example for a null name or a
         * NaN double, so constructors can call put directly.
         */
        @Override
        public JSONObject put(String name, Object value) {

            try {
                return super.put(name, value);
            } catch (JSONException exc) {
                throw new IllegalArgumentException(String.format("Can't collect field '%s' of type '%s", name, value.getClass().getName()));
            }
        }
    }
}
