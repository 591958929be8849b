package uk.co.alviro.creditcard.feature_authentication.passcode

import androidx.biometric.BiometricPrompt

/**
 * Outcome of a biometric prompt run by Authenticator.
 */
sealed class AuthResult {
    data class Success(val cryptoObject: BiometricPrompt.CryptoObject) : AuthResult()
    data class Error(val errorCode: Int, val errString: CharSequence) : AuthResult()
    object Failed : AuthResult()
    object Cancelled : AuthResult()
}
