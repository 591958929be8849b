/*
 * Supplies BipDeeplinkTargetResolver from the argument-free
 * AppModule.provideBipDeeplinkTargetResolver, throwing NullPointerException if it returns null.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.deeplink.BipDeeplinkTargetResolver;

@Module
public final class DeeplinkRouterProvider {
  @Provides
  public static BipDeeplinkTargetResolver provideDeeplinkRouter(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBipDeeplinkTargetResolver());
  }
}
