/*
 * Holds a reply's status text and an untyped, required data payload.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioUpdateUserRegistrationWrapper(
    val status: String,
    override val data: Any
): InitialResponse
