package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import resources.Layouts
import resources.PasscodeEntryStyleables
import resources.ViewIds

/**
 * The single-line menu row of MenuItemButtonSingleLine without its leading icon: a text and the
 * arrow. The text comes from the same text attribute.
 */
class MenuItemButtonSingleLineNoIcon(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val title: TextView

    init {
        View.inflate(context, Layouts.menu_item_button_single_line, this)
        findViewById<ImageView>(ViewIds.menu_item_image).visibility = View.GONE
        title = findViewById(ViewIds.menu_item_text)

        val ta = context.obtainStyledAttributes(attrs, PasscodeEntryStyleables.MenuItemButtonSingleLine)
        val text = ta.getString(PasscodeEntryStyleables.MenuItemButtonSingleLine_text)
        // A missing or blank text attribute leaves the layout's own text in place.
        if (!text.isNullOrBlank()) {
            title.text = text
        }
        ta.recycle()
    }

    fun setText(text: String) {
        title.text = text
    }
}
