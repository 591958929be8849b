/*
 * Item decoration that reserves a strip under every item and draws a row of dots over the list,
 * one per adapter item. getItemOffsets adds the strip height to each item's bottom. onDrawOver
 * centres the row in that strip and colours the dot at the first fully visible position.
 */
package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per item, centred under a horizontal list: the current item's dot in
 * indicatorColor and the others in trackColor. Each item gets room for the dots below it.
 */
class DotIndicatorDecoration(
    @ColorInt private val indicatorColor: Int,
    @ColorInt private val trackColor: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the system display density; for example, 2.0 gives a radius of 8px, spacing of 16px and
     * a strip of 48px.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val dotRadius = 4 * density
    private val dotSpacing = 8 * density
    private val indicatorHeight = 24 * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight.toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // No dots are drawn for zero or one item, though the strip is still reserved under each
        // item.
        if (itemCount <= 1) return

        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        // Falls back to the first partly visible item. If none is visible, the value stays
        // NO_POSITION and every dot takes trackColor.
        var current = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (current == RecyclerView.NO_POSITION) {
            current = layoutManager.findFirstVisibleItemPosition()
        }

        // With 3 items at density 2.0, the width is 3*16 + 2*16 = 80px. In a 400px list the first
        // centre is (400-80)/2+8 = 168, then 200 and 232.
        val totalWidth = itemCount * 2 * dotRadius + (itemCount - 1) * dotSpacing
        var x = (parent.width - totalWidth) / 2f + dotRadius
        val y = parent.height - indicatorHeight / 2f
        for (index in 0 until itemCount) {
            paint.color = if (index == current) indicatorColor else trackColor
            canvas.drawCircle(x, y, dotRadius, paint)
            x += 2 * dotRadius + dotSpacing
        }
    }
}
