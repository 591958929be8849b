package app.di;

import uk.co.alviro.creditcard.deeplink.BipDeeplinkTargetResolver;

public final class DeeplinkRouterProvider implements inject.GeneratedFactory {
  /**
   * Supplies BipDeeplinkTargetResolver from AppModule, and no dependencies are passed in.
   */
  public static BipDeeplinkTargetResolver provideDeeplinkRouter(AppModule module) {
    return dagger.internal.Preconditions.e(module.provideBipDeeplinkTargetResolver());
  }
}
