/*
 * Loads the user's account and picks a start path. With an active campaign it starts the
 * conversation directly; otherwise it goes through the engagement step first. Failures while
 * loading or starting are posted to the chat provider as an error and logged, not rethrown.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import chat.session.ChatSession
import logging.Logger
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase

// Fetch the account data required for starting chat. If user is already authenticated we don't need to do an engagement check
class GetUserAccountDetailsUseCase (
    private val chatEngine: ChatEngine,
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val getEngagementUseCase: SuspendingStartConversation,
    private val startConversationUseCase: StartConversation
) {

    suspend fun execute(activity: Activity, authKey: String, chatProvider: ChatProviderImpl) {

        try {
            val account = getAccountDetailsUseCase.getAccount(false)
            // The campaign check runs only after the account has loaded, so a failed load never
            // reaches either start path.
            if(chatEngine.hasActiveCampaign()) {
                startConversationUseCase.start(activity, authKey, account, chatProvider)
            } else {
                getEngagementUseCase.start(activity, authKey, account, chatProvider)
            }
        } catch (ex: Exception) {
            chatProvider.postChatStatus(ChatSession.ChatResult.Error(ex))
            Logger.error("Error getting user account details: $ex")
        }
    }
}
