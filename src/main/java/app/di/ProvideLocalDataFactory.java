/*
 * Creates SecureStorage from Context and AnalyticsLogger through AppModule.provideSecureStorage;
 * ProvideCoreUtilsFactory and the singleton LocalDataSource provider consume it, and being
 * unscoped it is built per request.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import android.content.Context;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

@Module
public final class ProvideLocalDataFactory {
  @Provides
  public static SecureStorage provideLocalData(AppModule instance, Context context,
      AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStorage(context, analyticsLogger));
  }
}
