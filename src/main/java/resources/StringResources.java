/*
 * Holds string ids for login flows: warnings, the login_otp page subtitle, username errors and
 * recovery titles. It also holds ib_ button texts, dialog button labels and a customer service
 * phone number. Field names mix snake_case, kept identical to the resource, and camelCase.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringResources {
  private StringResources() {}

  /**
   * The phone number is a string resource, so like any other resource it can be given
   * per-configuration alternatives.
   */
  public static final int customer_service_phone_number = R.string.customer_service_phone_number;
  public static final int detailsToolbarTitle = R.string.details_toolbar_title;
  public static final int forgotPasscodeTitle = R.string.forgot_passcode_title;
  public static final int forgotPasswordTitle = R.string.forgot_password_title;
  public static final int ib_details_percent_hyperlink = R.string.ib_details_percent_hyperlink;
  public static final int ib_next_button_text = R.string.ib_next_button_text;
  public static final int ib_skip_button_text = R.string.ib_skip_button_text;
  public static final int ib_view_tcs_button_text = R.string.ib_view_tcs_button_text;
  public static final int login_otp_page_subtitle = R.string.login_otp_page_subtitle;
  public static final int login_username_invalid_error = R.string.login_username_invalid_error;
  /**
   * Two warnings, otp_limit and wrong_passcode, each have a _help companion. The help, locked,
   * no_phone, remaining_attempts and update_required warnings have none.
   */
  public static final int login_warning_help = R.string.login_warning_help;
  public static final int login_warning_locked = R.string.login_warning_locked;
  public static final int login_warning_no_phone = R.string.login_warning_no_phone;
  public static final int login_warning_otp_limit = R.string.login_warning_otp_limit;
  public static final int login_warning_otp_limit_help = R.string.login_warning_otp_limit_help;
  public static final int login_warning_remaining_attempts = R.string.login_warning_remaining_attempts;
  public static final int login_warning_update_required = R.string.login_warning_update_required;
  public static final int login_warning_wrong_passcode = R.string.login_warning_wrong_passcode;
  public static final int login_warning_wrong_passcode_help = R.string.login_warning_wrong_passcode_help;
  /**
   * negativeButton and positiveButton are camelCase fields over snake_case resources.
   * retrieve_username_title below keeps the resource name.
   */
  public static final int negativeButton = R.string.negative_button;
  public static final int positiveButton = R.string.positive_button;
  public static final int retrieve_username_title = R.string.retrieve_username_title;
  public static final int stringResource = R.string.string_resource;
  public static final int switchUserMessage = R.string.switch_user_message;
}
