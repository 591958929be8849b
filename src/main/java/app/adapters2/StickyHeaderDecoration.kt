/*
 * Draws a copy of the header row for the section of the child at index 0 over a RecyclerView, and
 * slides that copy up when the next header row reaches its bottom edge. The copy is a view holder
 * that the adapter creates and binds outside the list. It is measured, laid out at the origin and
 * cached in currentHeader by position and view type, and the adapter and layout listeners clear
 * that cache. A touch listener installed in init repeats the same lookups to claim an ACTION_UP
 * inside the drawn header. The constructor does not add the decoration to the list.
 */
package app.adapters2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val isHeader: (position: Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Holds an adapter position and the holder bound at it. It is reused only while both the
     * position and the holder's view type still match.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // the cached header is dropped whenever the data or the layout changes
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                currentHeader = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                currentHeader = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                currentHeader = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                currentHeader = null
            }
        })
        parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                currentHeader = null
            }
        })
        parent.addOnItemTouchListener(StickyHeaderTouchListener(parent, this))
    }

    /* drawing */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child with no adapter position, such as one being removed, gives nothing to anchor the
        // header to, so this frame draws nothing.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // draw the top header, or push it up when the next header reaches it
        val topHeader = findHeaderViewAt(topChildPosition, parent) ?: return
        // The header was laid out at the origin, so its bottom equals its height, and this finds
        // the child lying across the line where the sticky header ends.
        val topChildBelow = findChildAtContactPoint(parent, topHeader.bottom) ?: return
        val topChildBelowPosition = parent.getChildAdapterPosition(topChildBelow)
        if (topChildBelowPosition == RecyclerView.NO_POSITION) {
            return
        }
        if (isHeader(topChildBelowPosition)) {
            // For example, a 48px header with the next header's top at 30 is translated by 30 - 48
            // = -18, which hides its top 18px above the list.
            drawPushedHeader(c, topHeader, topChildBelow)
        } else {
            drawViewAtTop(c, topHeader)
        }
    }

    private fun drawViewAtTop(canvas: Canvas, view: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        view.draw(canvas)
        canvas.restore()
    }

    private fun drawPushedHeader(canvas: Canvas, current: View, next: View) {
        canvas.save()
        canvas.translate(0f, (next.top - current.height).toFloat())
        current.draw(canvas)
        canvas.restore()
    }

    /* touch */
    class StickyHeaderTouchListener(
        private val recyclerView: RecyclerView,
        private val decoration: StickyHeaderDecoration,
    ) : RecyclerView.SimpleOnItemTouchListener() {
        // intercepts taps that end on the sticky header
        override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
            val topChild = recyclerView.getChildAt(0) ?: return false
            val topChildPosition = recyclerView.getChildAdapterPosition(topChild)
            if (topChildPosition == RecyclerView.NO_POSITION) {
                return false
            }
            val topHeader = decoration.findHeaderViewAt(topChildPosition, recyclerView) ?: return false
            val topChildBelow = decoration.findChildAtContactPoint(recyclerView, topHeader.bottom)
            // This matches onDrawOver: the contact line is the next header's top while it pushes,
            // and otherwise the sticky header's bottom, which is also used when no child is at
            // that point.
            val topHeaderContactY = topChildBelow?.let {
                if (decoration.isHeader(recyclerView.getChildAdapterPosition(it))) {
                    it.top
                } else {
                    topHeader.bottom
                }
            } ?: topHeader.bottom
            // Only the up event is claimed, so down and move events still reach the list. With the
            // 48px header pushed to 30, an up at y 20 is intercepted and one at y 40 is not.
            return motionEvent.y < topHeaderContactY && motionEvent.actionMasked == MotionEvent.ACTION_UP
        }
    }

    /* utility methods */
    private fun findHeaderPosition(itemPosition: Int): Int {
        var headerPosition = itemPosition
        // Steps back one position at a time. With headers at 0 and 5, item 7 checks 7, 6 and 5 and
        // returns 5. If no header is found, it returns 0 even when position 0 is not a header.
        while (!isHeader(headerPosition)) {
            if (--headerPosition < 0) {
                headerPosition = 0
                break
            }
        }
        return headerPosition;
    }

    private fun findHeaderViewAt(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        val headerPosition = findHeaderPosition(itemPosition)
        val headerType = adapter.getItemViewType(headerPosition)

        val recyclerViewHolder: RecyclerView.ViewHolder?
        if (currentHeader?.first == headerPosition && currentHeader?.second?.itemViewType == headerType) {
            recyclerViewHolder = currentHeader?.second
        } else {
            recyclerViewHolder = adapter.createViewHolder(parent, headerType)
            if (recyclerViewHolder != null) {
                parent.adapter?.bindViewHolder(recyclerViewHolder, headerPosition)
                measureAndLayout(parent, recyclerViewHolder.itemView)
                currentHeader = Pair(headerPosition, recyclerViewHolder)
            }
        }
        return recyclerViewHolder?.itemView
    }

    private fun measureAndLayout(group: ViewGroup, view: View) {
        // The width is fixed to the list's width less its padding, and the height is unspecified,
        // so the header takes its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(group.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(group.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            group.paddingLeft + group.paddingRight,
            view.layoutParams.width,
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            group.paddingTop + group.paddingBottom,
            view.layoutParams.height,
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun findChildAtContactPoint(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val rect = Rect()
            parent.getDecoratedBoundsWithMargins(child, rect)
            // The bounds include decoration insets and margins. A child matches when its top is at
            // or above the point and its bottom is below it, and the first match in child order
            // wins.
            if (rect.bottom > contactPoint && rect.top <= contactPoint) {
                return child
            }
        }
        return null
    }
}
