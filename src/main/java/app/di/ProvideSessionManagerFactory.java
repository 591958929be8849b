/*
 * Holds SessionManager under @Singleton scope: AppModule.provideTokenRepository builds it once
 * from Context and FeatureToggles, and ProvideConnectionClientFactory receives that instance.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import android.content.Context;
import config.FeatureToggles;
import dagger.internal.Preconditions;
import uk.co.alviro.auth.SessionManager;

@Module
public final class ProvideSessionManagerFactory {
  @Provides
  @Singleton
  public static SessionManager provideSessionManager(AppModule instance, Context context,
      FeatureToggles toggle) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(context, toggle));
  }
}
