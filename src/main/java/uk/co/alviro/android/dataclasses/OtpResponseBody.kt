/*
 * Holds two required Session values, boundToken and partBoundToken, each parsed as a Session.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.sessionrepository.Session

@JsonClass(generateAdapter = true)
data class OtpResponseBody(
    val boundToken: Session,
    val partBoundToken: Session,
)
