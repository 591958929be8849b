/*
 * Holds the string ids of a preview block: an intro, a named line, two bullet lines and a separate
 * bullet symbol string.
 */
package resources;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class CarbonStrings {
  private CarbonStrings() {}

  public static final int bulletSymbol = R.string.bullet_symbol;
  public static final int previewBulletFirst = R.string.preview_bullet_first;
  public static final int previewBulletSecond = R.string.preview_bullet_second;
  public static final int previewIntro = R.string.preview_intro;
  public static final int previewNamed = R.string.preview_named;
}
