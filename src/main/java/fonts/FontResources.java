/*
 * Re-exports five R.font ids under camel-case names for this package. Each is an id to resolve
 * through the font resource APIs, not a Typeface.
 */
package fonts;

import com.newday.pulse.R;

/** Font resource ids used by this package. */
public final class FontResources {
  private FontResources() {}

  public static final int fallbackFont = R.font.fallback_font;
  public static final int primaryFont = R.font.primary_font;
  public static final int secondaryFont = R.font.secondary_font;
  public static final int tertiaryAlternateFont = R.font.tertiary_alternate_font;
  public static final int tertiaryFont = R.font.tertiary_font;
}
