/*
 * Stores a RemoteConfig in an AlveRioRegisterTermsConditionsFragment field; null is kept as given
 * and replaces any earlier value.
 */
package uk.co.alviro.creditcard.credit_coach.summary;

import config.RemoteConfig;

public final class AlveRioRegisterTermsConditionsFragmentInjector {
  public static void setTermsDependency(AlveRioRegisterTermsConditionsFragment instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
