// Stand-in for the chat SDK's FullMessageRow (the SDK is proprietary and not on the class path): one row of the
// conversation list. a(timestamp, text) makes a date header row.
package com.evdedex.messaging.model

class FullMessageRow(val messagingChatMessage: MessagingChatMessage) {

    companion object {
        @JvmStatic
        fun a(timestamp: Long, text: String): FullMessageRow =
            FullMessageRow(MessagingChatMessage(MessagingChatMessage.MessageType.DATE_HEADER, timestamp, text))
    }
}
