package app.login

/**
 * One entered passcode digit: key is its 1-based position in the passcode, value the digit.
 */
data class PasscodeDigit(
  val key: Int,
  val value: Int
)
