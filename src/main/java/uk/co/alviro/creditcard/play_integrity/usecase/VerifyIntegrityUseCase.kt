package uk.co.alviro.creditcard.play_integrity.usecase

import uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository

class VerifyIntegrityUseCase(
    private val integrityRepository: IntegrityRepository,
) {
    suspend fun execute(param: Unit) {
        try {
            integrityRepository.verifyIntegrity()
        } catch (e: Exception) {
            // Failures of the integrity check are not passed on to the caller
        }
    }
}
