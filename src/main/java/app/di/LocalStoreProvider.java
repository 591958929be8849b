package app.di;

import analytics.AnalyticsLogger;
import android.content.Context;
import app.integrity.IntegrityChecker;
import app.time.Clock;
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore;

public final class LocalStoreProvider implements inject.GeneratedFactory {
  /**
   * Returns the IntegrityChecker from module.provideSafetyNetHelper, which receives Context,
   * Clock, PreferencesStore and the analytics logger.
   */
  public static IntegrityChecker provideLocalStore(AppModule module, Context context, Clock clock, PreferencesStore preferencesStore, AnalyticsLogger analyticsLogger) {
    return dagger.internal.Preconditions.e(module.provideSafetyNetHelper(context,clock,preferencesStore,analyticsLogger));
  }
}
