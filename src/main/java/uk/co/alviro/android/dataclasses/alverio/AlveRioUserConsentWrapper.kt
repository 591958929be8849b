package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

/**
 * Here data is decoded into AlveRioUserConsentResponse rather than left untyped.
 */
@JsonClass(generateAdapter = true)
data class AlveRioUserConsentWrapper(
    val status: String,
    override val data: AlveRioUserConsentResponse
): InitialResponse
