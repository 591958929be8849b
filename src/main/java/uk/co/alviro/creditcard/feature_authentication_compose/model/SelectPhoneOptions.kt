package uk.co.alviro.creditcard.feature_authentication_compose.model

/**
 * The phone an OTP is sent to. NONE means no phone has been chosen yet.
 */
enum class SelectPhoneOptions {
    MOBILE,
    LANDLINE,
    NONE
}
