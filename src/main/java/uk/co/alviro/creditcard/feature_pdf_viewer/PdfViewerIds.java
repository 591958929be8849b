package uk.co.alviro.creditcard.feature_pdf_viewer;

import com.newday.pulse.R;

/**
 * This is a compile-time constant, so callers inline it and must be recompiled after any change.
 */
public final class PdfViewerIds {
  public static final int resourceId = R.drawable.ic_back_arrow;

  public PdfViewerIds() {
  }
}
