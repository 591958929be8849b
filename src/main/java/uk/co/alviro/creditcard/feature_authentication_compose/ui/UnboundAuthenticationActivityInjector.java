/*
 * The activity's component is cast to this interface to inject an UnboundAuthenticationActivity.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui;

public interface UnboundAuthenticationActivityInjector {
  void injectUnboundAuthenticationActivity(UnboundAuthenticationActivity unboundAuthenticationActivity);
}
