package displaytype

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.DisplayType

/**
 * True when [bundle] carries a display type under DisplayType.EXTRA_DISPLAY_TYPE (as written by
 * DisplayType.toBundle).
 */
fun hasDisplayType(bundle: Bundle): Boolean = bundle.containsKey(DisplayType.EXTRA_DISPLAY_TYPE)

/**
 * The display type stored by DisplayType.toBundle, or null when absent or of another type.
 */
@Suppress("DEPRECATION")
fun displayType(bundle: Bundle): DisplayType? = bundle.getSerializable(DisplayType.EXTRA_DISPLAY_TYPE) as? DisplayType
