/*
 * Passes the given string to AccountsRepository.removeAccount and returns that suspend call's
 * result unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AccountsRepository

class CheckStringFlagUseCase(
    private val repo: AccountsRepository
) {
    suspend fun checkStringFlag(param: String) = repo.removeAccount(param)
}
