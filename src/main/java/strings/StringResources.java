/*
 * Holds string ids for a username error and a prompt's title and negative button.
 */
package strings;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringResources {
  private StringResources() {}

  public static final int login_username_error = R.string.login_username_error;
  public static final int promptNegativeButton = R.string.prompt_negative_button;
  public static final int promptTitle = R.string.prompt_title;
  /**
   * Same id as AuthStrings.resetPasscodeTitle.
   */
  public static final int reset_passcode_title = R.string.reset_passcode_title;
}
