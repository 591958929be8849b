/*
 * Fills four fields of a LoginPSD2Activity, each through its own static setter that stores the
 * argument reference in one field. The setters keep no state and do not depend on each other, so
 * their order does not matter; a repeat call overwrites the earlier value.
 */
package uk.co.alviro.creditcard.feature_authentication.old;

import app.auth.FingerprintKeyManager;

import app.creditcard.model.CardBrand;

import config.RemoteConfig;

import presentation.AppSession;

public final class LoginPSD2ActivityInjector {
  public static void setSessionStore(LoginPSD2Activity instance, AppSession sessionStore) {
    instance.appSession = sessionStore;
  }

  /**
   * Stores the fingerprint key manager, whatever the setter's name says.
   */
  public static void setAnalytics(LoginPSD2Activity instance, FingerprintKeyManager fingerprintKeyManager) {
    instance.fingerprintKeyManager = fingerprintKeyManager;
  }

  public static void setDataSource(LoginPSD2Activity instance, CardBrand cardBrand) {
    instance.cardBrand = cardBrand;
  }

  public static void setRepository(LoginPSD2Activity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
