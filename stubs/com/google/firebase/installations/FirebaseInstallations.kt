// Stand-in for Firebase Installations (installation ids are registered with Firebase's backend, which is not on this
// machine, and the app has no Firebase project settings).
package com.google.firebase.installations

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

/**
 * Hands out one installation id per process: 22 url-safe base64 characters made from 16 random
 * bytes. Nothing is sent to a server.
 */
class FirebaseInstallations private constructor() {

    private val fid: String by lazy {
        val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING).take(22)
    }

    val id: Task<String>
        get() = Tasks.forResult(fid)

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
