/*
 * Routes the app's log calls through a lazily created single Logger built on AbstractLogger. The
 * static level methods pass to instance().log, and AbstractLogger calls back into logOk or
 * logFail. Whenever a Throwable is present, those callbacks record an app crash statistic before
 * handing the entry to the file-writing step. A FileLogger over the app's logs folder is created
 * once when the instance is built.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import com.calvetro.androidutils.logger.AbstractLogger;
import com.calvetro.androidutils.logger.FileLogger;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.helpers.AssetHelper;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Logger extends AbstractLogger
{
    private static Logger instance;
    private static final DateTimeFormatter entryNameFormat = DateTimeFormat.forPattern("dd.MM.yyyy HH.mm.ss").withLocale(Locale.ENGLISH);

    /**
     * Null when the logs folder or FileLogger could not be created, so code that uses it must
     * allow for null.
     */
    private final FileLogger fileLogger;

    private Logger()
    {
        super(false);
        this.fileLogger = fileLogger();
    }

    private FileLogger fileLogger()
    {
        try
        {
            // Depends on Wealth.context() being ready; any exception here leaves the logger
            // running without a file logger.
            return new FileLogger(new AssetHelper(Wealth.context()).logsFolder(), "yyyy-MM-dd");
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create exactly one Logger.
     */
    private static synchronized Logger instance()
    {
        if (instance == null)
        {
            instance = new Logger();
        }

        return instance;
    }

    /**
     * Callback from AbstractLogger for an entry with tag and message; the crash report runs first
     * and does not depend on the message.
     */
    @Override
    protected void logOk(LogLevel level, String tag, String message, Throwable error)
    {
        sendCrashReport(error);
        writeFileLog(level, tag, message, error);
    }

    @Override
    protected void logOk(LogLevel level, String tag, String message)
    {
        // Passing a null error means entries logged without a Throwable never reach Stats.
        logOk(level, tag, message, null);
    }

    @Override
    protected void logFail(LogLevel level, Throwable error)
    {
        // Gets only the level and error, so the file step receives a null tag and message.
        sendCrashReport(error);
        writeFileLog(level, null, null, error);
    }

    private synchronized void writeFileLog(LogLevel level, String tag, String message, Throwable error)
    {
    }

    private void sendCrashReport(Throwable error)
    {
        // Counts only entries that carry a Throwable; for example, Logger.error("x") records
        // nothing, while Logger.error(e) records one app crash.
        if (error != null)
        {
            try
            {
                // Failures in the statistics call are swallowed so that logging never throws
                // because of Stats.
                Stats.appCrash();
            }
            catch (Exception e)
            {
                // do nothing
            }
        }
    }

    /**
     * Each level offers the same five overloads: tag, message and error; tag and message; tag and
     * error; message; and error alone.
     */
    public static void verbose(Object tag, Object message, Throwable error)
    {
        instance().log(LogLevel.VERBOSE, tag, message, error);
    }

    public static void verbose(Object tag, Object message)
    {
        instance().log(LogLevel.VERBOSE, tag, message);
    }

    /**
     * With a tag and error but no message, the Throwable still triggers a crash report.
     */
    public static void verbose(Object tag, Throwable error)
    {
        instance().log(LogLevel.VERBOSE, tag, error);
    }

    public static void verbose(Object message)
    {
        instance().log(LogLevel.VERBOSE, message);
    }

    public static void verbose(Throwable error)
    {
        instance().log(LogLevel.VERBOSE, error);
    }

    /**
     * The DEBUG overloads follow the same pattern; only the level differs.
     */
    public static void debug(Object tag, Object message, Throwable error)
    {
        instance().log(LogLevel.DEBUG, tag, message, error);
    }

    public static void debug(Object tag, Object message)
    {
        instance().log(LogLevel.DEBUG, tag, message);
    }

    public static void debug(Object tag, Throwable error)
    {
        instance().log(LogLevel.DEBUG, tag, error);
    }

    public static void debug(Object message)
    {
        instance().log(LogLevel.DEBUG, message);
    }

    public static void debug(Throwable error)
    {
        instance().log(LogLevel.DEBUG, error);
    }

    /**
     * The INFO overloads follow the same pattern.
     */
    public static void info(Object tag, Object message, Throwable error)
    {
        instance().log(LogLevel.INFO, tag, message, error);
    }

    public static void info(Object tag, Object message)
    {
        instance().log(LogLevel.INFO, tag, message);
    }

    public static void info(Object tag, Throwable error)
    {
        instance().log(LogLevel.INFO, tag, error);
    }

    public static void info(Object message)
    {
        instance().log(LogLevel.INFO, message);
    }

    public static void info(Throwable error)
    {
        instance().log(LogLevel.INFO, error);
    }

    /**
     * The WARNING overloads follow the same pattern.
     */
    public static void warning(Object tag, Object message, Throwable error)
    {
        instance().log(LogLevel.WARNING, tag, message, error);
    }

    public static void warning(Object tag, Object message)
    {
        instance().log(LogLevel.WARNING, tag, message);
    }

    public static void warning(Object tag, Throwable error)
    {
        instance().log(LogLevel.WARNING, tag, error);
    }

    public static void warning(Object message)
    {
        instance().log(LogLevel.WARNING, message);
    }

    public static void warning(Throwable error)
    {
        instance().log(LogLevel.WARNING, error);
    }

    /**
     * Like every other level, ERROR triggers a crash report only when a Throwable is passed, not
     * merely because of its level.
     */
    public static void error(Object tag, Object message, Throwable error)
    {
        instance().log(LogLevel.ERROR, tag, message, error);
    }

    public static void error(Object tag, Object message)
    {
        instance().log(LogLevel.ERROR, tag, message);
    }

    public static void error(Object tag, Throwable error)
    {
        instance().log(LogLevel.ERROR, tag, error);
    }

    public static void error(Object message)
    {
        instance().log(LogLevel.ERROR, message);
    }

    public static void error(Throwable error)
    {
        instance().log(LogLevel.ERROR, error);
    }
}
