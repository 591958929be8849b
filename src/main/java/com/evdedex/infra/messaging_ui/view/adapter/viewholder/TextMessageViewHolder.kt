/*
 * Shows a text message with clickable hyperlinks. It keeps the raw text and the found links, so
 * copying and the accessibility description use them. The description adds the link count,
 * timestamp and status to the displayed text.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder

import android.text.TextUtils
import android.view.View
import config.ResourceUtils
import links.Hyperlink
import links.HyperlinkParser
import movement.LinkMovementHandler
import res.Bools
import res.Colors
import res.Plurals
import res.Strings

class TextMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    private var messageText: String = ""
    private var hyperlinks: List<Hyperlink> = ArrayList()

    override fun bindMessage(text: String?, isImage: Boolean) {
        super.bindMessage(text, isImage)

        // For null text, the fields keep the values from the previous bind.
        text?.let {

            messageText = it

            // The links are kept so updateAccessibilityText can count them.
            hyperlinks = HyperlinkParser.findHyperlinks(it)

            mMessageTextView.movementMethod = LinkMovementHandler(linkClickListener)

            val spannable = HyperlinkParser.buildSpannable(it, hyperlinks, androidx.core.content.ContextCompat.getColor(mMessageTextView.context, Colors.link_color))
            mMessageTextView.text = spannable

            androidx.core.view.ViewCompat.enableAccessibleClickableSpanSupport(mMessageTextView)
        }
    }

    override fun getTextToCopy(): String {

        // When the resource flag is set, copying uses the base text; otherwise it uses the raw
        // text, without link spans.
        return if (ResourceUtils.getBoolean(Bools.use_default_copy_text))
            super.getTextToCopy()
        else
            messageText
    }

    override fun updateAccessibilityText() {
        val agent = context.getResources().getString(Strings.lp_accessibility_agent)
        // Example: two links picks the plural form for 2, with 2 filled in.
        val hyperlinksCounter = context.getResources().getQuantityString(Plurals.hyperlinks_count, hyperlinks.size, hyperlinks.size)
        val timestamp = getTimestampText()

        mMessageTextView.contentDescription = mMessageTextView.text.toString() + ", " + hyperlinksCounter + ", " + timestamp + " " + statusText
        // An empty or null nickname is shown as an empty string.
        val nick = if(TextUtils.isEmpty(mAgentNickName)) "" else mAgentNickName
        val messageText = "$agent $nick : ${mMessageTextView.text.toString()}, $hyperlinksCounter $timestamp $statusText"
        setItemAccessibilityText(messageText)
    }
}
