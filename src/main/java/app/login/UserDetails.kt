/*
 * Serializable pairing of a username with that user's contact digits.
 */
package app.login

data class UserDetails(
  val username: String,
  val contact: ContactInput
) : java.io.Serializable
