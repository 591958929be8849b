/*
 * Serializable passcode setup: indexes to ask for, a key, optional length.
 */
package app.login

data class PasscodeDetails(
  val passcodeIndexes: IntArray,
  val passcodeKey: String,
  val passcodeLength: Int?
) : java.io.Serializable
