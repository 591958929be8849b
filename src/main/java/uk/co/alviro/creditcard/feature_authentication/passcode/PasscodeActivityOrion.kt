package uk.co.alviro.creditcard.feature_authentication.passcode

import android.app.Activity
import android.content.Intent
import callbacks.IntentCallback
import javax.inject.Inject
import onboarding.OnboardingStateSource

/**
 * Passcode screen of the app in Orion (online) mode; it is drawn with the BIP theme.
 */
class PasscodeActivityOrion : PasscodeActivityBase() {

    @Inject
    lateinit var onboardingStateSource: OnboardingStateSource

    override val useBipTheme: Boolean = true

    companion object {
        /**
         * Builds the intent and hands it to the callback, which launches it for a result. forSCA
         * asks for a step-up answer instead of a plain passcode sign-in.
         */
        fun start(activity: Activity, callback: IntentCallback, forSCA: Boolean) {
            val intent = Intent(activity, PasscodeActivityOrion::class.java)
                .putExtra(EXTRA_IS_STEP_UP, forSCA)
                .putExtra(EXTRA_REQUEST_CODE, if (forSCA) 1002 else 0)
            callback.onIntent(intent)
        }
    }
}
