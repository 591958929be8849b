/*
 * Writes the given RemoteConfig into the FasterPaymentActivity's remoteConfig field, with no
 * checks.
 */
package uk.co.alviro.feature_faster_payments;

import config.RemoteConfig;

public final class FasterPaymentActivityInjector {
  public static void injectPaymentHandler(FasterPaymentActivity target,
      RemoteConfig paymentHandler) {
    target.remoteConfig = paymentHandler;
  }
}
