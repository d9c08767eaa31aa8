package com.ts.common.internal.core.logger;

import com.ts.common.api.TSLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class provides static methods for logging into the SDK internal logging facilities.
 * Levels: 1 = error, 2 = warn, 3 = info, 4 = debug, 5 = verbose.
 */
public class Log
{
    private static final String LOG_TAG_PREFIX = "TransmitSDK/";
    /**
     * Every read and change of this list also holds its monitor, so a log call never sees a
     * concurrent add or remove. A logger's log method must not call addLogger or removeLogger: the
     * lock is re-entrant, so the list would change mid-iteration on the same thread.
     */
    private static final List<TSLog.Logger> sLoggers = Collections.synchronizedList(new ArrayList<>(1));
    /**
     * Declared before the static block, so it is already constructed when the block runs; static
     * initializers run in textual order.
     */
    private static final InternalAndroidWrapperLogger sInternalLogger = new InternalAndroidWrapperLogger();

    static {
        // warnings and errors only by default
        setLogLevel(2);
        // The level is set first, so the level-4 "adding logger" notice this call emits is dropped
        // (4 > 2).
        addLogger(sInternalLogger);
    }

    /**
     * Changes only the internal logcat wrapper. Loggers added through addLogger receive every
     * message at every level and must filter for themselves.
     */
    public static void setLogLevel(int level)
    {
        sInternalLogger.setLogLevel(level);
    }

    public static int getLogLevel()
    {
        return sInternalLogger.getLogLevel();
    }

    /**
     * For example, getLogTag(Log.class) gives "TransmitSDK/Log". For an anonymous class
     * getSimpleName is empty, so the tag is just the prefix.
     */
    public static String getLogTag(Class<?> clazz)
    {
        return LOG_TAG_PREFIX + clazz.getSimpleName();
    }

    /**
     * Adds a Logger to the static array of loggers which
     * we notify when a log statement is invoked.
     *
     * @param logger the {@link TSLog.Logger} to add
     */
    public static void addLogger(TSLog.Logger logger)
    {
        // A logger added twice is notified twice per message, and removeLogger drops only one
        // occurrence. The notice goes to the internal logger alone.
        synchronized (sLoggers) {
            sLoggers.add(logger);
            sInternalLogger.log(4, "TSLog", "adding logger" + logger, null);
        }

    }

    /**
     * Removes a Logger from our static array.
     *
     * @param logger the {@link TSLog.Logger} to remove
     */
    public static void removeLogger(TSLog.Logger logger)
    {
        synchronized (sLoggers) {
            // Removing a logger that was never added changes nothing but still emits the notice.
            sLoggers.remove(logger);
            sInternalLogger.log(4, "TSLog", "removing logger" + logger, null);
        }
    }

    /**
     * Logs a message at 'verbose' priority
     *
     * @param tag  the tag
     * @param message  the message
     *
     * @return '0'
     */
    public static int v(String tag, String message)
    {
        // Loggers run while the list lock is held, so a slow logger delays logging on every other
        // thread. Levels go from 5 here down to 1 in e(), and the return value is always 0.
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(5, tag, message, null);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'verbose' priority with throwable information
     *
     * @param tag  the tag
     * @param message  the message
     * @param throwable  the throwable
     *
     * @return '0'
     */
    public static int v(String tag, String message,
                           final Throwable throwable)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(5, tag, message, throwable);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'debug' priority
     *
     * @param tag  the tag
     * @param message  the message
     *
     * @return '0'
     */
    public static int d(String tag, String message)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger: sLoggers) {
                logger.log(4, tag, message, null);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'debug' priority with throwable information
     *
     * @param tag  the tag
     * @param message  the message
     * @param throwable  the throwable
     *
     * @return '0'
     */
    public static int d(String tag, String message,
                         final Throwable throwable)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(4, tag, message, throwable);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'info' priority
     *
     * @param tag  the tag
     * @param message  the message
     *
     * @return '0'
     */
    public static int i(String tag, String message)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger: sLoggers) {
                logger.log(3, tag, message, null);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'info' priority with throwable information
     *
     * @param tag  the tag
     * @param message  the message
     * @param throwable  the throwable
     *
     * @return '0'
     */
    public static int i(String tag, String message,
                         final Throwable throwable)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger: sLoggers) {
                logger.log(3, tag, message, throwable);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'warn' priority
     *
     * @param tag  the tag
     * @param message  the message
     *
     * @return '0'
     */
    public static int w(String tag, String message)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(2, tag, message, null);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'warn' priority with throwable information
     *
     * @param tag  the tag
     * @param message  the message
     * @param throwable  the throwable
     *
     * @return '0'
     */
    public static int w(String tag, String message,
                         final Throwable throwable)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(2, tag, message, throwable);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'error' priority
     *
     * @param tag  the tag
     * @param message  the message
     *
     * @return '0'
     */
    public static int e(String tag, String message)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger: sLoggers) {
                logger.log(1, tag, message, null);
            }
        }
        return 0;
    }

    /**
     * Logs a message at 'error' priority with throwable information
     *
     * @param tag  the tag
     * @param message  the message
     * @param throwable  the throwable
     *
     * @return '0'
     */
    public static int e(String tag, String message,
                         final Throwable throwable)
    {
        synchronized (sLoggers) {
            for (TSLog.Logger logger: sLoggers) {
                logger.log(1, tag, message, throwable);
            }
        }
        return 0;
    }

    /**
     * This class is a wrapper of the Android log. When using this class, the wrapper and not the
     * Android log level will control if log statements are sent to the logcat.
     */
    private static class InternalAndroidWrapperLogger implements TSLog.Logger
    {
        private InternalAndroidWrapperLogger()
        {
        }

        /**
         * If android.util.Log cannot be loaded, for example on a plain JVM, the level is forced to
         * 0 whatever is passed, and log never touches the Android class. The check repeats on
         * every call.
         */
        void setLogLevel(int level)
        {
            boolean androidLoggerAvailable = isClass("android.util.Log");

            // The Android logger is not available. Disable logging.
            if (!androidLoggerAvailable) {
                mLogLevel = 0;
            }

            else {
                mLogLevel = level;
            }
        }

        int getLogLevel()
        {
            return mLogLevel;
        }

        @Override
        public void log(int level, final String tag,
                        final String message, final Throwable throwable)
        {
            // A message passes when its level number is at most mLogLevel. At the default 2, error
            // and warn pass while info, debug and verbose are dropped. A passing level outside
            // 1..5, such as 0 at level 0, reaches default and is dropped.
            if (mLogLevel >= level) {
                if (throwable != null) {
                    switch (level) {
                        case 5:
                            android.util.Log.v(tag, message, throwable);
                            break;
                        case 4:
                            android.util.Log.d(tag, message, throwable);
                            break;
                        case 3:
                            android.util.Log.i(tag, message, throwable);
                            break;
                        case 2:
                            android.util.Log.w(tag, message, throwable);
                            break;
                        case 1:
                            android.util.Log.e(tag, message, throwable);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (level) {
                        case 5:
                            android.util.Log.v(tag, message);
                            break;
                        case 4:
                            android.util.Log.d(tag, message);
                            break;
                        case 3:
                            android.util.Log.i(tag, message);
                            break;
                        case 2:
                            android.util.Log.w(tag, message);
                            break;
                        case 1:
                            android.util.Log.e(tag, message);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Class.forName also initializes the class when it is found. Only ClassNotFoundException
         * counts as absence; other errors propagate.
         */
        private static boolean isClass(String className) {
            try {
                Class.forName(className);
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        private int mLogLevel;
    }
}
