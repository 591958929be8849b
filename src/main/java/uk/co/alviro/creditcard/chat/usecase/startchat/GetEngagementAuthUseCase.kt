/*
 * Gates the conversation start on an engagement check. If the chat engine finds an authenticated
 * engagement for the account, it passes the same arguments to the start-conversation step;
 * otherwise it posts an error status to the chat provider.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import app.model.AccountDetailsModel
import chat.session.ChatSession
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl

class GetEngagementAuthUseCase (
    private val chatEngine: ChatEngine,
    private val startConversationUseCase: StartConversation
) : SuspendingStartConversation {

    override suspend fun start(activity: Activity, authKey: String, accountDetails: AccountDetailsModel, chatProvider: ChatProviderImpl) {
        if (chatEngine.findEngagementAuthenticated(accountDetails)) {
            startConversationUseCase.start(activity, authKey, accountDetails, chatProvider)
        } else {
            chatProvider.postChatStatus(ChatSession.ChatResult.Error(Exception()))
        }
    }
}
