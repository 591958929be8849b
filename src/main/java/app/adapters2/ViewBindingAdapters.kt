/*
 * Small top-level helpers, compiled into the JVM class ViewBindingAdapters, that set a view's
 * visibility, background, text or text colour. Each helper that takes a nullable resource id
 * leaves the view untouched when that id is null.
 */
@file:JvmName("ViewBindingAdapters")

package app.adapters2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import uk.co.alviro.creditcard.core.utils.toSpanned
import uk.co.alviro.creditcard.core.utils.setVisibleOrGone

fun setInteractive(
    view: View,
    show: Boolean,
) {
    view.setVisibleOrGone(show)
}

fun setVisibleIfNotEmpty(
    view: View,
    value: String?,
) {
    // Blank strings count as empty, so "  " hides the view just like null.
    view.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun setBackgroundResourceId(
    iv: ImageView,
    drawableId: Int?,
) {
    if (drawableId != null) iv.setBackgroundResource(drawableId)
}

fun setHtmlText(
    tv: TextView,
    htmlText: String,
) {
    tv.text = htmlText.toSpanned()
}

fun setVisibleOrInvisible(
    view: View,
    visible: Boolean,
) {
    // INVISIBLE keeps the view's layout space, unlike the GONE used by setGoneIf and
    // setVisibleIfNotEmpty.
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun setTextResource(
    tv: TextView,
    stringId: Int?,
) {
    stringId?.let { tv.text = tv.context.getString(it) }
}

fun setTextColorResource(
    tv: TextView,
    stringId: Int?,
) {
    stringId?.let { tv.setTextColor(ContextCompat.getColor(tv.context, it)) }
}

fun setGoneIf(
    view: View,
    condition: Boolean,
) {
    view.visibility = if (condition) View.GONE else View.VISIBLE
}
