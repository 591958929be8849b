package app.login

/**
 * sessionData may be null, so callers must handle its absence.
 */
data class RequestOTPResponse(
  val canResend: Boolean,
  val sessionData: String?
)
