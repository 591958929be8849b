/*
 * Inflates a single-line menu row layout into this FrameLayout, looks up its layout, icon, title
 * and arrow views, then applies the optional text and icon attributes from XML. After that,
 * setIconImage and setText replace the icon or title directly.
 */
package uk.co.alviro.creditcard.ui.widgets.menus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import resources.Layouts
import resources.PasscodeEntryStyleables
import resources.ViewIds

class MenuItemButtonSingleLine : FrameLayout {

    private lateinit var singleLineLayout: View
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var arrowImage: ImageView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The layout must be inflated first, because the findViewById lookups below search the
        // children it adds to this view.
        View.inflate(context, Layouts.menu_item_button_single_line, this)

        singleLineLayout = findViewById(ViewIds.menu_item_layout_single)
        image = findViewById(ViewIds.menu_item_image)
        title = findViewById(ViewIds.menu_item_text)
        arrowImage = findViewById(ViewIds.menu_item_arrow)

        if(attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, PasscodeEntryStyleables.MenuItemButtonSingleLine)
            val title = ta.getString(PasscodeEntryStyleables.MenuItemButtonSingleLine_text)

            val icon = ta.getResourceId(PasscodeEntryStyleables.MenuItemButtonSingleLine_icon, 0)

            // Missing or blank text leaves the title the layout already shows.
            if(!(title.isNullOrBlank())) {
                this.title.text = title
            }

            // The attribute lookup returns the default 0 when no icon is given, so 0 keeps the
            // layout's own image.
            if(icon != 0) {
                image.setImageResource(icon)
            }

            // The styled attributes are released only after all of them have been read.
            ta.recycle()
        }
    }

    fun setIconImage(icon: Int) {
        image.setImageResource(icon)
    }

    fun setText(text: String) {
        this.title.text = text
    }
}
