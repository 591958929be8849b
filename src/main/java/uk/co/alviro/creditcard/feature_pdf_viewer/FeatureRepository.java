package uk.co.alviro.creditcard.feature_pdf_viewer;

import com.newday.pulse.R;

/**
 * The menu that PdfActivity inflates into its toolbar.
 */
public final class FeatureRepository {
  public static final int attrSecond = R.menu.menu_pdf_viewer;
}
