/*
 * Builds the headers for authenticated web requests. The token from AuthRepository is the
 * Authorization value as it is, and the device id is passed in. Token errors propagate to the
 * caller.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetWebAuthHeadersUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(deviceId: String): Map<String, String> {
        val authToken: String = authRepository.fetchAccessToken(false)
        return mapOf(
            "X-Mobile" to "",
            "Authorization" to authToken,
            "X-MOBILE-DEVICE-ID" to deviceId
        )
    }
}
