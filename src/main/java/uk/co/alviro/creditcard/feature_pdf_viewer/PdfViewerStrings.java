package uk.co.alviro.creditcard.feature_pdf_viewer;

/**
 * This is a compile-time constant, so callers inline it and must be recompiled after any change.
 */
public final class PdfViewerStrings {
  public static final int stringResourceId = 2131623988;

  public PdfViewerStrings() {
  }
}
