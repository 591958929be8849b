/*
 * Binds IntegrityChecker to AppModule.provideSafetyNetHelper, built from the Android context, a
 * Clock, the PreferencesStore and the analytics logger.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import android.content.Context;
import app.integrity.IntegrityChecker;
import app.time.Clock;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;

@Module
public final class LocalStoreProvider {
  @Provides
  public static IntegrityChecker provideLocalStore(AppModule module, Context context, Clock clock, PreferencesStore preferencesStore, AnalyticsLogger analyticsLogger) {
    // A null helper throws NullPointerException here rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSafetyNetHelper(context,clock,preferencesStore,analyticsLogger));
  }
}
