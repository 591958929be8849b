/*
 * Supplies ResourceProvider from AppModule.provideDeviceUtilities, given the Android context and
 * analytics logger; the null check throws NullPointerException if that returns null.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import android.content.Context;
import app.core.ResourceProvider;

@Module
public final class ContextBoundProvider {
  @Provides
  public static ResourceProvider provideContextBound(AppModule module, Context context, AnalyticsLogger analyticsLogger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceUtilities(context,analyticsLogger));
  }
}
