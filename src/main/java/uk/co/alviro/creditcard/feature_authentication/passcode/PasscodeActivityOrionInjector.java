/*
 * Stores the onboarding state source on a PasscodeActivityOrion by assigning its
 * onboardingStateSource field; repeated calls overwrite it.
 */
package uk.co.alviro.creditcard.feature_authentication.passcode;

import onboarding.OnboardingStateSource;

public final class PasscodeActivityOrionInjector {
  public static void setSessionStore(PasscodeActivityOrion instance,
      OnboardingStateSource sessionStore) {
    instance.onboardingStateSource = sessionStore;
  }
}
