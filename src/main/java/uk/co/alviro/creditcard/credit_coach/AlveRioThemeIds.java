package uk.co.alviro.creditcard.credit_coach;

/**
 * This single compile-time constant is inlined by javac into its callers, so they need rebuilding
 * after a change.
 */
public final class AlveRioThemeIds {
  public static final int a = 2132148580;

  // Named ids read by the credit coach screens.
  public static final int themeStyle = com.newday.pulse.R.style.alve_rio_dialog_theme;
}
