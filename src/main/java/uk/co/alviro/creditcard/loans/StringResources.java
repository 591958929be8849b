/*
 * Holds the string resource ids used by the loans package as named int constants, read from the
 * shared R class. NotEligibleForALoanScreen reads its title, message, close button and link text
 * from here.
 */
package uk.co.alviro.creditcard.loans;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringResources {
  /**
   * The private constructor stops instances, so the class only holds constants.
   */
  private StringResources() {}

  public static final int additionalInfo = R.string.additional_info;
  /**
   * The field name differs from its resource, loan_return_to_credit_coach.
   * NotEligibleForALoanScreen shows this text as the link to credit coach.
   */
  public static final int alveRioLink = R.string.loan_return_to_credit_coach;
  public static final int closeButton = R.string.close_button;
  public static final int continueButton = R.string.continue_button;
  public static final int continueButtonTag = R.string.continue_button_tag;
  public static final int errorDialogTitle = R.string.error_dialog_title;
  /**
   * This is the same error_message id that the my-card StringRes uses, so changing that string
   * changes both screens.
   */
  public static final int errorMessage = R.string.error_message;
  public static final int noOfferMessage = R.string.no_offer_message;
  public static final int notPreselectedDescription = R.string.not_preselected_description;
  public static final int notPreselectedTitle = R.string.not_preselected_title;
  public static final int preselectedDescription = R.string.preselected_description;
  public static final int preselectedTitle = R.string.preselected_title;
}
