/*
 * Holds the string ids for username entry, registration and passcode reset text, plus a generic
 * error title and message and a continue label.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class AuthStrings {
  private AuthStrings() {}

  public static final int continueText = R.string.continue_text;
  public static final int forgotUsername = R.string.forgot_username;
  public static final int genericErrorMessage = R.string.generic_error_message;
  public static final int genericErrorTitle = R.string.generic_error_title;
  public static final int invalidUsername = R.string.invalid_username;
  public static final int registerTitle = R.string.register_title;
  public static final int registerUsername = R.string.register_username;
  /**
   * Same id as reset_passcode_title in strings.StringResources, so editing that resource changes
   * both.
   */
  public static final int resetPasscodeTitle = R.string.reset_passcode_title;
  public static final int usernameLabel = R.string.username_label;
  public static final int usernameTitle = R.string.username_title;
}
