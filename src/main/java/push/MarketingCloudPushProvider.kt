/*
 * Passes Firebase messages that the Marketing Cloud SDK recognises as its own on to that SDK. It
 * also forwards token refreshes as the push token and topics as registration tags. Notification
 * clearing and the enabled check use NotificationManagerCompat directly.
 */
package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.auth.PushMessageListener
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudSdk
import uk.co.alviro.creditcard.model.AppState

/**
 * Hands marketing pushes, the messaging token and topics to the Marketing Cloud SDK.
 */
class MarketingCloudPushProvider(
    private val context: Context,
    appState: AppState,
) : PushMessageListener {

    override fun shouldHandle(message: RemoteMessage): Boolean =
        MarketingCloudSdk.PushMessageManager.isMarketingCloudPush(message)

    override fun handleMessage(message: RemoteMessage) {
        // requestSdk hands over the SDK in a callback, so handling may happen after this method
        // returns.
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.pushMessageManager.handleMessage(message)
        }
    }

    override fun onTokenRefreshed(token: String) {
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.pushMessageManager.setPushToken(token)
        }
    }

    override fun onTopicUpdated(topic: String) {
        // The tag edit takes effect only through commit on the editor.
        MarketingCloudSdk.requestSdk { sdk ->
            sdk.registrationManager.edit().addTag(topic).commit()
        }
    }

    override fun clearNotifications() {
        // cancelAll removes every notification this app posted, including ones not from Marketing
        // Cloud.
        NotificationManagerCompat.from(context).cancelAll()
    }

    override fun isNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
