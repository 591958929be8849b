package uk.co.alviro.creditcard.bip;

import com.newday.pulse.R;

/** Colour resource ids used by this package. */
public final class BipColorResources {
  private BipColorResources() {}

  public static final int TIP_IMAGE_BACKGROUND = R.color.tip_image_background;
}
