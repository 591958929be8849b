package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator;

public final class ProvideUnauthenticatedChatNavigatorFactory implements ii.a_2 {
  /**
   * Returns the UnauthenticatedChatNavigator from provideBrandNavigator(). A null result throws
   * NullPointerException.
   */
  public static UnauthenticatedChatNavigator provideUnauthenticatedChatNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandNavigator());
  }
}
