/*
 * Listens for SMS consent broadcasts while the composable is in composition and reports the
 * message text. On entry it registers an SmsBroadcastReceiver whose listener is an
 * SmsResultCallback, which launches consent intents through smsLauncher. It then starts a
 * user-consent request. The launcher's result passes through handleSmsResult and deliverSmsMessage
 * to onSmsReceived, and leaving composition unregisters the receiver.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui.composables

import android.app.Activity
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.sms.SmsBroadcastReceiver

@Composable
fun SmsBroadcastReceiverComposable(
    onSmsReceived: (String?) -> Unit,
    onBroadcastUnregisterError: (Exception) -> Unit
) {
    val context = LocalContext.current
    val smsLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        handleSmsResult(result, onSmsReceived)
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so registration happens once per entry into composition, not on each
    // recomposition; the callbacks captured are the ones from that first composition.
    DisposableEffect(Unit){
        val smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            listener = SmsResultCallback(keyboardController, smsLauncher)
        }

        // Only broadcasts from senders holding SEND_PERMISSION reach the receiver.
        context.registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(context)
            .startSmsUserConsent(null)
        onDispose {
            // Failures from unregisterReceiver are passed to onBroadcastUnregisterError instead of
            // being thrown.
            try {
                context.unregisterReceiver(smsBroadcastReceiver)
            } catch (e: Exception) {
                onBroadcastUnregisterError.invoke(e)
            }
        }
    }
}


private fun handleSmsResult(result: ActivityResult, onSmsReceived: (String?) -> Unit) =
    deliverSmsMessage(result, onSmsReceived)

private fun deliverSmsMessage(result: ActivityResult, onSmsReceived: (String?) -> Unit) {
    // A cancelled prompt or missing data delivers nothing, while an OK result without the message
    // extra still calls onSmsReceived with null.
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        onSmsReceived.invoke(message)
    }
}
