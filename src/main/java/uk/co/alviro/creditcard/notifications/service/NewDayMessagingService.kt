/*
 * Receives Firebase Cloud Messaging pushes and sends each message to one handler. The marketing
 * listener gets first refusal, and a message it claims is dropped when notifications are disabled.
 * Otherwise the chat session is offered the "payload" data entry; if it rejects it, a generic
 * notification is built from the "title" and "message" entries. Refreshed tokens go to the
 * marketing listener, but only while notifications are enabled.
 */
package uk.co.alviro.creditcard.notifications.service

import chat.session.ChatSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.Logger
import app.auth.PushMessageListener
import uk.co.alviro.creditcard.core.NotificationManagerProvider

class NewDayMessagingService : FirebaseMessagingService() {

    @Inject lateinit var marketingPushNotifications: PushMessageListener
    @Inject lateinit var chatProvider: ChatSession
    @Inject lateinit var notificationManager: NotificationManagerProvider

    override fun onCreate() {
        // Injection runs before super.onCreate, so the lateinit fields are set before any message
        // or token callback reads them; reading one unset throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.verbose("*** Message received ***")
        Logger.verbose("data is ${message.data}")
        // A claimed marketing message never falls through to chat or generic handling, even when
        // notifications are off and it is dropped.
        if (marketingPushNotifications.shouldHandle(message)) {
            if (marketingPushNotifications.isNotificationsEnabled()) {
                marketingPushNotifications.handleMessage(message)
            }
        } else if (chatProvider.handlePayload(message.data["payload"] as String? ?: "")) {
            chatProvider.handleRemoteMessage(applicationContext, message)
        } else {
            // Fallback path: a missing title or message entry becomes an empty string, so a
            // notification is still shown.
            notificationManager.showNotification(
                applicationContext,
                message.data["title"] as String? ?: "",
                message.data["message"] as String? ?: "",
                NotificationManagerProvider.NotificationType.Generic
            )
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.verbose("******** FCM token refreshed ***********")
        // With notifications disabled, the new token is not forwarded.
        if (marketingPushNotifications.isNotificationsEnabled()) {
            marketingPushNotifications.onTokenRefreshed(token)
        }
    }
}
