/*
 * Holds drawable ids for a biometrics dialog icon and for card images, default and frozen.
 * rewards.RewardsState is a different class.
 */
package resources;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class RewardsState {
  private RewardsState() {}

  public static final int biometricsDialogIcon = R.drawable.fingerprint_dialog_fp_icon;
  public static final int defaultImageId = R.drawable.credit_card;
  public static final int frozenImageId = R.drawable.card_art_frozen;
}
