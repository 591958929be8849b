package uk.co.alviro.creditcard.core.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs the action on the main thread once the delay has passed.
 */
fun postDelayed(action: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}
