/*
 * Menu row that inflates its own layout, fills title, description, icon and optional new and info
 * markers from XML attributes, and builds one spoken description for the whole row. Clicks and
 * enabled state are applied to the inner layout view rather than the outer frame, so
 * setOnClickListener and setEnabled keep that view's clickability in step with isEnabled.
 */
package uk.co.alviro.creditcard.core.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import presentation.ColorRes
import presentation.IdRes
import presentation.LayoutRes
import presentation.StyleableRes

class MenuItemButtonDoubleLine(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Read once at construction; setEnabled switches the title between black and this color.
     */
    private val disabledColor = context.getColor(ColorRes.disabled_text)
    private lateinit var layout: View
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var newLabel: TextView
    private lateinit var info: ImageView
    private lateinit var arrow: ImageView

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Inflated into this frame, so the child views must be found before anything else touches
        // the lateinit fields.
        inflate(context, LayoutRes.view_menu_item_button_double_line, this)
        layout = findViewById(IdRes.menu_item_layout_double)
        image = findViewById(IdRes.menu_item_image)
        title = findViewById(IdRes.menu_item_text)
        description = findViewById(IdRes.menu_item_desc)
        newLabel = findViewById(IdRes.menu_item_new_label)
        info = findViewById(IdRes.menu_item_info)
        arrow = findViewById(IdRes.menu_item_arrow)

        attrs?.also {
            val typedArray = context.obtainStyledAttributes(
                it,
                StyleableRes.MenuItemButtonDoubleLine,
            )
            val titleText = typedArray.getString(StyleableRes.MenuItemButtonDoubleLine_title)
            val descText = typedArray.getString(StyleableRes.MenuItemButtonDoubleLine_description)
            // This local shadows the image field, which is why the icon view below is reached
            // through this.image; 0 means no icon attribute.
            val image = typedArray.getResourceId(StyleableRes.MenuItemButtonDoubleLine_icon, 0)
            val showNew = typedArray.getBoolean(StyleableRes.MenuItemButtonDoubleLine_showNewLabel, false)
            val showInfo = typedArray.getBoolean(StyleableRes.MenuItemButtonDoubleLine_showInfo, false)
            val hideIcon = typedArray.getBoolean(StyleableRes.MenuItemButtonDoubleLine_hideIcon, false)

            if (image != 0) setIconImage(image)

            // Accessibility label built up below. Example: title Cards and description Manage give
            // "Cards, Manage, button"; with both blank it is just "button".
            var description = ""
            if (!titleText.isNullOrBlank()) {
                setTitle(titleText)
                description = "$titleText, "
            }

            if (!descText.isNullOrBlank()) {
                setDescription(descText)
                description += "$descText, "
            }

            // The new label is only hidden here; when showNew is true its visibility is left as
            // the layout defines it.
            if (!showNew) {
                newLabel.visibility = View.GONE
            }

            if (!showInfo) {
                info.visibility = View.GONE
            } else {
                info.contentDescription = "$titleText info"
            }

            if (hideIcon) {
                this.image.visibility = View.GONE
            }

            description += "button"
            layout.contentDescription = description

            // Recycled only after every value has been read, since a TypedArray must not be used
            // after recycle.
            typedArray.recycle()
        }
    }

    fun setInfoClickListener(listener: OnClickListener) {
        info.setOnClickListener(listener)
    }

    fun setDescription(text: String) {
        description.text = text
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        layout.isClickable = isEnabled
        title.setTextColor(
            if (isEnabled) {
                Color.BLACK
            } else {
                disabledColor
            },
        )
        // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift when
        // toggled.
        arrow.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    fun setIconImage(@DrawableRes iconResId: Int) {
        image.setImageResource(iconResId)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        layout.setOnClickListener(listener)
        // Setting a click listener makes a view clickable, so this reapplies the enabled state to
        // keep a disabled row unclickable.
        layout.isClickable = isEnabled
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
