/*
 * Starts the chat sign-in chain. It builds an auth payload from app config values, exchanges it
 * for a chat auth key, and then hands that key to the account-details step, which goes on to start
 * the conversation. Any exception along the way is posted to the chat provider as an error status
 * and logged.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import app.adapters2.AppConfig
import app.creditcard.model.ChatAuthPayload
import chat.session.ChatSession
import logging.Logger
import uk.co.alviro.creditcard.chat.ChatProviderImpl
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase

class GetAuthKeyUseCase (
    private val getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
    private val buildConfigInfoProvider: AppConfig,
    private val getUserAccountDetailsUseCase: GetUserAccountDetailsUseCase
) : GetAuthKeyUseCase2 {

    override suspend fun  getAuthKey(activity: Activity, chatProvider: ChatProviderImpl) {
        try {
            val authKey = getChatAuthCodeUseCase.getChatAuthCode(
                ChatAuthPayload(
                    clientId = buildConfigInfoProvider.clientId,
                    secret = buildConfigInfoProvider.country
                )
            )

            getUserAccountDetailsUseCase.execute(activity, authKey, chatProvider)
        } catch (ex: Exception) {
            // Nothing is rethrown, so getAuthKey returns normally, and the failure shows only in
            // the provider status and the log.
            chatProvider.postChatStatus(ChatSession.ChatResult.Error(ex))
            Logger.error("EvdeDex error getting authKey: $ex")
        }
    }
}
