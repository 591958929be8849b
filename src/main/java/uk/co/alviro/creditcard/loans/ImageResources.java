package uk.co.alviro.creditcard.loans;

import com.newday.pulse.R;

/** Drawable resource ids used by this package. */
public final class ImageResources {
  private ImageResources() {}

  public static final int personalLoanImage = R.drawable.personal_loan_image;
}
