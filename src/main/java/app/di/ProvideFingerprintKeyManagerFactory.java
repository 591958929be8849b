/*
 * Supplies FingerprintKeyManager from AppModule.provideEventTracker, passing the
 * WebViewEventListener (named client) and the AnalyticsLogger in that order; a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import app.auth.FingerprintKeyManager;
import app.webview.WebViewEventListener;
import dagger.internal.Preconditions;

@Module
public final class ProvideFingerprintKeyManagerFactory {
  @Provides
  public static FingerprintKeyManager provideFingerprintKeyManager(AppModule instance, WebViewEventListener client,
      AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTracker(client, analyticsLogger));
  }
}
