package uk.co.alviro.creditcard.utils

import android.content.Context
import android.content.Intent
import uk.co.alviro.creditcard.core.utils.IntentProvider
import uk.co.alviro.creditcard.ui.splash.SplashActivity

/**
 * Opens the app at its start screen, e.g. when a notification is tapped.
 */
class SplashIntentProvider : IntentProvider {
    override fun createIntent(context: Context): Intent = Intent(context, SplashActivity::class.java)
}
