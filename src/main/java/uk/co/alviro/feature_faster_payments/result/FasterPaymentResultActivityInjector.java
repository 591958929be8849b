/*
 * Writes the given RemoteConfig into the FasterPaymentResultActivity's remoteConfig field, with no
 * null check.
 */
package uk.co.alviro.feature_faster_payments.result;

import config.RemoteConfig;

public final class FasterPaymentResultActivityInjector {
  public static void injectResultHandler(FasterPaymentResultActivity target,
      RemoteConfig resultHandler) {
    target.remoteConfig = resultHandler;
  }
}
