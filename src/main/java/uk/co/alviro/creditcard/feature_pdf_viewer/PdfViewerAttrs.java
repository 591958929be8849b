/*
 * Holds four literal attribute ids as compile-time constants, which callers copy in when they
 * compile.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public final class PdfViewerAttrs {
  public static final int attrFirst = 2130772005;

  public static final int attrSecond = 2130772006;

  public static final int attrThird = 2130772008;

  public static final int attrFourth = 2130772009;

  public PdfViewerAttrs() {
  }
}
