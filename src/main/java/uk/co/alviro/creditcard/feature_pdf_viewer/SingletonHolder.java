package uk.co.alviro.creditcard.feature_pdf_viewer;

import com.newday.pulse.R;

/**
 * The items of PdfActivity's toolbar menu: save and share.
 */
public final class SingletonHolder {
  public static final int attrThird = R.id.action_save_pdf;

  public static final int attrFourth = R.id.action_share_pdf;
}
