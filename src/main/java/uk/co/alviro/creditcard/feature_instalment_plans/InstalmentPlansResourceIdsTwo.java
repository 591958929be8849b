package uk.co.alviro.creditcard.feature_instalment_plans;

// Raw resource ids.
public final class InstalmentPlansResourceIdsTwo {
  /**
   * These are compile-time constants that callers inline, so changing one means rebuilding every
   * caller.
   */
  public static final int idFirst = 2131165831;

  public static final int idSecond = 2131166173;

  public static final int idThird = 2131166175;

  public static final int itemPadding = idSecond;

  public static final int itemPaddingTop = idThird;
}
