package uk.co.alviro.creditcard.bip;

import com.newday.pulse.R;

/** Dimension resource ids used by this package. */
public final class BipDimenResources {
  private BipDimenResources() {}

  public static final int TIP_IMAGE_RADIUS = R.dimen.tip_image_radius;
}
