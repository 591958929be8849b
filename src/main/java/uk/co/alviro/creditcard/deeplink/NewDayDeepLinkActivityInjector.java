/*
 * Assigns a BipDeeplinkTargetResolver to the activity's field; the last call wins and null isn't
 * rejected.
 */
package uk.co.alviro.creditcard.deeplink;

public final class NewDayDeepLinkActivityInjector {
  public static void setDeepLinkHandler(NewDayDeepLinkActivity instance,
      BipDeeplinkTargetResolver bipDeeplinkTargetResolver) {
    instance.bipDeeplinkTargetResolver = bipDeeplinkTargetResolver;
  }
}
