/*
 * Builds a three-entry header map: Authorization comes from AuthRepository, the device id from the
 * caller.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class GetWebFirstStepAuthHeadersUseCase(
    private val authRepository: AuthRepository
) {
    suspend fun getAuthHeaders(deviceId: String): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put("X-Mobile", "")
            // Suspends here; if fetchAccessToken throws, the exception propagates and no map is
            // returned.
            put("Authorization", authRepository.fetchAccessToken(true))
            put("X-MOBILE-DEVICE-ID", deviceId)
        }
}
