/*
 * Declares the notification contract for showing a titled notification of a chat or generic type,
 * handling a received Bundle, creating a channel, reporting the channel id and whether
 * notifications are enabled, and dismissing notifications.
 */
package uk.co.alviro.creditcard.core

import android.content.Context
import android.os.Bundle

interface NotificationManagerProvider {
    fun showNotification(context: Context, title: String, body: String, type: NotificationType)
    fun onNotificationReceived(bundle: Bundle?)
    fun createNotificationChannel(context: Context)
    fun getChannelId(): String
    fun isNotificationsEnabled(): Boolean
    enum class NotificationType(val type: String) {
        Chat("type_chat"),
        Generic("type_generic"),
    }

    fun dismissNotifications(context: Context)
}
