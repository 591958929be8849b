package uk.co.alviro.creditcard.direct_debit;

/**
 * These are compile-time constants, inlined by callers, so edits need a recompile of every user.
 */
public final class DirectDebitDimens {
  public static final int dimen_7f070135 = 0x7f070135;

  public static final int dimen_7f070136 = 0x7f070136;
}
