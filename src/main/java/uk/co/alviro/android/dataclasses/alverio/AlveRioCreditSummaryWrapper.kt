/*
 * Top-level response pairing a status string with the credit summary, exposed through
 * InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioCreditSummaryWrapper(
    val status: String,
    override val data: AlveRioCreditSummaryResponse
) : InitialResponse
