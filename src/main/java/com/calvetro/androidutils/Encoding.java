/*
 * Static helpers that turn bytes into single-line Base64 text and back with the platform Base64
 * codec; Preferences stores byte arrays through them.
 */
package com.calvetro.androidutils;

import android.util.Base64;

public class Encoding
{
    /**
     * Private so the class is used only through its static methods.
     */
    private Encoding()
    {
    }

    /**
     * Encodes bytes as Base64 on a single line
     *
     * @param bytes the bytes to encode
     * @return the Base64 text
     */
    public static String toBase64(byte[] bytes)
    {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 text, with or without line breaks
     *
     * @param text the Base64 text
     * @return the decoded bytes
     * @throws IllegalArgumentException if the text is not valid Base64
     */
    public static byte[] fromBase64(String text)
    {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
