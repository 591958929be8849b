/*
 * Copies the generated BR ids of the transaction outcome's bindable properties into static
 * constants, so bindings in this package can set and notify variables such as the title, amount,
 * date and button visibility by id.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.newday.pulse.BR;

/** Data-binding property ids (BR) of the bindable properties used by this package. */
public final class PSD2ResourceIds {
  /**
   * Constants only; no instances.
   */
  private PSD2ResourceIds() {}

  public static final int bodyText = BR.bodyText;
  public static final int icon = BR.icon;
  public static final int merchantName = BR.merchantName;
  public static final int pleaseVerifyTransaction = BR.pleaseVerifyTransaction;
  public static final int positiveButtonTextContentDescriptionResId = BR.positiveButtonTextContentDescriptionResId;
  public static final int positiveButtonTextResId = BR.positiveButtonTextResId;
  public static final int showBackButton = BR.showBackButton;
  public static final int showNegativeButton = BR.showNegativeButton;
  public static final int showPositiveButton = BR.showPositiveButton;
  public static final int showReturnButton = BR.showReturnButton;
  public static final int titleText = BR.titleText;
  public static final int transactionAmount = BR.transactionAmount;
  public static final int transactionDate = BR.transactionDate;
}
