/*
 * Holds the passcode length and an index key; only the key can change.
 */
package app.creditcard.model

data class PasscodeMetaInfo(
    val length: Int,
    var passcodeIndexesKey: String
)
