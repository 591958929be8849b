// Stand-in for the chat SDK's message row base (the SDK is proprietary and not on the class path). The row's
// text view is the item view itself when that is a TextView (the stand-in has no SDK layouts). No SDK adapter binds
// rows here, so the agent nick name, status text, timestamp and link listener keep their defaults.
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import movement.LinkMovementHandler

abstract class BaseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context get() = itemView.context

    protected val mMessageTextView: TextView = itemView as? TextView ?: TextView(itemView.context)

    val linkClickListener: LinkMovementHandler.LinkClickListener? = null

    val mAgentNickName: String? = null

    val statusText: String = ""

    private val timestamp: Long = 0L

    open fun bindMessage(text: String?, isImage: Boolean) {
        mMessageTextView.text = text
        updateAccessibilityText()
    }

    open fun getTextToCopy(): String = mMessageTextView.text.toString()

    open fun updateAccessibilityText() {
        setItemAccessibilityText(mMessageTextView.text.toString())
    }

    protected fun getTimestampText(): String =
        DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_TIME)

    protected fun setItemAccessibilityText(text: String) {
        itemView.contentDescription = text
    }
}
