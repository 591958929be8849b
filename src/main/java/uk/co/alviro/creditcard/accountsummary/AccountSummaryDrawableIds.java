package uk.co.alviro.creditcard.accountsummary;

import com.newday.pulse.R;

/**
 * Resource ids used by the account summary module.
 */
public final class AccountSummaryDrawableIds {
  /**
   * Compile-time int constants, inlined wherever they are referenced.
   */
  public static final int drawableFirst = 2131230876;

  public static final int drawableSecond = 2131231065;

  public static final int drawableThird = 2131231181;

  /** Default images of the compose card art (CardArtData). */
  public static final int cardArtImage = R.drawable.card_art_default;

  public static final int cardArtOverlayImage = R.drawable.card_art_no_account_overlay;

  public static final int cardArtErrorImage = R.drawable.card_art_error;
}
