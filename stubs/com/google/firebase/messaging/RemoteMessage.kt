// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not on the class path).
package com.google.firebase.messaging

/** One received push message: its sender, message id and key/value data payload. */
class RemoteMessage(
    val data: Map<String, String>,
    val from: String? = null,
    val messageId: String? = null,
)
