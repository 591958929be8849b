/*
 * Exposes colour resource ids from the shared R class under local names for this package. Every
 * field is an id to resolve through resources, not a colour value. The private constructor
 * prevents instantiation.
 */
package uk.co.alviro.creditcard.feature_welcome_portal;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class ColorRes {
  private ColorRes() {}

  public static final int background = R.color.background;
  public static final int brandBackground = R.color.brand_background;
  public static final int buttonContent = R.color.button_content;
  public static final int buttonText = R.color.button_text;
  public static final int circleBackground = R.color.circle_background;
  public static final int error = R.color.error;
  public static final int linkText = R.color.link_text;
  public static final int plainBackground = R.color.plain_background;
  /**
   * Shares its name with ColorResources.primary in the transactions package; both read
   * R.color.primary.
   */
  public static final int primary = R.color.primary;
  public static final int primaryText = R.color.primary_text;
  public static final int screenBackground = R.color.screen_background;
  public static final int stepSubtitle = R.color.step_subtitle;
  public static final int stepTitle = R.color.step_title;
  public static final int subtitleText = R.color.subtitle_text;
  public static final int text = R.color.text;
  public static final int titleText = R.color.title_text;
}
