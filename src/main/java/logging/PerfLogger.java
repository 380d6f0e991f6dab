/*
 * Every log call is gated on an enabled flag that starts false, so nothing is written until
 * setEnabled(true) is called. Messages that pass the check go to an AndroidLogger, either the one
 * given to the public constructor or the shared AndroidLogger instance. The format variants build
 * their text only after the check, so calls made while disabled skip the formatting work.
 */
package logging;

import java.util.Locale;

/**
 * A singleton that forwards messages to an {@link AndroidLogger}, but only while logging is enabled.
 */
public class PerfLogger {

  /**
   * volatile lets the double-checked getInstance publish a fully built instance to other threads.
   */
  private static volatile PerfLogger instance;
  private boolean enabled = false;
  private final AndroidLogger delegate;

  public PerfLogger(AndroidLogger logger) {
    // A null argument falls back to the shared AndroidLogger, so delegate is never null.
    delegate = logger == null ? AndroidLogger.getInstance() : logger;
  }

  private PerfLogger() {
    this(null);
  }

  public static PerfLogger getInstance() {
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public void debug(String message) {
    if (enabled) {
      delegate.debug(message);
    }
  }

  public void debugFormat(String message, Object... variables) {
    if (enabled) {
      // Locale.ENGLISH fixes the number format, so "%.1f" with 2.5 prints 2.5 rather than a locale
      // form such as 2,5.
      delegate.debug(String.format(Locale.ENGLISH, message, variables));
    }
  }

  public void sentryDebug(String message) {
    if (enabled) {
      delegate.sentryDebug(message);
    }
  }

  public void sentryDebugFormat(String message, Object... variables) {
    if (enabled) {
      delegate.sentryDebug(String.format(Locale.ENGLISH, message, variables));
    }
  }

  public void info(String message) {
    if (enabled) {
      delegate.info(message);
    }
  }

  public void infoFormat(String message, Object... variables) {
    if (enabled) {
      delegate.info(String.format(Locale.ENGLISH, message, variables));
    }
  }

  public void setEnabled(boolean enable) {
    enabled = enable;
  }

  public void sentryInfo(String message) {
    if (enabled) {
      delegate.sentryInfo(message);
    }
  }

  public void sentryInfoFormat(String message, Object... variables) {
    if (enabled) {
      delegate.sentryInfo(String.format(Locale.ENGLISH, message, variables));
    }
  }
}
