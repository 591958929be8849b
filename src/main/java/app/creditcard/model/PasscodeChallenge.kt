/*
 * Pairs a passcode challenge's required-index mask with its metadata.
 */
package app.creditcard.model

data class PasscodeChallenge(
    val passcodeMask: PasscodeMaskChallenge,
    val metaInfo: PasscodeMetaInfo
)
