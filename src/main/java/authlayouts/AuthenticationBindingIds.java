/*
 * Exposes four R.layout ids for the login and PSD2 screens as static constants, so other code can
 * refer to them through this class.
 */
package authlayouts;

import com.newday.pulse.R;

/** Layout resource ids used by this package. */
public final class AuthenticationBindingIds {
  /**
   * The constructor is private because the class only holds constants.
   */
  private AuthenticationBindingIds() {}

  public static final int ACTIVITY_LOGIN_ENTER_PASSCODE_BOUND = R.layout.activity_login_enter_passcode_bound;
  public static final int FRAGMENT_LOGIN_ENTER_USERNAME = R.layout.fragment_login_enter_username;
  public static final int FRAGMENT_LOGIN_PSD2_STORE_CARD_PASSWORD = R.layout.fragment_login_psd2_store_card_password;
  public static final int FRAGMENT_LOGIN_PSD2_USERNAME = R.layout.fragment_login_psd2_username;
}
