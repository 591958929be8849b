// Stand-in for the chat SDK's MessagingChatMessage (the SDK is proprietary and not on the class path).
// s() = message type, i() = timestamp.
package com.evdedex.messaging.model

class MessagingChatMessage(
    private val type: MessageType,
    private val timestamp: Long,
    message: String?,
) {
    enum class MessageType {
        CONSUMER,
        AGENT,
        SYSTEM,
        DATE_HEADER,
        LOADING,
        UNREAD_INDICATOR,
    }

    fun s(): MessageType = type

    fun i(): Long = timestamp
}
