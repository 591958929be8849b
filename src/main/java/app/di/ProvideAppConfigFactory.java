package app.di;

import android.content.Context;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;

public final class ProvideAppConfigFactory implements ii.a_2 {
  /**
   * Builds AppConfig from the Context via provideBuildConfigInfoProvider. A null result throws.
   */
  public static AppConfig provideAppConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigInfoProvider(context));
  }
}
