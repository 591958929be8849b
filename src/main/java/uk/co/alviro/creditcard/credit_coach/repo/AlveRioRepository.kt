/*
 * Declares the suspend operations for user registration and consent, the coach step, the credit
 * summary and the credit view URL, plus clearCache. All members except getState and clearCache
 * carry @Throws(GraphQLException::class), so Java callers see that exception as checked.
 */
package uk.co.alviro.creditcard.credit_coach.repo

import app.model.AlveRioSummary
import app.model.AlveRioUserConsent
import uk.co.alviro.android.dataclasses.alverio.AlveRioPage
import uk.co.alviro.android.dataclasses.alverio.AlveRioUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.GraphQLException

interface AlveRioRepository {

    @Throws(GraphQLException::class)
    suspend fun registerUser(accountNumber: String): Boolean

    @Throws(GraphQLException::class)
    suspend fun unregisterUser(accountNumber: String): Boolean

    @Throws(GraphQLException::class)
    suspend fun getUserRegistration(forceUpdate: Boolean): AlveRioUserConsent

    @Throws(GraphQLException::class)
    suspend fun updateUserRegistration(consent: AlveRioUpdateUserRegistrationRequestData): Boolean

    /**
     * The return type is nested in AlveRioRepositoryImpl, so this interface depends on that
     * implementation class.
     */
    suspend fun getState(): AlveRioRepositoryImpl.CoachStep

    @Throws(GraphQLException::class)
    suspend fun getCreditSummary(forceUpdate: Boolean): AlveRioSummary

    @Throws(GraphQLException::class)
    suspend fun getCreditViewUrl(page: AlveRioPage): String

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun clearCache()
}
