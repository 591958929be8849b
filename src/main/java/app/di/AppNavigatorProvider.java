/*
 * Assembles the AppNavigator through AppModule from app state, the screen redirect, analytics, the
 * unauthenticated chat navigator, both post-login managers and user permissions.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import analytics.AnalyticsLogger;
import permissions.UserPermissions;
import app.launch.ScreenRedirect;
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator;
import uk.co.alviro.creditcard.model.AppState;
import uk.co.alviro.creditcard.navigation.AppNavigator;
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager;
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager;

@Module
public final class AppNavigatorProvider {
  @Provides
  public static AppNavigator provideAppNavigator(AppModule module, AppState appState, ScreenRedirect screenRedirect, AnalyticsLogger analyticsLogger, UnauthenticatedChatNavigator chatNavigator, PostLoginManager postLoginManager, BipPostLoginManager bipPostLoginManager, UserPermissions userPermissions) {
    // Arguments pass straight through in declaration order; UserPermissions is the type
    // CardRegistrationProvider supplies, and a null navigator throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppNavigator(appState,screenRedirect,analyticsLogger,chatNavigator,postLoginManager,bipPostLoginManager,userPermissions));
  }
}
