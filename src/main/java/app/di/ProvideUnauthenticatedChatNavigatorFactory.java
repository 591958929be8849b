/*
 * Holds UnauthenticatedChatNavigator under @Singleton scope, built once from the argument-free
 * AppModule.provideBrandNavigator and reused by a component of that scope.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator;

@Module
public final class ProvideUnauthenticatedChatNavigatorFactory {
  @Provides
  @Singleton
  public static UnauthenticatedChatNavigator provideUnauthenticatedChatNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandNavigator());
  }
}
