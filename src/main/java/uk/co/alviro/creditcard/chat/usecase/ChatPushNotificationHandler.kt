package uk.co.alviro.creditcard.chat.usecase

import com.google.firebase.messaging.RemoteMessage

/**
 * Tells chat pushes from other pushes and works out the unread count after one arrives.
 */
class ChatPushNotificationHandler(
    private val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase
) {
    /**
     * Chat pushes carry the SDK's payload; other pushes have none (the service passes "").
     */
    fun isChatPayload(payload: String): Boolean = payload.isNotBlank()

    fun unreadCountAfter(remoteMessage: RemoteMessage, currentCount: Int): Int =
        getUnreadMessageCountUseCase.execute(currentCount, 1)
}
