package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CoreRepository

class StoreBoundTokenWhenBioEnabledUseCase(
    private val appRepository: CoreRepository
) {
    /**
     * Records that biometric login is enabled; the Unit param is unused.
     */
    suspend fun execute(param: Unit) = appRepository.setBiometricEnabled(true)
}
