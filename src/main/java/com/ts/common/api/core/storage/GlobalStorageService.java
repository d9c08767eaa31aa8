package com.ts.common.api.core.storage;

/**
 * The GlobalStorageService component provides persistent string storage.
 */
public interface GlobalStorageService
{
    /**
     * Reads persistent string value of a specified key
     * @param key The key to read
     * @return The value for the specified key
     */
    String readString(String key);

    /**
     * removes persistent string value of a specified key
     * @param key The key to remove
     */
    void removeString(String key);
    /**
     * persistent stores string value for a specified key
     * @param key The key to store
     * @param value The value to store for the specified key
     */
    void writeString(String key, String value);

    /**
     * Clears all preferences that were saved
     */
    void clearAll();
}
