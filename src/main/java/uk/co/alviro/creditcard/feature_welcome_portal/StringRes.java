/*
 * Holds the string resource ids used by the welcome portal package as named int constants, so its
 * code reads them from one place. Each field copies one id from the shared R class and changes
 * nothing at run time. The field names give camelCase forms of the resource names.
 */
package uk.co.alviro.creditcard.feature_welcome_portal;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringRes {
  /**
   * The private constructor stops instances, so the class is only a holder of static constants.
   */
  private StringRes() {}

  public static final int button = R.string.button;
  public static final int buttonText = R.string.button_text;
  public static final int contentText = R.string.content_text;
  public static final int exitDialogMessage = R.string.exit_dialog_message;
  public static final int exitDialogTitle = R.string.exit_dialog_title;
  public static final int link = R.string.link;
  public static final int logoDescription = R.string.logo_description;
  public static final int primaryButtonText = R.string.primary_button_text;
  public static final int setUpCompleteButton = R.string.set_up_complete_button;
  public static final int setUpCompleteImageDescription = R.string.set_up_complete_image_description;
  public static final int setUpCompleteMessage = R.string.set_up_complete_message;
  public static final int setUpCompleteTitle = R.string.set_up_complete_title;
  public static final int subtitle = R.string.subtitle;
  public static final int title = R.string.title;
}
