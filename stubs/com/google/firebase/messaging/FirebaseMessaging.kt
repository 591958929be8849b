// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not on the class path).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Answers as a device that is not registered with Google Play services would: no messaging token
 * can be issued, so [token] fails with SERVICE_NOT_AVAILABLE.
 */
class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
