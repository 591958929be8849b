/*
 * Receives SMS Retriever broadcasts and hands any consent intent to a listener when the retrieval
 * status is a success. Other actions and status codes end without calling the listener.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be set before a matching broadcast arrives, or reading it throws.
     */
    lateinit var listener: SmsListener

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            // Assumes the status extra is present, since a null value makes this cast throw.
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS is handled, so timeouts and other codes reach no listener.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // The intent passed on may be null if the extra is absent.
                    listener.onConsentIntentReceived(consentIntent)
                }
            }
        }
    }

    interface SmsListener {
        fun onConsentIntentReceived(consentIntent: Intent?)
    }
}
