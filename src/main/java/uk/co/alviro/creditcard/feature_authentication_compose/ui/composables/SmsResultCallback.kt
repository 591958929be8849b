/*
 * Bridges the receiver's listener to the Activity Result launcher, so a consent intent is launched
 * after the keyboard is hidden.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui.composables

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.sms.SmsBroadcastReceiver

class SmsResultCallback(
    private val keyboard: SoftwareKeyboardController?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : SmsBroadcastReceiver.SmsListener {
    // Hides the keyboard and launches the received consent intent.
    override fun onConsentIntentReceived(intent: Intent?) {
        keyboard?.hide()
        // A null intent is ignored, and the launcher's result goes back to the callback given to
        // rememberLauncherForActivityResult.
        intent?.let { launcher.launch(it) }
    }
}
