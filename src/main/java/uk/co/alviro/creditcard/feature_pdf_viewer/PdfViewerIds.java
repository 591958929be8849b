/*
 * Exposes one drawable resource id, taken from R, as a public constant.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

import com.newday.pulse.R;

public final class PdfViewerIds {
  public static final int resourceId = R.drawable.ic_back_arrow;

  public PdfViewerIds() {
  }
}
