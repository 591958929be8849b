/*
 * Declares suspending calls that read the e-statements delivery preference and update it, with the
 * update reporting its outcome as a Boolean.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest

interface StatementsPreferenceRepository {
    suspend fun getEStatementsPreference(): EStatementsDeliveryPreference
    suspend fun updateEStatementsPreference(option: UpdateStatementsDeliveryRequest): Boolean
}
