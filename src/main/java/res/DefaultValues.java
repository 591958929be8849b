/*
 * Re-exports three R.string ids for passcode entry text under camel-case names. Each is an id to
 * resolve through getString.
 */
package res;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DefaultValues {
  private DefaultValues() {}

  public static final int passcodeDigitsToEnter = R.string.passcode_digits_to_enter;
  public static final int passcodeFieldComplete = R.string.passcode_field_complete;
  public static final int passcodeNextDigit = R.string.passcode_next_digit;
}
