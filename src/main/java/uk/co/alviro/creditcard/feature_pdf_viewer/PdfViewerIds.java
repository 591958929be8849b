package uk.co.alviro.creditcard.feature_pdf_viewer;

/**
 * This is a compile-time constant, so callers inline it and must be recompiled after any change.
 */
public final class PdfViewerIds {
  public static final int resourceId = 2131230976;

  public PdfViewerIds() {
  }
}
