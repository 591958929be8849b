/*
 * Lets callers get an Intent to start, given a Context, without knowing its target.
 */
package uk.co.alviro.creditcard.core.utils

import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun createIntent(context: Context): Intent
}
