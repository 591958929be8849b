// Stand-in for the chat SDK's entry point (obfuscated name com.evdedex.messaging.sdk.api.a_2; the SDK is
// proprietary and not on the class path). h = initialize, c = conversation fragment, s = show conversation,
// q = set user profile, l = log out. The vendor's chat service cannot be reached from the stand-in, so
// initialisation always fails and no conversation can be opened.
package com.evdedex.messaging.sdk.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import appinfo.AppInfo
import auth.AuthInfo
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.c_2
import com.evdedex.infra.h
import logout.LogoutCallback

object a_2 {

    @Volatile
    private var userProfile: AppInfo? = null

    @JvmStatic
    fun h(context: Context, initConfig: h) {
        config.ResourceUtils.appContext = context.applicationContext
        initConfig.initCallback?.onError(IllegalStateException("The chat service is not available"))
    }

    /** No conversation can be shown without an initialised SDK, so there is no fragment. */
    @JvmStatic
    fun c(authInfo: AuthInfo, conversationParams: c_2): Fragment? = null

    /** Returns whether a conversation screen was opened: never, without an initialised SDK. */
    @JvmStatic
    fun s(activity: Activity, authInfo: AuthInfo, conversationParams: c_2): Boolean = false

    @JvmStatic
    fun q(appInfo: AppInfo) {
        userProfile = appInfo
    }

    /** Forgets the user profile; nothing else is held, so logging out always succeeds. */
    @JvmStatic
    fun l(
        context: Context,
        brandId: String,
        appId: String,
        forceLogout: Boolean,
        pushUnregisterType: PushUnregisterType,
        callback: LogoutCallback,
    ) {
        userProfile = null
        callback.onSuccess()
    }
}
