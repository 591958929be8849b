/*
 * Static helpers that each write one dependency directly into a MoreFragment field. Field names do
 * not follow parameter names: the SectionFragmentFactory goes into environmentConfiguration, the
 * UnauthenticatedChatNavigator into brandNavigator, and the CombinedFeatureFlags into
 * userPermissions.
 */
package uk.co.alviro.creditcard.ui.main.more;

import app.config.CombinedFeatureFlags;

import uk.co.alviro.creditcard.app.SectionFragmentFactory;
import uk.co.alviro.creditcard.app.navigation.UnauthenticatedChatNavigator;
import uk.co.alviro.creditcard.navigation.AppNavigator;

public final class MoreFragmentInjector {
  public static void injectNavigationRouter(MoreFragment target,
      UnauthenticatedChatNavigator navigationRouter) {
    target.brandNavigator = navigationRouter;
  }

  public static void injectAppRouter(MoreFragment target, SectionFragmentFactory appRouter) {
    target.environmentConfiguration = appRouter;
  }

  public static void injectNavigator(MoreFragment target, AppNavigator navigator) {
    target.navigator = navigator;
  }

  public static void injectSessionStore(MoreFragment target, CombinedFeatureFlags sessionStore) {
    target.userPermissions = sessionStore;
  }
}
