/*
 * Fills four fields of a PasscodeActivityBase, each through its own static setter that stores the
 * argument reference in one field. The setters share no state and are independent, so they may run
 * in any order; calling one again overwrites its field.
 */
package uk.co.alviro.creditcard.feature_authentication.passcode;

import app.auth.FingerprintKeyManager;

import app.creditcard.model.CardBrand;

import config.RemoteConfig;

import presentation.AppSession;

public final class PasscodeActivityBaseInjector {
  /**
   * Stores the app session in the appSession field, whatever the parameter's name says.
   */
  public static void setCryptoHelper(PasscodeActivityBase instance, AppSession cryptoHelper) {
    instance.appSession = cryptoHelper;
  }

  public static void setAnalytics(PasscodeActivityBase instance,
      FingerprintKeyManager fingerprintKeyManager) {
    instance.fingerprintKeyManager = fingerprintKeyManager;
  }

  public static void setDataSource(PasscodeActivityBase instance, CardBrand cardBrand) {
    instance.cardBrand = cardBrand;
  }

  public static void setRepository(PasscodeActivityBase instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
