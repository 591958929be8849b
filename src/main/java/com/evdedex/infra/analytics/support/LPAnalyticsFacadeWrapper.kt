/*
 * Forwards analytics calls to AnalyticsSdk.Reporter through a single shared object, adapting some
 * arguments along the way. Wherever a method takes an AuthInfo, only its authenticationType
 * reaches the reporter, and a null AuthInfo becomes a null type. Push-received reports reduce the
 * PushMessage to three values: its interactive flag, its message id and whether it has a payload.
 * Methods that take a raw time pass it through TimeConverter first. The constructor is private, so
 * callers reach the object through the companion's instance property.
 */
package com.evdedex.infra.analytics.support

import android.content.Context
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.analytics.AnalyticsSdk
import com.evdedex.infra.analytics.LPAPIVersion
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.utils.TimeConverter
import dd.PushMessage
import jc.AuthInfo

open class LPAnalyticsFacadeWrapper private constructor() {

    open fun initialize(
        version: LPAPIVersion,
        authInfo: AuthInfo?,
        b1: Boolean,
        b2: Boolean,
        brandId: String?
    ) {
        AnalyticsSdk.Reporter.initialize(version, authInfo?.authenticationType, b1, b2, brandId)
    }

    open fun setUser(brandId: String?, ssoKey: String?) {
        AnalyticsSdk.Reporter.setUser(brandId, ssoKey)
    }

    open fun sendEvent(
        version: LPAPIVersion,
        view: String?,
        lpDim: Boolean,
        authInfo: AuthInfo?,
        oraDim: Boolean,
        oraCtx: String?
    ) {
        AnalyticsSdk.Reporter.sendEvent(version, view, lpDim, authInfo?.authenticationType, oraDim, oraCtx)
    }

    open fun sendPushReceived(
        version: LPAPIVersion,
        context: Context?,
        message: String?,
        isVisible: Boolean,
        pushMessage: PushMessage?,
        displayMode: String?
    ) {
        // Passes the application context instead of the given one. A null pushMessage is reported
        // as not interactive, with a null message id and false for the payload flag.
        AnalyticsSdk.Reporter.sendPushReceived(
            version,
            context?.applicationContext,
            message,
            isVisible,
            pushMessage?.campaignInfo?.isInteractive ?: false,
            pushMessage?.messageId,
            displayMode,
            pushMessage?.payload != null
        )
    }

    open fun sendTimestampedEvent(version: LPAPIVersion, timeOfAction: Long, message: String?) {
        // The reporter receives the TimeConverter result, not the raw timeOfAction.
        AnalyticsSdk.Reporter.sendTimestampedEvent(version, TimeConverter.convert(timeOfAction), message)
    }

    open fun unregisterPush(
        version: LPAPIVersion,
        message: String?,
        timeOfAction: Long,
        deleted: Boolean,
        shouldBeRemovedFromChallenge: Boolean,
        reporter: PushUnregisterType?,
        deviceIdHash: String?
    ) {
        // timeOfAction is converted the same way as in sendTimestampedEvent, and every other
        // argument is forwarded unchanged.
        AnalyticsSdk.Reporter.unregisterPush(
            version,
            message,
            TimeConverter.convert(timeOfAction),
            deleted,
            shouldBeRemovedFromChallenge,
            reporter,
            deviceIdHash
        )
    }

    open fun sendAuthenticationEvent(
        version: LPAPIVersion,
        brandId: String?,
        authInfo: AuthInfo?,
        ssoKey: String?
    ) {
        AnalyticsSdk.Reporter.sendAuthenticationEvent(version, brandId, authInfo?.authenticationType, ssoKey)
    }

    open fun registerPush(
        version: LPAPIVersion,
        brandId: String,
        pushType: PushType,
        authInfo: AuthInfo?,
        isInteractive: Boolean,
        deviceIdHash: String?
    ) {
        // brandId and pushType are non-null here, unlike brandId in the other reporting calls.
        AnalyticsSdk.Reporter.registerPush(
            version,
            brandId,
            pushType,
            authInfo?.authenticationType,
            isInteractive,
            deviceIdHash
        )
    }

    open fun sendPermissions(
        version: LPAPIVersion,
        brandId: String?,
        notificationEnabled: Boolean,
        locationEnabled: Boolean,
        microphoneEnabled: Boolean,
        externalStorageEnabled: Boolean,
        descriptor: String?
    ) {
        AnalyticsSdk.Reporter.sendPermissions(
            version,
            brandId,
            notificationEnabled,
            locationEnabled,
            microphoneEnabled,
            externalStorageEnabled,
            descriptor
        )
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads all
         * get the same wrapper.
         */
        val instance: LPAnalyticsFacadeWrapper by lazy {
            InstanceHolder.wrapper
        }
    }

    /**
     * The holder's property is created when the holder object is first touched, and the lazy block
     * above does that.
     */
    private object InstanceHolder {
        val wrapper = LPAnalyticsFacadeWrapper()
    }

}
