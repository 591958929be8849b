/*
 * Exposes the app's drawable resource ids as static int constants, so code in the payments package
 * names icons and card-scheme logos through this class instead of the generated R class.
 */
package uk.co.alviro.creditcard.payments;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class Drawables {
  /**
   * The private constructor stops instances; the class is only a holder of constants.
   */
  private Drawables() {}

  public static final int arrowIcon = R.drawable.arrow_icon;
  public static final int cardIcon = R.drawable.card_icon;
  public static final int closeIcon = R.drawable.close_icon;
  public static final int defaultIcon = R.drawable.default_icon;
  public static final int deleteIcon = R.drawable.delete_icon;
  public static final int editIcon = R.drawable.edit_icon;
  public static final int genericCardLogo = R.drawable.generic_card_logo;
  public static final int greenTick = R.drawable.green_tick;
  public static final int infoIcon = R.drawable.info_icon;
  public static final int learnMoreIcon = R.drawable.learn_more_icon;
  public static final int mastercard = R.drawable.mastercard;
  public static final int mastercardLogo = R.drawable.mastercard_logo;
  public static final int redCross = R.drawable.red_cross;
  public static final int selectAmountIcon = R.drawable.select_amount_icon;
  public static final int unknown = R.drawable.unknown;
  public static final int visa = R.drawable.visa;
  public static final int visaIcon = R.drawable.visa_icon;
  public static final int visaLogo = R.drawable.visa_logo;
}
