package com.ts.common.api;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class containing all constants for logging API usage.
 */
public interface TSLog
{
  /**
   * This constant describes to which level the provided logger should be used.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({LOG_LEVEL_NONE, LOG_LEVEL_ERROR, LOG_LEVEL_WARNING, LOG_LEVEL_INFO, LOG_LEVEL_DEBUG, LOG_LEVEL_VERBOSE})
  @interface LogLevel { }

  /**
   * Constant that disables any logging.
   */
  int LOG_LEVEL_NONE = 0;

  /**
   * Constant that enables only {@link android.util.Log#e} logs to be redirected to the provided {@link Logger}.
   */
  int LOG_LEVEL_ERROR = 1;

  /**
   * Constant that enables only {@link android.util.Log#e} and {@link android.util.Log#w} logs to be redirected to the provided {@link Logger}.
   */
  int LOG_LEVEL_WARNING = 2;

  /**
   * Constant that enables only {@link android.util.Log#e}, {@link android.util.Log#w} and {@link android.util.Log#i} logs to be redirected to the provided {@link Logger}.
   */
  int LOG_LEVEL_INFO = 3;

  /**
   * Constant that enables only {@link android.util.Log#e}, {@link android.util.Log#w}, {@link android.util.Log#i} and {@link android.util.Log#d} logs to be redirected to the provided {@link Logger}.
   */
  int LOG_LEVEL_DEBUG = 4;

  /**
   * Constant that enables all {@link android.util.Log#e}, {@link android.util.Log#w}, {@link android.util.Log#i}, {@link android.util.Log#d} and {@link android.util.Log#v} logs to be redirected to the provided {@link Logger}.
   */
  int LOG_LEVEL_VERBOSE = 5;

  /**
   * Logger object defining how to output the log messages.
   *
   * @see Logger#log(int, String, String, Throwable)
   */
  interface Logger
  {
    /**
     * Callback method to allow handling the provided log message.
     *
     * @param level Level of the log message. One of {@link TSLog#LOG_LEVEL_ERROR}, {@link TSLog#LOG_LEVEL_WARNING}, {@link TSLog#LOG_LEVEL_INFO}, {@link TSLog#LOG_LEVEL_DEBUG} or {@link TSLog#LOG_LEVEL_VERBOSE}.
     * @param tag   Tag of the message.
     * @param msg   The message you would like logged.
     * @param tr    An exception to log, can be <code>null</code>.
     */
    void log(@LogLevel int level, String tag, String msg, @Nullable Throwable tr);
  }
}
