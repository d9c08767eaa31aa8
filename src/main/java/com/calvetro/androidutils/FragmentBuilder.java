/*
 * Collects typed key-value pairs into one Bundle and attaches it to a fragment when build is
 * called. The fragment is either given ready-made or created from its class by reflection. Each
 * add returns the builder so calls chain, and build sets the bundle collected so far.
 */
package com.calvetro.androidutils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Builds a fragment with its arguments. The arguments survive the fragment being recreated by the
 * system, unlike values passed to its fields.
 *
 * @param <T> the fragment type
 */
public class FragmentBuilder<T extends Fragment>
{
    private final T fragment;
    /**
     * Filled by the add methods; adding a key again replaces its earlier value, since a Bundle
     * keeps one value per key.
     */
    private final Bundle arguments = new Bundle();

    /**
     * @param fragment a new fragment instance, whose arguments are not set yet
     */
    public FragmentBuilder(T fragment)
    {
        this.fragment = fragment;
    }

    /**
     * @param fragmentClass a fragment class with a public no-argument constructor
     */
    public FragmentBuilder(Class<T> fragmentClass)
    {
        try
        {
            // getDeclaredConstructor finds the no-argument constructor whatever its visibility,
            // but newInstance fails with an access error unless it is accessible, and the catch
            // below turns that into the thrown exception.
            this.fragment = fragmentClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException exception)
        {
            // Reflective failures, such as a missing constructor or an abstract class, become one
            // unchecked exception that keeps the cause.
            throw new IllegalArgumentException("Cannot instantiate " + fragmentClass.getName(), exception);
        }
    }

    public FragmentBuilder<T> add(String key, String value)
    {
        arguments.putString(key, value);
        return this;
    }

    public FragmentBuilder<T> add(String key, boolean value)
    {
        arguments.putBoolean(key, value);
        return this;
    }

    public FragmentBuilder<T> add(String key, int value)
    {
        arguments.putInt(key, value);
        return this;
    }

    /**
     * Enums, arrays of serializable objects and model objects are kept this way
     */
    public FragmentBuilder<T> add(String key, Serializable value)
    {
        arguments.putSerializable(key, value);
        return this;
    }

    /**
     * Sets the arguments added so far on the fragment
     *
     * @return the fragment
     */
    public T build()
    {
        // Calling build again on the same builder gives the same bundle to the same fragment.
        fragment.setArguments(arguments);
        return fragment;
    }
}
