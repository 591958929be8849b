package app.di;

import analytics.AnalyticsLogger;
import android.content.Context;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class ProvideLocalDataFactory implements ii.a_2 {
  /**
   * Builds SecureStorage from the Context and AnalyticsLogger. A null result throws
   * NullPointerException.
   */
  public static SecureStorage provideLocalData(AppModule instance, Context context,
      AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStorage(context, analyticsLogger));
  }
}
