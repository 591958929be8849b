/*
 * Names the closure string ids (a title, two subtitles, a footer message and link text) and
 * saveTheApp. The private constructor stops anyone instantiating this holder.
 */
package res;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class StringRes {
  private StringRes() {}

  public static final int closureFooterMessage = R.string.closure_footer_message;
  public static final int closureLinkText = R.string.closure_link_text;
  public static final int closureSubTitle1 = R.string.closure_sub_title1;
  public static final int closureSubTitle2 = R.string.closure_sub_title2;
  public static final int closureTitle = R.string.closure_title;
  public static final int saveTheApp = R.string.save_the_app;
}
