/*
 * Holds one literal style resource id as a compile-time constant.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public final class PdfViewerStyles {
  public static final int styleResourceId = 2131755013;

  public PdfViewerStyles() {
  }
}
