/*
 * Sign-in reply pairing a status string with a Session, exposed as the InitialResponse data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.sessionrepository.Session

@JsonClass(generateAdapter = true)
data class SignInResponse(
  val status: String,

  override val data: Session
) : InitialResponse
