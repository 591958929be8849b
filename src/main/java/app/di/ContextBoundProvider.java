package app.di;

import analytics.AnalyticsLogger;
import android.content.Context;
import app.core.ResourceProvider;

public final class ContextBoundProvider implements inject.GeneratedFactory {
  /**
   * Returns the ResourceProvider from module.provideDeviceUtilities, built from Context and
   * analytics.
   */
  public static ResourceProvider provideContextBound(AppModule module, Context context, AnalyticsLogger analyticsLogger) {
    return dagger.internal.Preconditions.e(module.provideDeviceUtilities(context,analyticsLogger));
  }
}
