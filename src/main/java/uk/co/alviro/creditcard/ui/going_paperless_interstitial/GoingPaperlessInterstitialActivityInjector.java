package uk.co.alviro.creditcard.ui.going_paperless_interstitial;

import uk.co.alviro.library_compose_widgets.theme.Theme;

/**
 * Assigns the supplied theme to the activity's theme field without any checks.
 */
public final class GoingPaperlessInterstitialActivityInjector {
  public static void injectComposeTheme(GoingPaperlessInterstitialActivity target, Theme composeTheme) {
    target.theme = composeTheme;
  }
}
