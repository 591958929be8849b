// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not on the class path).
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
