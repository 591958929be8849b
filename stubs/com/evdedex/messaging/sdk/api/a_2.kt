// Stand-in for the chat SDK's entry point (obfuscated name com.evdedex.messaging.sdk.api.a_2; the SDK is
// proprietary and not on the class path). h = initialize, c = conversation fragment, s = show conversation,
// q = set user profile, l = log out. The vendor's chat service (live agents) is not rebuilt: h sets up the monitoring
// account that the SDK's monitoring requests go to, on the chat service of this machine named by the setting
// [SERVICE_URL_PROPERTY] (the stand-in server's monitoring API), and c and s give the stand-in conversation view
// (Conversation.kt), which shows what it was handed and holds no agent and no messages.
package com.evdedex.messaging.sdk.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import appinfo.AppInfo
import auth.AuthInfo
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.c_2
import com.evdedex.infra.h
import logout.LogoutCallback
import monitoring.account.AccountConfig
import monitoring.core.MonitoringController

object a_2 {

    /** The base URL of the chat service on this machine, such as "http://127.0.0.1:8080/". */
    const val SERVICE_URL_PROPERTY = "chat.monitoring.url"

    @Volatile
    private var userProfile: AppInfo? = null

    /**
     * Sets up the monitoring account for the brand and app installation of [initConfig], its domains being the
     * host of the chat service setting, and reports success; without a brand, installation id or setting, an error.
     */
    @JvmStatic
    fun h(context: Context, initConfig: h) {
        config.ResourceUtils.appContext = context.applicationContext
        val brandId = initConfig.brandId
        val installationId = initConfig.monitoringParams?.appInstallationId
        val domain = System.getProperty(SERVICE_URL_PROPERTY)?.substringAfter("://")?.trimEnd('/')
        if (brandId.isNullOrEmpty() || installationId.isNullOrEmpty() || domain.isNullOrEmpty()) {
            initConfig.initCallback?.onError(IllegalStateException("No chat account or service: brand $brandId, app $installationId, service $domain"))
            return
        }
        MonitoringController.getInstance().setAccountConfig(AccountConfig(brandId, installationId, domain, domain, domain))
        initConfig.initCallback?.onSuccess()
    }

    /** The stand-in conversation view for [authInfo] and [conversationParams]. */
    @JvmStatic
    fun c(authInfo: AuthInfo, conversationParams: c_2): Fragment? = ConversationFragment.newInstance(authInfo, conversationParams)

    /** Opens the stand-in conversation screen over [activity] (on its main thread); returns whether it was opened. */
    @JvmStatic
    fun s(activity: Activity, authInfo: AuthInfo, conversationParams: c_2): Boolean {
        val intent = Intent(activity, ConversationActivity::class.java)
            .putExtras(ConversationFragment.newInstance(authInfo, conversationParams).requireArguments())
        activity.runOnUiThread { activity.startActivity(intent) }
        return true
    }

    @JvmStatic
    fun q(appInfo: AppInfo) {
        userProfile = appInfo
    }

    /** Forgets the user profile and the monitoring account; logging out always succeeds. */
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
        MonitoringController.getInstance().setAccountConfig(null)
        callback.onSuccess()
    }
}
