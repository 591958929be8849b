// Stand-in for Firebase Cloud Messaging's RemoteMessage (part of the firebase-messaging stand-in: pushes come from
// Firebase's backend, which is not on this machine).
package com.google.firebase.messaging

/** One received push message: its key/value data payload. */
class RemoteMessage(val data: Map<String, String>)
