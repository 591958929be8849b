package app.usecases

import app.model.InterstitialNotification
import uk.co.alviro.creditcard.core.repo.AccountsRepository

/**
 * The interstitial notification to show after login (REST notification?interstitial=true), or
 * null when there is none. The repository names this call fetchAccountSummary.
 */
class GetInterstitialNotificationUseCase(
    private val repository: AccountsRepository
) {
    suspend fun execute(param: Unit): InterstitialNotification? = repository.fetchAccountSummary()
}
