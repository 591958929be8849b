// Stand-in for Firebase Analytics (events go to Firebase's backend through Google Play services, neither of which is
// on this machine). Events are written to logcat only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.joinToString { "$it=${params.get(it)}" }.orEmpty()
        Log.d(TAG, "event $name {$values}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
