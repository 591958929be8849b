package uk.co.alviro.creditcard.chat.usecase

import app.adapters2.AppConfig
import app.creditcard.model.ChatAuthPayload
import uk.co.alviro.creditcard.chat.ChatEngine

/**
 * Run when the chat SDK reports an expired token: asks for a fresh auth code and, when it gets
 * one, reconnects the engine.
 */
class RefreshTokenAndReconnectUseCase(
    private val getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
    private val buildConfigInfoProvider: AppConfig
) {
    suspend fun execute(chatEngine: ChatEngine): Boolean {
        val authKey = getChatAuthCodeUseCase.getChatAuthCode(
            ChatAuthPayload(
                clientId = buildConfigInfoProvider.clientId,
                secret = buildConfigInfoProvider.country
            )
        )
        if (authKey.isEmpty()) return false
        chatEngine.initialiseEvdeDex()
        return true
    }
}
