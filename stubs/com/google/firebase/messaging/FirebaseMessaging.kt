// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is served, but the messaging token
// comes from Firebase's backend through Google Play services, neither of which is on this machine, and the app has no
// Firebase project settings).
package com.google.firebase.messaging

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import java.security.SecureRandom

/**
 * Answers as a device with Google Play services would: one messaging token per installation, made of the
 * installation id and random characters, issued locally (no Firebase server is reached).
 */
class FirebaseMessaging private constructor() {

    private val issued: String by lazy {
        val bytes = ByteArray(48).also { SecureRandom().nextBytes(it) }
        FirebaseInstallations.getInstance().id.result + ":APA91b" +
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    val token: Task<String>
        get() = Tasks.forResult(issued)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
