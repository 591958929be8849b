/*
 * Returns the list of BannerNotification that AccountsRepository.getAccounts yields for the
 * Boolean flag, with no filtering or mapping.
 */
package uk.co.alviro.creditcard.shared_usecases

import app.model.BannerNotification
import uk.co.alviro.creditcard.core.repo.AccountsRepository

class GetTransactionsUseCase(
    private val repo: AccountsRepository
) {
    suspend fun getTransactions(param: Boolean): List<BannerNotification> {
        return repo.getAccounts(param)
    }
}
