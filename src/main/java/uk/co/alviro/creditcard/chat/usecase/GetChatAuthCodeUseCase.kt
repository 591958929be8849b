/*
 * Passes a chat auth payload to the auth repository and returns the token string it fetches,
 * unchanged; RefreshTokenAndReconnectUseCase calls it.
 */
package uk.co.alviro.creditcard.chat.usecase

import app.creditcard.model.ChatAuthPayload
import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetChatAuthCodeUseCase(private val repository: AuthRepository) {

    suspend fun getChatAuthCode(chatAuthPayload: ChatAuthPayload): String =
        repository.fetchChatAuthToken(chatAuthPayload)
}
