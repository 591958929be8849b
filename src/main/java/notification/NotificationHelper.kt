/*
 * Posts app notifications on a general channel or a chat channel, and keeps the extras of a tapped
 * push notification until they are read. Every notification uses the same id, so a new one
 * replaces the previous one and dismissNotifications removes it. Tapping opens the intent from
 * IntentProvider, tagged with the push flag and the notification type. onNotificationReceived
 * stores those extras, isNotificationsEnabled reports whether any are waiting, and getChannelId
 * hands back the stored type once. createNotificationChannel has to run before showNotification on
 * Android versions that require channels, or the notification is not shown.
 */
package notification

import app.adapters2.AppConfig
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import res.NotificationIcons
import res.NotificationStringIds
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.NotificationManagerProvider.NotificationType
import uk.co.alviro.creditcard.core.utils.IntentProvider

class NotificationHelper(
    private val buildConfigInfoProvider: AppConfig,
    private val utilityInterface: IntentProvider
) : NotificationManagerProvider {

    private val pendingExtras: Bundle = Bundle()

    private fun postNotification(context: Context, notification: Notification) {
        getNotificationManager(context).notify(NOTIFICATION_ID, notification)
    }

    private fun getNotificationManager(ctx: Context): NotificationManager {
        return ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun buildContentIntent(ctx: Context, notificationType: String): PendingIntent {
        val contentIntent: Intent = utilityInterface.createIntent(ctx)
            .putExtra(PUSH_NOTIFICATION_EXTRA, true)
            .putExtra(NOTIFICATION_TYPE_EXTRA, notificationType)

        // Every call uses request code 0, so FLAG_CANCEL_CURRENT cancels the earlier PendingIntent
        // and only the newest type extra is delivered. FLAG_IMMUTABLE supplies the mutability flag
        // that newer Android targets require.
        return PendingIntent.getActivity(
            ctx, 0, contentIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun showNotification(
        ctx: Context,
        title: String,
        message: String,
        notificationType: NotificationType
    ) {
        // The chat type gets the chat channel, and every other type falls back to the general
        // channel.
        val channelTextId: Int = if (notificationType == NotificationType.Chat) {
            NotificationStringIds.chat_channel_id
        } else {
            NotificationStringIds.general_channel_id
        }

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(ctx, ctx.getString(channelTextId)).apply {
            setContentIntent(buildContentIntent(ctx, notificationType.type))
            // A blank title such as "  " falls back to the configured base URL.
            setContentTitle(title.ifBlank { buildConfigInfoProvider.baseUrl })

            setAutoCancel(true)
            setSmallIcon(NotificationIcons.ic_notification)

            if (notificationType == NotificationType.Chat) {
                // "msg" is the platform's message category value, so only chat notifications are
                // marked as messages.
                setCategory("msg")
            }

            if (message.isNotBlank())
                setContentText(message)
        }

        postNotification(ctx, builder.build())
    }

    override fun dismissNotifications(ctx: Context) {
        getNotificationManager(ctx).cancel(NOTIFICATION_ID)
    }

    override fun isNotificationsEnabled(): Boolean {
        // Returns true from the moment a flagged bundle is stored until getChannelId clears it.
        return !pendingExtras.isEmpty
    }

    override fun getChannelId(): String {
        // If no extras are stored, or on a second call, this returns an empty string, because the
        // first call clears everything.
        return (pendingExtras.getString(NOTIFICATION_TYPE_EXTRA) ?: "")
            .also { pendingExtras.clear() }
    }

    override fun onNotificationReceived(bundle: Bundle?) {
        // Only bundles flagged as push notifications are kept. putAll merges, so a later bundle
        // overwrites the matching keys of an earlier unread one.
        if (bundle != null && bundle.getBoolean(PUSH_NOTIFICATION_EXTRA)) {
            pendingExtras.putAll(bundle)
        }

    }

    override fun createNotificationChannel(context: Context) {
        val nm: NotificationManager = getNotificationManager(context)

        // The ids used here are the same strings that showNotification resolves. The chat channel
        // gets high importance and the general channel default importance.
        val upcomingChannel = NotificationChannel(
            context.getString(NotificationStringIds.general_channel_id),
            context.getString(NotificationStringIds.general_channel_name),
            android.app.NotificationManager.IMPORTANCE_DEFAULT
        )

        val chatChannel = NotificationChannel(
            context.getString(NotificationStringIds.chat_channel_id),
            context.getString(NotificationStringIds.chat_channel_name),
            android.app.NotificationManager.IMPORTANCE_HIGH
        )

        nm.createNotificationChannel(upcomingChannel)
        nm.createNotificationChannel(chatChannel)

    }

    companion object {
        private const val NOTIFICATION_ID = 143434342
        private const val PUSH_NOTIFICATION_EXTRA = "push_notification"
        private const val NOTIFICATION_TYPE_EXTRA = "notification_type"
    }
}
