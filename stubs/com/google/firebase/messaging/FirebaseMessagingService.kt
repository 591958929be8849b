// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (part of the firebase-messaging stand-in: pushes
// come from Firebase's backend, which is not on this machine).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Service base that receives push messages and token refreshes; both hooks do nothing by default. */
abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
