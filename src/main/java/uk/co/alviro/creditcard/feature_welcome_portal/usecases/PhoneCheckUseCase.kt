/*
 * Answers a registration check by passing the given string unchanged to the repository's
 * isEmailRegistered and returning its result.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class PhoneCheckUseCase(
    private val welcomeRepository: ApplicantRepository
) {
    suspend fun execute(phoneNumber: String): Boolean {
        return welcomeRepository.isEmailRegistered(phoneNumber)
    }
}
