// Stand-in for Firebase Crashlytics (reports go to Firebase's backend, which is not on this machine). Nothing is
// uploaded: breadcrumbs, custom keys and non-fatal exceptions are written to logcat.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    private val customKeys = ConcurrentHashMap<String, String>()

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCustomKey(key: String, value: Boolean) = setCustomKey(key, value.toString())

    fun setCustomKey(key: String, value: Int) = setCustomKey(key, value.toString())

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal, keys=$customKeys", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
