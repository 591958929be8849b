/*
 * Serializable pair of nullable last-four digits for mobile and landline numbers.
 */
package app.login

data class ContactInput(
  val last4MobileNumber: String?,
  val last4LandLineNumber: String?
) : java.io.Serializable
