/*
 * Gathers the string resource ids the pay-by-bank screens use under short names, so the fragments
 * refer to them through this class.
 */
package uk.co.alviro.feature_faster_payments;

import com.newday.pulse.R;

/** String resource ids used by the pay-by-bank screens. */
public final class FasterPaymentStrings {
  /**
   * Holds only constants, so it cannot be instantiated.
   */
  private FasterPaymentStrings() {}

  /**
   * Title and row labels of the amount choice step.
   */
  public static final int selectAmountTitle = R.string.select_amount_title;
  public static final int statementOption = R.string.payment_further_statement_payment;
  public static final int currentBalanceOption = R.string.current_balance_label;
  public static final int requestedOption = R.string.select_amount_payment_requested_label;
  public static final int boostedOption = R.string.select_amount_boosted_label;
  public static final int otherAmountOption = R.string.select_amount_other_label;
  /**
   * Labels of the custom amount step: title, field label, below-minimum note and error line.
   */
  public static final int otherAmountTitle = R.string.other_amount_title;
  public static final int amountHeading = R.string.amount_heading;
  public static final int belowMinimum = R.string.below_minimum_payment_explanation;
  public static final int inputError = R.string.error_input;
  public static final int continueButton = R.string.button_continue;
  /**
   * Title and button of the confirm step.
   */
  public static final int confirmPaymentTitle = R.string.confirm_payment_title;
  public static final int confirmButton = R.string.confirm_button;
  /**
   * Success screen title and the labels that prefix the reference and date.
   */
  public static final int successTitle = R.string.success_screen_title;
  public static final int referenceLabel = R.string.success_screen_table_label_reference;
  public static final int dateLabel = R.string.success_screen_table_label_date;
  /**
   * Titles of the pending and failure screens and the failure screen's fixed message.
   */
  public static final int pendingTitle = R.string.pending_header;
  public static final int failureTitle = R.string.error_generic_title;
  public static final int failureMessage = R.string.error_generic_message;
  /**
   * Result screen buttons: tryAgain is the default second button and close is always the first.
   */
  public static final int tryAgain = R.string.dialog_action_try_again;
  public static final int close = R.string.close;
}
