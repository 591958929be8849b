/*
 * Exposes the spend-authorisation dialogs' approved, declined and "this you" drawable ids as
 * static constants.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class DialogIcons {
  private DialogIcons() {}

  public static final int approvedIcon = R.drawable.approved_icon;
  public static final int declinedIcon = R.drawable.declined_icon;
  public static final int thisYouIcon = R.drawable.this_you_icon;
}
