/*
 * Static int constants that alias colour resource ids from the app's R class, so code in this
 * package can refer to them by these names. The private constructor stops instances.
 */
package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class Colors {
  private Colors() {}

  public static final int activeTint = R.color.active_tint;
  public static final int amountFieldPrimary = R.color.amount_field_primary;
  public static final int amountFieldSecondary = R.color.amount_field_secondary;
  public static final int noticeIconBackground = R.color.notice_icon_background;
  public static final int primary = R.color.primary;
  public static final int warningTint = R.color.warning_tint;
}
