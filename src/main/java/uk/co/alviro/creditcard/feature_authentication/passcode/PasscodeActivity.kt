package uk.co.alviro.creditcard.feature_authentication.passcode

import android.app.Activity
import android.content.Intent
import callbacks.IntentCallback

/**
 * Passcode screen of the app when it is not in Orion (online) mode.
 */
class PasscodeActivity : PasscodeActivityBase() {

    override val useBipTheme: Boolean = false

    companion object {
        /**
         * Builds the intent and hands it to the callback, which launches it for a result. forSCA
         * asks for a step-up answer instead of a plain passcode sign-in.
         */
        fun start(activity: Activity, callback: IntentCallback, forSCA: Boolean) {
            val intent = Intent(activity, PasscodeActivity::class.java)
                .putExtra(EXTRA_IS_STEP_UP, forSCA)
                .putExtra(EXTRA_REQUEST_CODE, if (forSCA) 1002 else 0)
            callback.onIntent(intent)
        }

        /** Same as above for callers that launch the intent from a lambda. */
        fun start(activity: Activity, launch: (Intent) -> Unit, forSCA: Boolean) {
            start(activity, object : IntentCallback {
                override fun onIntent(intent: Intent) = launch(intent)
            }, forSCA)
        }
    }
}
