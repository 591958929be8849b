/*
 * Carries one collections payment event as seven optional strings, with the amount kept as text
 * rather than a number.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionsPaymentData(
    val eventName: String?,
    val paymentType: String?,
    val paymentSubtype: String?,
    val amount: String?,
    val collectionStatus: String?,
    val currency: String?,
    val paymentDescription: String?
)
