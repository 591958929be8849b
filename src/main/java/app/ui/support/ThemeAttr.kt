/*
 * Resolves a theme attribute to the resource id it points to.
 */
package app.ui.support

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

inline fun resolveThemeResourceId(context: Context, @AttrRes attribute: Int): Int {
    val value = TypedValue()
    // The Boolean result is ignored, so an attribute that does not resolve yields resourceId 0.
    context.theme.resolveAttribute(attribute, value, true)
    return value.resourceId
}
