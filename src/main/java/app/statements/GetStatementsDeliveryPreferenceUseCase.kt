/*
 * Fetches the e-statements delivery preference straight from the repository. The Unit parameter
 * carries no data and must be called from a coroutine.
 */
package app.statements

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.core.repo.StatementsPreferenceRepository

class GetStatementsDeliveryPreferenceUseCase(private val preferenceRepository: StatementsPreferenceRepository) {
    suspend fun getStatementsDeliveryPreference(param: Unit): EStatementsDeliveryPreference =
        preferenceRepository.getEStatementsPreference()
}
