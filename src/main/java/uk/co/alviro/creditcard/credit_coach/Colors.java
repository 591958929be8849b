/*
 * Maps the R.color ids the credit coach package uses to constant names. Each field reads its
 * colour from the resource of the matching snake-case name, so a colour is changed in the
 * resources, not here.
 */
package uk.co.alviro.creditcard.credit_coach;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class Colors {
  /**
   * Not instantiable; the class only holds ids.
   */
  private Colors() {}

  /**
   * The capitalised LogoColor still maps to logo_color.
   */
  public static final int LogoColor = R.color.logo_color;
  public static final int accent = R.color.accent;
  public static final int background = R.color.background;
  public static final int chevronTint = R.color.chevron_tint;
  /**
   * color03, color07 and color12 are three separate colour resources; the numbers are part of
   * their names.
   */
  public static final int color03 = R.color.color03;
  public static final int color07 = R.color.color07;
  public static final int color12 = R.color.color12;
  public static final int interstitialText = R.color.interstitial_text;
  public static final int lightBlue = R.color.light_blue;
  public static final int linkText = R.color.link_text;
  public static final int navyBlue = R.color.navy_blue;
  public static final int navyBlueTransparent = R.color.navy_blue_transparent;
  public static final int primary = R.color.primary;
  public static final int primaryText = R.color.primary_text;
  public static final int switchColor = R.color.switch_color;
  public static final int tabHighlight = R.color.tab_highlight;
  public static final int titleColor = R.color.title_color;
}
