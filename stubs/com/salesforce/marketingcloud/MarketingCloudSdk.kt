// Stand-in for the Salesforce Marketing Cloud SDK (vendor repository only, not on the class path).
// Only what AppState and push.MarketingCloudPushProvider call. No Marketing Cloud app id is configured,
// so nothing is registered with a server and no notification is ever shown: the state is kept in memory.
package com.salesforce.marketingcloud

import com.google.firebase.messaging.RemoteMessage
import java.util.Collections

class MarketingCloudSdk private constructor() {

    val notificationManager = NotificationManager()
    val pushMessageManager = PushMessageManager()
    val registrationManager = RegistrationManager()

    class NotificationManager {
        @Volatile
        private var enabled = true

        fun disableNotifications() {
            enabled = false
        }
    }

    class PushMessageManager {
        @Volatile
        private var pushToken: String? = null

        fun setPushToken(token: String) {
            pushToken = token
        }

        /** Returns whether the message was taken as a Marketing Cloud push; none is displayed here. */
        fun handleMessage(message: RemoteMessage): Boolean = isMarketingCloudPush(message)

        companion object {
            /** Marketing Cloud pushes name their sender in the "_sid" data field. */
            @JvmStatic
            fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
        }
    }

    class RegistrationManager {
        private val tags: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

        fun edit(): Editor = Editor()

        inner class Editor {
            private val added = mutableSetOf<String>()

            fun addTag(tag: String): Editor = apply { added += tag }

            fun commit(): Boolean {
                tags.addAll(added)
                return true
            }
        }
    }

    fun interface WhenReadyListener {
        fun ready(sdk: MarketingCloudSdk)
    }

    companion object {
        private val instance = MarketingCloudSdk()

        @JvmStatic
        fun requestSdk(listener: WhenReadyListener) {
            listener.ready(instance)
        }
    }
}
