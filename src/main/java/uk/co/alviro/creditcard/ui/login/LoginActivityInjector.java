/*
 * Writes the given BrandFeatureConfig straight into the LoginActivity's remoteConfig field, with
 * no null check.
 */
package uk.co.alviro.creditcard.ui.login;

import app.config.BrandFeatureConfig;

public final class LoginActivityInjector {
  public static void injectRemoteConfig(LoginActivity target, BrandFeatureConfig remoteConfig) {
    target.remoteConfig = remoteConfig;
  }
}
