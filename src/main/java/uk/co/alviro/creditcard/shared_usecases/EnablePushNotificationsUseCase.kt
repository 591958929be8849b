package uk.co.alviro.creditcard.shared_usecases

import app.auth.PushMessageListener
import uk.co.alviro.creditcard.core.repo.CreditCardRepository

class EnablePushNotificationsUseCase(
    private val accountRepository: CreditCardRepository,
    private val marketingPushNotifications: PushMessageListener
) {

    suspend fun execute(input: Boolean) {
        val details = accountRepository.getLimits(input)
        // The topic update is skipped when customerNumber is null. Errors from getLimits
        // propagate to the caller.
        details.customerNumber?.let {
            marketingPushNotifications.onTopicUpdated(
                it
            )
        }
    }
}
