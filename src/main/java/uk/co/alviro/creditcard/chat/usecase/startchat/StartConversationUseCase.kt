/*
 * Opens a chat conversation by starting the engine's chat with the key and account details,
 * dismissing pending notifications, then posting a Success status to the provider. The Success
 * carries a callback, and the provider's reset (status back to loading, unread count zero) and
 * push registration for the key and app package run only when whoever consumes that status invokes
 * it.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import app.model.AccountDetailsModel
import android.app.Activity
import android.content.Context
import app.adapters2.AppConfig
import chat.session.ChatSession
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.core.NotificationManagerProvider

class StartConversationUseCase(
    private val chatEngine: ChatEngine,
    private val notificationManagerProvider: NotificationManagerProvider,
    private val registerForPushUseCase: RegisterForPushUseCase,
    private val buildConfigInfoProvider: AppConfig
) : StartConversation {

    private fun initNotifications(context: Context) {
        notificationManagerProvider.dismissNotifications(context.applicationContext)
    }

    private fun ChatProviderImpl.resetChatState() {
        // The status returns to loading and the unread count to zero. Posted, because the chat is
        // shown from a background coroutine.
        statusUpdates.postValue(ChatSession.ChatResult.Loading(false))
        unreadCount.postValue(0)
    }

    override fun start(
        activity: Activity,
        authKey: String,
        accountDetails: AccountDetailsModel,
        chatProvider: ChatProviderImpl
    ) {
        // Runs before notifications are cleared and the status is posted, so if startChat throws,
        // no Success is ever posted.
        chatEngine.startChat(activity, authKey, accountDetails)
        initNotifications(activity)
        // Read here so the Success lambda captures the package name string and not the activity
        // itself.
        val applicationId = activity.packageName
        chatProvider.postChatStatus(
            ChatSession.ChatResult.Success {
                // with(chatProvider) supplies the receiver for the private extension; the reset
                // happens before push registration.
                with(chatProvider) { resetChatState() }
                registerForPushUseCase.register(authKey, applicationId)
            }
        )
    }
}
