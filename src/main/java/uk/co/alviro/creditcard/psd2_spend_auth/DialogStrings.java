/*
 * Exposes the app's string resource ids for the spend-authorisation dialogs as static int
 * constants: generic title, message and positive-button texts, plus approved, declined, me, not-me
 * and this-you variants of titles, bodies and button labels.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DialogStrings {
  /**
   * Private constructor: the class only holds constants and is not instantiated.
   */
  private DialogStrings() {}

  public static final int messageRes = R.string.message_res;
  /**
   * Button texts come paired with content-description strings, which screen readers announce for
   * the button.
   */
  public static final int positiveButtonContentDescription = R.string.positive_button_content_description;
  public static final int positiveButtonText = R.string.positive_button_text;
  public static final int title = R.string.title;
  public static final int titleRes = R.string.title_res;
  public static final int approvedBody = R.string.approved_body;
  public static final int approvedTitle = R.string.approved_title;
  public static final int declinedBody = R.string.declined_body;
  public static final int declinedOutcomeTitle = R.string.declined_outcome_title;
  public static final int declinedTitle = R.string.declined_title;
  public static final int meBody = R.string.me_body;
  public static final int mePositiveDescription = R.string.me_positive_description;
  public static final int mePositiveText = R.string.me_positive_text;
  public static final int notMeBody = R.string.not_me_body;
  public static final int notMePositiveDescription = R.string.not_me_positive_description;
  public static final int notMePositiveText = R.string.not_me_positive_text;
  public static final int psd2_spendauth_body_please_verify_transaction = R.string.psd2_spendauth_body_please_verify_transaction;
  public static final int thisYouPositiveDescription = R.string.this_you_positive_description;
  public static final int thisYouPositiveText = R.string.this_you_positive_text;
}
