package uk.co.alviro.creditcard.chat.usecase

import uk.co.alviro.creditcard.core.repo.CoreRepository

class AppIdProviderImpl(private val repository: CoreRepository) : AppIdProvider {

    /**
     * Throws when the device has no push token yet; the callers log that and carry on.
     */
    override suspend fun getAppId(): String =
        repository.getDeviceToken() ?: throw IllegalStateException("No push token for chat")
}
