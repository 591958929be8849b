/*
 * Saves a phone number by handing it unchanged to the applicant repository's savePhoneNumber;
 * callers get no result back.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.ApplicantRepository

class UpdatePhoneUseCase(
    private val welcomeRepository: ApplicantRepository
) {
    suspend fun updatePhone(phoneNumber: String) {
        welcomeRepository.savePhoneNumber(phoneNumber)
    }
}
