package uk.co.alviro.creditcard.shared_usecases

import app.auth.PushMessageListener
import uk.co.alviro.creditcard.core.repo.AccountRepository

class EnablePushNotificationsUseCase(
    private val accountRepository: AccountRepository,
    private val marketingPushNotifications: PushMessageListener
) {

    suspend fun execute(input: Boolean) {
        val details = accountRepository.getLimits(input)
        // The topic update is skipped when customerNumber2 is null. Errors from getLimits
        // propagate to the caller.
        details.customerNumber2?.let {
            marketingPushNotifications.onTopicUpdated(
                it
            )
        }
    }
}
