/*
 * Every public log overload follows one path: tag and message objects become strings, the entry
 * goes to logcat when enabled, then to one of three abstract hooks inside a try that drops their
 * exceptions. The overloads without a tag use the subclass's simple class name, and the one with
 * an error but no message uses the error's message.
 */
package com.calvetro.androidutils.logger;

import android.util.Log;

/**
 * Base of a logger: turns tags and messages into text, prints them to logcat when asked to, and
 * hands every entry to the subclass. Logging never throws to the caller.
 */
public abstract class AbstractLogger
{
    public enum LogLevel
    {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARNING(Log.WARN),
        ERROR(Log.ERROR);

        /**
         * The Android log priority passed to Log.println.
         */
        private final int priority;

        LogLevel(int priority)
        {
            this.priority = priority;
        }
    }

    /**
     * With logcat off nothing is printed, but the hooks are still called.
     */
    private final boolean logcat;

    /**
     * @param logcat true to also print every entry to logcat
     */
    protected AbstractLogger(boolean logcat)
    {
        this.logcat = logcat;
    }

    /**
     * An entry with a text and an error
     */
    protected abstract void logOk(LogLevel level, String tag, String message, Throwable error);

    /**
     * An entry with a text only
     */
    protected abstract void logOk(LogLevel level, String tag, String message);

    /**
     * An entry that is only an error, with no text of its own
     */
    protected abstract void logFail(LogLevel level, Throwable error);

    public void log(LogLevel level, Object tag, Object message, Throwable error)
    {
        String tagText = text(tag);
        String messageText = text(message);

        // The logcat line carries the stack trace, while the hook gets message and error apart so
        // the subclass formats them itself.
        print(level, tagText, (error != null) ? messageText + '\n' + Log.getStackTraceString(error) : messageText);

        try
        {
            // Exceptions from the hook are dropped so a failing logger does not break the caller;
            // Errors still propagate.
            logOk(level, tagText, messageText, error);
        }
        catch (Exception exception)
        {
            // nothing to do at this point
        }
    }

    public void log(LogLevel level, Object tag, Object message)
    {
        String tagText = text(tag);
        String messageText = text(message);

        print(level, tagText, messageText);

        try
        {
            logOk(level, tagText, messageText);
        }
        catch (Exception exception)
        {
            // nothing to do at this point
        }
    }

    /**
     * A null error gives the text "null" and no error; an error whose message is null also gives
     * "null".
     */
    public void log(LogLevel level, Object tag, Throwable error)
    {
        // The error's own message stands for the text, e.g. "timeout" for a timeout exception.
        log(level, tag, (error != null) ? error.getMessage() : null, error);
    }

    public void log(LogLevel level, Object message)
    {
        // An anonymous subclass has an empty simple name, which gives an empty tag.
        log(level, getClass().getSimpleName(), message);
    }

    public void log(LogLevel level, Throwable error)
    {
        // Here the stack trace is the whole logcat message, as there is no text of its own.
        print(level, getClass().getSimpleName(), Log.getStackTraceString(error));

        try
        {
            logFail(level, error);
        }
        catch (Exception exception)
        {
            // nothing to do at this point
        }
    }

    private void print(LogLevel level, String tag, String message)
    {
        if (logcat)
        {
            Log.println(level.priority, tag, message);
        }
    }

    /**
     * null gives "null"; an object whose toString() throws gives its class name instead
     */
    private static String text(Object value)
    {
        try
        {
            return String.valueOf(value);
        }
        catch (Exception exception)
        {
            // String.valueOf handles null without calling toString, so this branch always has a
            // non-null value.
            return value.getClass().getName();
        }
    }
}
