/*
 * Sends the delivery preference update to the repository and returns its Boolean result unchanged.
 * It suspends, so it runs inside a coroutine.
 */
package app.statements

import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository

class UpdateStatementsDeliveryPreferenceUseCase(private val preferenceRepository: StatementsPreferenceRepository) {
    suspend fun updateStatementsDeliveryPreference(param: UpdateStatementsDeliveryRequest): Boolean =
        preferenceRepository.updateEStatementsPreference(param)
}
