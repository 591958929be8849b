/*
 * Shows the timestamp of a timed message in both the visible text and the item's content
 * description. The timer appears only for today's or yesterday's messages, unless branding hides
 * it. getTimeLeft reports how much of one day is left since the message was sent.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.view.View
import com.evdedex.infra.utils.DateUtils
import config.ResourceUtils
import chat.dateheaders.DateFormatter
import holders.BaseTimedViewHolder
import res.Bools
import java.util.concurrent.TimeUnit

class TimedMessageViewHolder(view: View) : BaseTimedViewHolder(view) {

    override fun getTimeLeft(): Long? {
        return this.getRemainingTime()
    }

    override fun refreshDescription() {
        updateTimeText()
    }

    override fun setAccessibilityText(timeText: String?) {
        itemView.contentDescription = timeText
    }

    override fun shouldDisplayTimer(): Boolean {
        val isBrandingHidden = ResourceUtils.getBoolean(Bools.hide_timer)
        val shouldDisplay = DateUtils.isToday(messageTimestamp) || DateUtils.isYesterday(messageTimestamp)
        // All three conditions must hold: the base class allows the timer, branding does not hide
        // it, and the message is from today or yesterday.
        return canShowTimer() && !isBrandingHidden && shouldDisplay
    }

    override fun updateTimeText() {
        val context = itemView.context
        val timeText = DateFormatter.getFormattedTimestamp(context, messageTimestamp)

        setTimeText(timeText)
        // The same formatted string feeds both the visible text and the content description.
        setAccessibilityText(timeText)
    }

    /**
     * @return the remaining time in milliseconds: message time plus one day minus the current time
     */
    fun getRemainingTime(): Long {
        val messageTime = this.messageTimestamp
        val currentTime = System.currentTimeMillis()
        // Example: a message sent 5 hours ago gives 24h − 5h = 19h = 68,400,000 ms. Once more than
        // a day has passed, the result is negative.
        return messageTime + oneDayMillis - currentTime
    }

    companion object {
        private val oneDayMillis = TimeUnit.DAYS.toMillis(1)
    }
}
