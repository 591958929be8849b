/*
 * Re-exports six R.string ids under camel-case names, and the private constructor keeps the holder
 * from being instantiated.
 */
package presentation;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DialogResourceIds {
  private DialogResourceIds() {}

  /**
   * Holds a resource id, not the format text. Resolve it with getString before using it as a
   * pattern.
   */
  public static final int directDebitDateFormat = R.string.direct_debit_date_format;
  public static final int errorDialogButton = R.string.error_dialog_button;
  public static final int errorDialogTitle = R.string.error_dialog_title;
  public static final int makePaymentLabel = R.string.make_payment_label;
  public static final int payAmountOnDateFormat = R.string.pay_amount_on_date_format;
  public static final int paymentUnavailableLabel = R.string.payment_unavailable_label;
}
