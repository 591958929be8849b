/*
 * Gathers string resource ids as public constants: one literal and seven read from R.string, named
 * for saved notices, share actions and error title, message and button text.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

import com.newday.pulse.R;

public final class PdfViewerStrings {
  /**
   * A literal constant, so its value is copied into callers at compile time.
   */
  public static final int stringResourceId = 2131623988;
  public static final int statementSaved = R.string.statement_saved;
  public static final int attachmentSaved = R.string.attachment_saved;
  public static final int shareStatement = R.string.share_statement;
  public static final int shareAttachment = R.string.share_attachment;
  public static final int errorTitle = R.string.error_title;
  public static final int errorMessage = R.string.error_message;
  public static final int errorButton = R.string.error_button;

  public PdfViewerStrings() {
  }
}
