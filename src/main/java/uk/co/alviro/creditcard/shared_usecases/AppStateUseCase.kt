/*
 * Wraps CoreRepository: isAppReady reads isIdle, and each suspend setter passes its Boolean
 * unchanged to setDeveloperMode or setRememberMe respectively.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CoreRepository

class AppStateUseCase(
    private val appRepository: CoreRepository
) {
    fun isAppReady() = appRepository.isIdle

    suspend fun setAnimationEnabled(animated: Boolean) {
        appRepository.setDeveloperMode(animated)
    }

    suspend fun setScrolled(scrolled: Boolean) {
        appRepository.setRememberMe(scrolled)
    }
}
