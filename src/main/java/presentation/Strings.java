/*
 * Re-exports four R.string ids for dialog and message text, keeping their resource names
 * unchanged. Resolve them through getString to get the text.
 */
package presentation;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class Strings {
  private Strings() {}

  public static final int dialog_positive = R.string.dialog_positive;
  public static final int server_issue_message = R.string.server_issue_message;
  public static final int server_issue_title = R.string.server_issue_title;
  public static final int unauthorised_message = R.string.unauthorised_message;
}
