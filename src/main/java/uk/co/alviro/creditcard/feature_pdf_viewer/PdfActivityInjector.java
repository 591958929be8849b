/*
 * Stores the given permissions provider straight into the activity's field, with no check, so a
 * null argument is stored as is.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

import app.permissions.AndroidPermissionsProvider;

public final class PdfActivityInjector {
  public static void injectPdfActivity(PdfActivity pdfActivity,
      AndroidPermissionsProvider androidPermissionsProvider) {
    pdfActivity.androidPermissionsProvider = androidPermissionsProvider;
  }
}
