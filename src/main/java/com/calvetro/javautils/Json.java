/*
 * Converts objects to JSON text and back with one shared Gson instance in its default
 * configuration, so both directions use the same field-based mapping.
 */
package com.calvetro.javautils;

import com.google.gson.Gson;

public class Json
{
    /**
     * Created once with default settings and shared by every call.
     */
    private static final Gson gson = new Gson();

    private Json()
    {
    }

    /**
     * Serializes an object to JSON from its fields
     *
     * @param object the object to serialize
     * @return the JSON text; null gives "null"
     */
    public static String json(Object object)
    {
        // Fields that are null are left out, and so are transient and static fields.
        return gson.toJson(object);
    }

    /**
     * Reads an object of the given class from JSON
     *
     * @param json     the JSON text
     * @param classOfT  the class to create
     * @return the object, or null when json is null or empty
     * @throws com.google.gson.JsonSyntaxException if json is not valid JSON for the class
     */
    public static <T> T object(String json, Class<T> classOfT)
    {
        // Keys without a matching field are ignored. Fields without a key keep what the class's
        // no-argument constructor gives them, or their type's default when it has none.
        return gson.fromJson(json, classOfT);
    }
}
