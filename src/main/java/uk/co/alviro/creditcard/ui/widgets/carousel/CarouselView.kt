/*
 * Turns a RecyclerView into a horizontal, paged carousel with dot indicators. The constructor
 * reads the indicator and track colours from styled attributes. It also installs a scroll listener
 * that reports the settled item to an optional OnItemScrolledListener. bindAdapter must be called
 * to set the adapter, the peeking layout manager, the decoration and a PagerSnapHelper. The scroll
 * listener casts layoutManager to LinearLayoutManager, so scrolling before bindAdapter has set one
 * would fail.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import decoration.DotIndicatorDecoration
import resources.ColorIds
import resources.PasscodeEntryStyleables

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {


    /**
     * onItemSelected has an empty default body, so an implementation only has to provide
     * onScrollIdle.
     */
    interface OnItemScrolledListener {
        fun onItemSelected(position: Int) {}

        fun onScrollIdle()
    }

    private var onItemScrolledListener: OnItemScrolledListener? = null
    /**
     * Starts at -1 so that the first settled position, 0 included, is reported as a selection.
     */
    private var currentPosition: Int = -1

    private val indicatorColor: Int
    private val trackColor: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            PasscodeEntryStyleables.carouselView,
            0,
            0,
        )

        // These are the fallbacks. The theme values replace them only if reading the attributes
        // succeeds; any exception keeps the fallbacks.
        var indicatorColorIndex = context.getColor(ColorIds.carouselIndicator)
        var trackColorIndex = Color.parseColor("#33808080")
        try {
            indicatorColorIndex =
                typedArray.getColor(PasscodeEntryStyleables.carouselViewIndicatorColor, indicatorColorIndex)

            trackColorIndex =
                typedArray.getColor(PasscodeEntryStyleables.carouselViewTrackColor, trackColorIndex)
        } catch (e: Exception) {
            // keep the default colours
        } finally {
            // The vals are assigned in finally so that they are set on both the success and the
            // exception path, and the TypedArray is recycled exactly once.
            indicatorColor = indicatorColorIndex
            trackColor = trackColorIndex
            typedArray.recycle()
        }

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    val firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // If no item is completely visible, findFirstCompletelyVisibleItemPosition
                    // returns -1. onScrollIdle fires only when the settled item is past the first
                    // one, so settling on item 0 or on -1 does not trigger it.
                    if (firstVisibleItemPosition > 0) {
                        onItemScrolledListener?.onScrollIdle()
                    }
                    // Only a change of position is reported. Settling twice on the same item calls
                    // onItemSelected once, and a -1 result is reported if the previous position
                    // was a real one.
                    if (firstVisibleItemPosition != currentPosition) {
                        currentPosition = firstVisibleItemPosition
                        onItemScrolledListener?.onItemSelected(firstVisibleItemPosition)
                    }
                }
            }
        })
    }

    fun bindAdapter(adapterToBind: Adapter<ViewHolder>) {
        adapter = adapterToBind
        // The adapter is assigned first so that its item count is known when the peek scale is
        // chosen. The scale is fixed at bind time, so a later change in item count does not resize
        // the items until bindAdapter runs again.
        layoutManager = CarouselPeekingLinearLayoutManager(
            context = context,
            orientation = HORIZONTAL,
            numOfItems = adapter?.itemCount,
        )
        // The guard keeps repeated binds from stacking a second dot decoration. It also skips the
        // dots if any other decoration was added first.
        if (itemDecorationCount == 0) {
            addItemDecoration(DotIndicatorDecoration(indicatorColor, trackColor))
        }
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set. Clearing it
        // here lets bindAdapter run more than once.
        onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(this)
    }

    fun scheduleAutoScroll(duration: Int = 500, delay: Long = 0L) {
        if ((adapter?.itemCount ?: 0) > 1) {
            postDelayed({
                // Moves 40% of the measured width; a 1000 px view is scrolled 400 px. The
                // PagerSnapHelper attached in bindAdapter then settles on an item once the scroll
                // goes idle. Nothing happens with zero or one item, or with no adapter.
                val dx = (measuredWidth * 0.4).toInt()
                smoothScrollBy(dx, 0, AccelerateInterpolator(), duration)
            }, delay)
        }
    }

    /**
     * Always reports false for both directions, so the carousel never scrolls vertically.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    fun setOnItemScrolledListener(onItemScrolledListener: OnItemScrolledListener) {
        this.onItemScrolledListener = onItemScrolledListener
    }
}
