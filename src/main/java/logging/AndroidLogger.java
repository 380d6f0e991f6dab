/*
 * Package-private, lazily created singleton that writes debug and info messages under one fixed
 * tag. Each message goes either to android.util.Log or to the matching p1_2 method.
 */
package logging;

import android.util.Log;

import io.sentry.android.core.p1_2;

/** Android logger. */
class AndroidLogger {

  private static AndroidLogger instance;
  private static final String TAG = "FirebasePerformance";

  private AndroidLogger() {}

  /**
   * synchronized stops two threads from each creating an instance on first use.
   */
  public static synchronized AndroidLogger getInstance() {
    if (instance == null) {
      instance = new AndroidLogger();
    }
    return instance;
  }

  void debug(String message) {
    Log.d(TAG, message);
  }

  void sentryDebug(String message) {
    p1_2.d(TAG, message);
  }

  void info(String message) {
    Log.i(TAG, message);
  }

  void sentryInfo(String message) {
    p1_2.f(TAG, message);
  }
}
