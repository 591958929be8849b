// Stand-in for the chat SDK's analytics reporter (the SDK is proprietary and not on the class path). The vendor's
// analytics service is not available, so each report is written to logcat only.
package com.evdedex.infra.analytics

import android.content.Context
import android.util.Log
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.auth.LPAuthenticationType

object AnalyticsSdk {

    object Reporter {
        private const val TAG = "AnalyticsSdk"

        private fun report(event: String, vararg values: Any?) {
            Log.d(TAG, "$event ${values.joinToString()}")
        }

        fun initialize(version: LPAPIVersion, authType: LPAuthenticationType?, b1: Boolean, b2: Boolean, brandId: String?) =
            report("initialize", version, authType, b1, b2, brandId)

        fun setUser(brandId: String?, ssoKey: String?) = report("setUser", brandId)

        fun sendEvent(version: LPAPIVersion, view: String?, lpDim: Boolean, authType: LPAuthenticationType?, oraDim: Boolean, oraCtx: String?) =
            report("event", version, view, lpDim, authType, oraDim, oraCtx)

        fun sendPushReceived(
            version: LPAPIVersion,
            context: Context?,
            message: String?,
            isVisible: Boolean,
            isInteractive: Boolean,
            messageId: String?,
            displayMode: String?,
            hasPayload: Boolean,
        ) = report("pushReceived", version, isVisible, isInteractive, messageId, displayMode, hasPayload)

        fun sendTimestampedEvent(version: LPAPIVersion, timeOfAction: Long, message: String?) =
            report("timestampedEvent", version, timeOfAction, message)

        fun unregisterPush(
            version: LPAPIVersion,
            message: String?,
            timeOfAction: Long,
            deleted: Boolean,
            shouldBeRemovedFromChallenge: Boolean,
            reporter: PushUnregisterType?,
            deviceIdHash: String?,
        ) = report("unregisterPush", version, message, timeOfAction, deleted, shouldBeRemovedFromChallenge, reporter)

        fun sendAuthenticationEvent(version: LPAPIVersion, brandId: String?, authType: LPAuthenticationType?, ssoKey: String?) =
            report("authentication", version, brandId, authType)

        fun registerPush(
            version: LPAPIVersion,
            brandId: String,
            pushType: PushType,
            authType: LPAuthenticationType?,
            isInteractive: Boolean,
            deviceIdHash: String?,
        ) = report("registerPush", version, brandId, pushType, authType, isInteractive)

        fun sendPermissions(
            version: LPAPIVersion,
            brandId: String?,
            notificationEnabled: Boolean,
            locationEnabled: Boolean,
            microphoneEnabled: Boolean,
            externalStorageEnabled: Boolean,
            descriptor: String?,
        ) = report("permissions", version, brandId, notificationEnabled, locationEnabled, microphoneEnabled, externalStorageEnabled, descriptor)
    }
}
