package uk.co.alviro.creditcard.chat.usecase

/**
 * Gives the device's push id, which the chat SDK registers for pushes.
 */
interface AppIdProvider {
    suspend fun getAppId(): String
}
