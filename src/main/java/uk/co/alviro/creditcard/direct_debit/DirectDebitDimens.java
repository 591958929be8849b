package uk.co.alviro.creditcard.direct_debit;

import com.newday.pulse.R;

/**
 * These are compile-time constants, inlined by callers, so edits need a recompile of every user.
 */
public final class DirectDebitDimens {
  public static final int dimen_7f070135 = 0x7f070135;

  public static final int dimen_7f070136 = 0x7f070136;

  // Button alpha values (float dimens) read by the option screens.
  public static final int disabledAlpha = R.dimen.alpha_disabled;

  public static final int enabledAlpha = R.dimen.alpha_enabled;
}
