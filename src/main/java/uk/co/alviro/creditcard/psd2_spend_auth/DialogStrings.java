package uk.co.alviro.creditcard.psd2_spend_auth;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class DialogStrings {
  private DialogStrings() {}

  public static final int messageRes = R.string.message_res;
  public static final int positiveButtonContentDescription = R.string.positive_button_content_description;
  public static final int positiveButtonText = R.string.positive_button_text;
  public static final int title = R.string.title;
  public static final int titleRes = R.string.title_res;
}
