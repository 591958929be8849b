/*
 * Makes a LinearLayoutManager whose item views are narrower than the list, so that in a horizontal
 * list the next item shows at the edge. Each of the three layout-params factories passes its
 * result from the base class through applyPeekWidth. Only the width changes, and only when the
 * orientation is horizontal.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselPeekingLinearLayoutManager(
    context: Context?,
    orientation: Int = HORIZONTAL,
    numOfItems: Int?,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Items are narrower than the list so the next one peeks in; a single item nearly fills it.
    private val peekScale: Float = when (numOfItems) {
        1 -> 0.98f
        else -> 0.9f
    }

    private val contentWidth: Int
        get() = width

    private fun applyPeekWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        return layoutParams.apply {
            if (orientation == HORIZONTAL) {
                // The width is the list's current width times peekScale. For a 1000 px list that
                // gives 900 px items, or 980 px when there is exactly one item. A null item count
                // falls into the 0.9 branch.
                width = (contentWidth * peekScale).toInt()
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateLayoutParams(lp))
    }
}
