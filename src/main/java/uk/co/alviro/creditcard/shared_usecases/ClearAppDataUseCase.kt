/*
 * Clears user data through CoreRepository; the Unit parameter carries nothing and plays no part.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.CoreRepository

class ClearAppDataUseCase(
    private val appRepository: CoreRepository
) {
    fun clearAppData(param: Unit) {
        appRepository.clearUserData()
    }
}
