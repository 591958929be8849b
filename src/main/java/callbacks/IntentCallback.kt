package callbacks

import android.content.Intent

/**
 * Receives an intent the navigator has built, so the caller can launch it its own way (for
 * example through an activity-result launcher).
 */
interface IntentCallback {
    fun onIntent(intent: Intent)
}
