/*
 * Both session ids and the status are required, and status must match an AuthStatus name exactly;
 * the secret, reference, save-card status and scheme may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponseData(
    val sessionId: String,
    val pspSessionId: String,
    val pspSessionSecret: String?,
    val status: AuthStatus,
    val paymentReference: String?,
    val saveCardStatus: SaveCardStatus?,
    val scheme: Scheme?,
)
