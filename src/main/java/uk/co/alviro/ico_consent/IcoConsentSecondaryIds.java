/*
 * One int constant set in a static initializer, so callers do not inline it.
 */
package uk.co.alviro.ico_consent;

public final class IcoConsentSecondaryIds {
  public static final int labelId;

  static {
    labelId = 2132148235;
  }
}
