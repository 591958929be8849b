package app.auth

import com.google.firebase.messaging.RemoteMessage

/**
 * An interface that defines methods for handling push messages.
 */
interface PushMessageListener {

    /**
     * Returns true if the push message should be handled by the listener, false otherwise.
     *
     * @param message The incoming push message.
     * @return true if the push message should be handled by the listener, false otherwise.
     */
    fun shouldHandle(message: RemoteMessage): Boolean

    /**
     * Handles the incoming push message.
     *
     * @param message The incoming push message.
     */
    fun handleMessage(message: RemoteMessage)


    /**
     * Called when the notification token is refreshed.
     * @param token String token for notification service
     */
    fun onTokenRefreshed(token: String)


    /**
     * Called when a topic is updated.
     * @param topic String topic name
     */
    fun onTopicUpdated(topic: String)

    /**
     * Clears All Notifications
     */
    fun clearNotifications()

    /**
     * Checks if notifications are enabled or disabled
     */
    fun isNotificationsEnabled():Boolean
}
