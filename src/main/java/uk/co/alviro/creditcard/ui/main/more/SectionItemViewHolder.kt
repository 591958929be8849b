/*
 * Binds one menu item row and reports taps. bind stores the item in the view's tag, then sets the
 * label, an optional badge, the trailing chevron and the divider inset. The click listener, set
 * once in init, later reads that tag and posts the item to onClick.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.newday.pulse.R
import uk.co.alviro.creditcard.model.data.SectionItem

class SectionItemViewHolder(
    view: View,
    onClick: MutableLiveData<SectionItem>
) : RecyclerView.ViewHolder(view) {

    init {
        // The listener reads the tag set in bind, so a holder has to be bound before it is
        // clicked.
        itemView.setOnClickListener { handleClick(onClick, it) }
    }

    fun bind(item: SectionItem, showDivider: Boolean, showBadge: Boolean, brandName: String) {
        itemView.tag = item

        itemView.findViewById<TextView>(R.id.textview_more_menu_item).also {
            val resources = itemView.context.resources
            val label = item.getLabel(resources, brandName)
            it.text = label

            // Resource 0 leaves the start drawable empty.
            val icon = if (showBadge) R.drawable.ic_red_badge else 0
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, R.drawable.ic_chevron_arrow_right, 0)
        }

        itemView.findViewById<View>(R.id.view_divider).also {
            // A divider flagged by the adapter runs from the left edge, and the others start 16dp
            // in; at a density of 2 that is 32px.
            val startMargin = if (showDivider) 0f else 16f
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                startMargin,
                itemView.resources.displayMetrics
            )
            (it.layoutParams as ConstraintLayout.LayoutParams).also { lParams ->
                lParams.setMargins(px.toInt(), 0, 0, 0)
            }.also { lParams -> it.layoutParams = lParams }
        }
    }

    companion object {
        private fun handleClick(onClick: MutableLiveData<SectionItem>, view: View) {
            // The cast needs the SectionItem that bind stored; the focus clear comes after the
            // LiveData is set.
            onClick.value = view.tag as SectionItem
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        }
    }
}
