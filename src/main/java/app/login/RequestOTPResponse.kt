/*
 * Result of an OTP request: whether resending is allowed, plus optional session data.
 */
package app.login

data class RequestOtpResponse(
  val canResend: Boolean,
  val sessionData: String?
)
