package app.di;

import uk.co.alviro.creditcard.core.utils.IntentProvider;

public final class CoreUtilsProvider implements inject.GeneratedFactory {
  /**
   * Supplies IntentProvider from AppModule; it depends on nothing but the module.
   */
  public static IntentProvider provideCoreUtils(AppModule module) {
    return dagger.internal.Preconditions.e(module.provideIntentProvider());
  }
}
