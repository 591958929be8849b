/*
 * Holds drawable ids: three raw hex constants named after their values, and four aliases of
 * entries in the imported R.drawable class.
 */
package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

public final class DirectDebitDrawables {
  public static final int drawable_7f080125 = 0x7f080125;

  public static final int drawable_7f080174 = 0x7f080174;

  public static final int drawable_7f0801a6 = 0x7f0801a6;

  // Named ids read by the direct debit screens.
  public static final int footerImage = R.drawable.footer_image;

  /**
   * Field and resource names differ here (guaranteeLogo reads dd_guarantee_image), so trace uses
   * by the resource name.
   */
  public static final int guaranteeLogo = R.drawable.dd_guarantee_image;

  public static final int noticeIcon = R.drawable.ic_exclamation;

  public static final int successIcon = R.drawable.ic_success;
}
