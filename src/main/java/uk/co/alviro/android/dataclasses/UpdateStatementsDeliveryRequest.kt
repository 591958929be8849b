/*
 * Body for updateStatementDeliveryPreferences, carrying one EStatementsDeliveryPreference.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatementsDeliveryRequest(
    val deliveryPreference: EStatementsDeliveryPreference,
)
