package uk.co.alviro.creditcard.feature_instalment_plans;

// Raw resource ids.
public final class InstalmentPlansResourceIdsOne {
  /**
   * These are compile-time constants that callers inline, so changing one means rebuilding every
   * caller.
   */
  public static final int idFirst = 2131099790;

  public static final int idSecond = 2131099793;

  public static final int idThird = 2131100429;
}
