/*
 * Reads a font name from a view's styled attributes and applies it to a TextView, keeping the
 * view's current style.
 */
package text.font

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import locale.LocaleProvider

object FontApplier {
	fun applyFont(
		view: TextView,
		context: Context,
		attrs: AttributeSet?,
		customView: IntArray,
		fontNameAttr: Int
	) {
		val a = context.theme.obtainStyledAttributes(attrs, customView, 0, 0)
		val fontName: String?
		try {
			fontName = a.getString(fontNameAttr)
		} finally {
			a.recycle()
		}

		if (!view.isInEditMode && !TextUtils.isEmpty(fontName)) {
			try {
				val locale = LocaleProvider.getLocale(context)
				// A name containing a dot is loaded as an asset file path; any other name is
				// treated as a family name. Any exception leaves the typeface unchanged.
				val typeface = if (fontName!!.lowercase(locale).contains(".")) {
					Typeface.createFromAsset(context.assets, fontName)
				} else {
					Typeface.create(fontName, view.typeface.style)
				}
				view.setTypeface(typeface, view.typeface.style)
			} catch (e: Exception) {
			}
		}
	}
}
