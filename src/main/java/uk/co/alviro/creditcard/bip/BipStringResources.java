/*
 * Gathers the R.string ids that this package's screens use under constant names, so callers read
 * one field instead of the generated resource class.
 */
package uk.co.alviro.creditcard.bip;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class BipStringResources {
  /**
   * Private, so the class is never instantiated and only holds constants.
   */
  private BipStringResources() {}

  public static final int ACCOUNT_SUMMARY_TIP = R.string.account_summary_tip;
  public static final int DIRECT_DEBIT_TIP = R.string.direct_debit_tip;
  public static final int MAKING_PAYMENTS_TIP = R.string.making_payments_tip;
  public static final int MY_ACCOUNT_TIP = R.string.my_account_tip;
  public static final int SPENDING_CAPS_TIP = R.string.spending_caps_tip;
  public static final int TIPS_TITLE = R.string.tips_title;
  /**
   * The three exit ids use camel-case field names, unlike the upper-case tip constants, yet each
   * still points at the snake-case resource of the same words.
   */
  public static final int exitConfirm = R.string.exit_confirm;
  public static final int exitMessage = R.string.exit_message;
  public static final int exitTitle = R.string.exit_title;
}
