/*
 * Stores the welcome status flag by passing it unchanged to the applicant repository's setStatus,
 * returning nothing.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class UpdateWelcomeStatusUseCase(
    private val welcomeRepository: ApplicantRepository
) {
    suspend fun updateWelcomeStatus(status: Boolean) {
        welcomeRepository.setStatus(status)
    }
}
