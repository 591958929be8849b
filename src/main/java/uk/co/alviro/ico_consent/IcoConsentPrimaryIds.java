/*
 * One int constant set in a static initializer, so callers do not inline it.
 */
package uk.co.alviro.ico_consent;

public final class IcoConsentPrimaryIds {
  public static final int layoutId;

  static {
    layoutId = 2131624113;
  }
}
