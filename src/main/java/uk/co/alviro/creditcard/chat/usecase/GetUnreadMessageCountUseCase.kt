package uk.co.alviro.creditcard.chat.usecase

import permissions.UserPermissions
import uk.co.alviro.creditcard.chat.ChatEngine

/**
 * Counts the chat messages that arrived by push since the conversation was last shown (showing it
 * sets the count back to 0). With chat off or the engine not initialised there is nothing unread.
 */
class GetUnreadMessageCountUseCase(
    private val permissionsProvider: UserPermissions,
    private val chatEngine: ChatEngine,
    private val applicationId: ApplicationId
) {
    fun execute(currentCount: Int, newMessages: Int): Int =
        if (permissionsProvider.getIsRemoteAccessAllowed() && chatEngine.isInitialized()) {
            currentCount + newMessages
        } else {
            0
        }
}
