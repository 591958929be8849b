/*
 * Runs a biometric prompt tied to a cipher from the key manager and turns each prompt outcome into
 * an AuthResult passed to a single callback. authenticate builds the prompt text and starts it
 * with the cipher wrapped in a CryptoObject, and cancel stops a running prompt. Error and success
 * outcomes are relaunched on the main dispatcher before the callback runs, while a rejected
 * attempt calls it directly.
 */
package uk.co.alviro.creditcard.feature_authentication.passcode

import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.auth.FingerprintKeyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringResources

class Authenticator(private val activity: FragmentActivity,
                    private val component: FingerprintKeyManager,
                    private val callback : (AuthResult) -> Unit) {
    private val handler  = Handler(Looper.getMainLooper())

    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // The system-cancel, negative-button and user-cancel codes become Cancelled; any other
            // code is passed on with its message as Error.
            if (errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback(AuthResult.Cancelled)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    callback(AuthResult.Error(errorCode, errString))
                }
            }
        }

        // A rejected attempt leaves the prompt open, so this may fire several times before success
        // or error.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback(AuthResult.Failed)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            CoroutineScope(Dispatchers.Main).launch {
                if (result.cryptoObject != null) {
                    callback(AuthResult.Success(result.cryptoObject!!))
                } else {
                    // Without a crypto object the authentication is treated as failed
                    callback(AuthResult.Failed)
                }
            }
        }
    }

    // Prompt callbacks are delivered through the main thread handler
    private val biometricPrompt = BiometricPrompt(activity, {runnable -> handler.post(runnable)}, authCallback)

    fun authenticate() {
        val resources = activity.resources
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resources.getString(StringResources.promptTitle))
            .setNegativeButtonText(resources.getString(StringResources.promptNegativeButton))
            .setConfirmationRequired(false)
            .build()
        // The cipher must go in here, since a success without a crypto object is reported as
        // Failed.
        val cipher = component.getDefaultCipher()
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    fun cancel() {
        biometricPrompt.cancelAuthentication()
    }
}
