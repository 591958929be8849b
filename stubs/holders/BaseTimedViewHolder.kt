// Stand-in for the chat SDK's timed message view holder base (renamed package holders; the SDK is proprietary and
// not on the class path). While the row is attached and shouldDisplayTimer() holds, its time text is refreshed
// every minute, or when getTimeLeft() runs out if that is sooner.
package holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class BaseTimedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Time of the message shown in this row, in epoch milliseconds; no message is bound here, so it stays 0. */
    val messageTimestamp: Long = 0L

    /** The view the time text is written to; the stand-in has no row layout to provide one. */
    private val timeTextView: TextView? = null

    private val refresh = Runnable { onTimerTick() }

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = scheduleRefresh()
            override fun onViewDetachedFromWindow(v: View) {
                v.removeCallbacks(refresh)
            }
        })
    }

    abstract fun getTimeLeft(): Long?

    abstract fun refreshDescription()

    abstract fun shouldDisplayTimer(): Boolean

    abstract fun updateTimeText()

    open fun setAccessibilityText(timeText: String?) {
        itemView.contentDescription = timeText
    }

    /** The timer needs somewhere to show its text. */
    fun canShowTimer(): Boolean = timeTextView != null

    fun setTimeText(text: String?) {
        timeTextView?.text = text
    }

    private fun onTimerTick() {
        refreshDescription()
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        itemView.removeCallbacks(refresh)
        if (!shouldDisplayTimer()) return
        val timeLeft = getTimeLeft()
        val delay = if (timeLeft != null && timeLeft in 1 until MINUTE_MILLIS) timeLeft else MINUTE_MILLIS
        itemView.postDelayed(refresh, delay)
    }

    private companion object {
        const val MINUTE_MILLIS = 60_000L
    }
}
