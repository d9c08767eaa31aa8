package com.calvetro.javautils;

import java.util.Arrays;

public class Strings
{
    private Strings()
    {
    }

    /**
     * Indicates if the string value is nil or empty
     *
     * @param value the string value to validate
     * @return true if the string value is nil or empty
     */
    public static boolean isEmpty(String value)
    {
        return (value == null) || value.isEmpty();
    }

    /**
     * Indicates if the string value is not nil or empty
     *
     * @param value the string value to validate
     * @return true if the string value is not nil or empty
     */
    public static boolean isNotEmpty(String value)
    {
        return !isEmpty(value);
    }

    /**
     * Capitalizes the first letter of a string and keeps the rest unchanged
     *
     * @param value the string value to capitalize
     * @return the capitalized string
     */
    public static String capitalize(String value)
    {
        // Only the first character is upper-cased, using the default locale. "hello" gives
        // "Hello"; null and "" are returned unchanged.
        return (!isEmpty(value)) ? value.substring(0, 1).toUpperCase() + value.substring(1) : value;
    }

    /**
     * Trims the string value (removes spaces at the beginning and at the end), but allows null strings
     *
     * @param value the string value to trim
     * @return the trimmed string
     */
    public static String trim(String value)
    {
        return (value != null) ? value.trim() : null;
    }

    /**
     * Concatenates a collection of strings using the specified separator
     *
     * @param list      the collection to concatenate
     * @param separator the separator to use
     * @return the new concatenated string
     */
    public static String join(Iterable<?> list, String separator)
    {
        StringBuilder result = new StringBuilder();

        for (Object item : list)
        {
            // No separator goes in while nothing has been appended yet. [1, 2, 3] with ", " gives
            // "1, 2, 3". Each item is printed with toString(), so a null item throws.
            if (result.length() != 0)
            {
                result.append(separator);
            }

            result.append(item.toString());
        }

        return result.toString();
    }

    /**
     * Concatenates an array of strings using the specified separator
     *
     * @param array     the array to concatenate
     * @param separator the separator to use
     * @return the new concatenated string
     */
    public static String join(Object[] array, String separator)
    {
        return join(Arrays.asList(array), separator);
    }

    /**
     * Indicates if two strings are the same value
     *
     * @param value1 first string to compare
     * @param value2 second string to compare
     * @return true if values are equal
     */
    public static boolean equals(String value1, String value2)
    {
        // Two null values compare as unequal. Only two non-null, equal strings give true.
        return (value1 != null) && (value2 != null) && value1.equals(value2);
    }
}
