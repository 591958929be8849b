/*
 * Supplies AppConfig from AppModule.provideBuildConfigInfoProvider, given the injected Context; a
 * null return throws NullPointerException at provision time.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;

@Module
public final class ProvideAppConfigFactory {
  @Provides
  public static AppConfig provideAppConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigInfoProvider(context));
  }
}
