/*
 * Tracks each gesture from its down event. Once a move passes the touch slop more sideways than up
 * or down, the refresh layout stops intercepting for the rest of that gesture.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children (carousels, pagers),
 * so only vertical pulls start a refresh.
 */
class SmoothSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    /**
     * The device's scaled slop; smaller moves count as taps or jitter.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var horizontalDrag = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Each new gesture starts undecided from its own down point.
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag judged horizontal stays with the children until the next down.
                if (horizontalDrag) return false
                val dx = abs(event.x - startX)
                val dy = abs(event.y - startY)
                // With a slop of 16, a move of dx 30 and dy 10 counts as horizontal; dx 30 and dy
                // 40 does not and goes to the refresh logic.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true
                    return false
                }
            }
        }
        // Vertical or still-small moves go to SwipeRefreshLayout, which decides whether a pull
        // starts.
        return super.onInterceptTouchEvent(event)
    }
}
