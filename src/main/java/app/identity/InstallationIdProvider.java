package app.identity;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.g_2;

/**
 * Resolves the value from the context once and caches it, a null result included.
 */
public class InstallationIdProvider implements IdProvider {
  private final Context context;
  private String installationId;
  private boolean loaded = false;

  public InstallationIdProvider(Context context) {
    this.context = context;
  }

  @Override
  public String getId() {
    if (!loaded) {
      // The loaded flag, not a null check, marks the lookup as done, so a null result is cached
      // and the lookup is never repeated.
      installationId = g_2.A(context);
      loaded = true;
    }

    if (installationId != null) {
      return installationId;
    } else {
      return null;
    }
  }
}
