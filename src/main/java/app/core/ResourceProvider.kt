package app.core

import android.graphics.drawable.Drawable

/**
 * Looks up strings, formatted text and drawables by resource id; getDrawable may return null.
 */
interface ResourceProvider {
    fun getFormattedString(id: Int, vararg formatArgs: Any?): String

    fun getFormattedCharSequence(id: Int, vararg formatArgs: Any?): CharSequence

    fun getDrawable(id: Int): Drawable?

    fun getString(id: Int): String
}
