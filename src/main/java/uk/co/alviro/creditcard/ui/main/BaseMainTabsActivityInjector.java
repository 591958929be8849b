/*
 * Static helpers that each store one dependency directly in a BaseMainTabsActivity field, with no
 * checks. The RemoteConfig passed as trackingHandler is stored in navigator2.
 */
package uk.co.alviro.creditcard.ui.main;

import config.RemoteConfig;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;

public final class BaseMainTabsActivityInjector {
  public static void injectNotificationManagerProvider(BaseMainTabsActivity target,
      NotificationManagerProvider notificationManagerProvider) {
    target.notificationManager = notificationManagerProvider;
  }

  public static void injectTrackingHandler(BaseMainTabsActivity target,
      RemoteConfig trackingHandler) {
    target.navigator2 = trackingHandler;
  }
}
