/*
 * Drives a chat session through an SDK and publishes its progress as a single ChatState LiveData,
 * which many operations update. Initialisation and logout reset the state and clear the stored
 * campaign. Engagement lookups store whatever campaign they find and move the state to IdleState
 * or OfflineState. Opening or starting a conversation reads that stored campaign and marks the
 * session active. isInitialized and hasActiveCampaign only report true after a lookup that found a
 * campaign, and sendJsonArray turns a callback-based call into a suspending Boolean.
 */
package uk.co.alviro.creditcard.chat

import app.model.AccountDetailsModel
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters2.AppConfig
import chat.session.ChatSession.ChatState
import raldabex.AppInfoFactory
import raldabex.CampaignListFactory
import raldabex.ConnectionConfigFactory
import raldabex.EngagementParamsFactory
import raldabex.WelcomeCampaignFactory
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import config.RemoteConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider
import uk.co.alviro.creditcard.chat.usecase.PushRegistrar
import uk.co.alviro.creditcard.chat.usecase.engine.ChatEngineLogoutUseCase
import uk.co.alviro.creditcard.chat.usecase.engine.EngagementMonitoring
import uk.co.alviro.creditcard.chat.usecase.engine.EvdeDexInitializer
import app.webview.WebViewEventListener
import kotlin.coroutines.resume

class EvdeDexChatEngine(
    private val context: Context,
    private val remoteConfig: RemoteConfig,
    private val getPushIdUseCase: AppIdProvider,
    private val logger: WebViewEventListener,
    private val authenticationParamsMapper: ConnectionConfigFactory,
    private val conversationViewParamsMapper: WelcomeCampaignFactory,
    private val monitoringIdentityMapper: CampaignListFactory,
    private val monitoringParamsMapper: EngagementParamsFactory,
    private val consumerProfileMapper: AppInfoFactory,
    private val registerPusherUseCase: PushRegistrar,
    private val buildConfigInfoProvider: AppConfig,
    private val findEngagementUseCase: EngagementMonitoring,
    private val initialiseEvdeDexUseCase: EvdeDexInitializer,
    private val logoutUseCase: ChatEngineLogoutUseCase,
) : ChatEngine {

    /**
     * Starts as ConnectingState, so the value read by isInitialized is non-null from construction.
     */
    private val chatState = MutableLiveData<ChatState>(ChatState.ConnectingState)
    private var chatStateLiveData: LiveData<ChatState> = chatState
    /**
     * Null means no campaign is known. It is cleared by logout and initialiseEvdeDex and set only
     * by resolveChatState.
     */
    private var campaignInfo: com.evdedex.infra.a_2? = null

    override suspend fun logout() {
        // After logout the state is ConnectingState, so isInitialized and hasActiveCampaign report
        // false.
        chatState.postValue(ChatState.ConnectingState)
        campaignInfo = null
        logoutUseCase.execute()
    }

    override suspend fun initialiseEvdeDex(onInitCompleted: suspend (Boolean) -> Unit) {
        // The state stays DisconnectedState until an engagement lookup succeeds, whatever the
        // initializer returns.
        chatState.postValue(ChatState.DisconnectedState)
        campaignInfo = null
        val sdkInitialized = initialiseEvdeDexUseCase.initialize()
        onInitCompleted(sdkInitialized)
    }

    override suspend fun findUnauthEngagement() {
        // A null result from fetchDefault clears any earlier campaign and posts OfflineState.
        chatState.postValue(resolveChatState(findEngagementUseCase.fetchDefault()))
    }

    override fun getChatState(): LiveData<ChatState> = chatStateLiveData

    override fun openConversationFragment(url: String?, onFragmentReady: (Fragment?) -> Unit) {
        Logger.log("EvdeDexChat - using campaignInfo = $campaignInfo")
        val fragment = com.evdedex.messaging.sdk.api.a_2.c(
            authenticationParamsMapper.createUnauthenticated(),
            conversationViewParamsMapper.createWelcomeCampaignWithMessage(campaignInfo, url)
        )
        // The callback receives the fragment even when it is null, so callers must handle that
        // case themselves.
        onFragmentReady(fragment)
        if (fragment == null) return
        // The state only becomes active when a fragment exists. minimizeChat can later post
        // ChatSessionActive(true).
        chatState.postValue(ChatState.ChatSessionActive(false))
    }

    override suspend fun sendJsonArray(jsonArray: String): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = AuthenticationCallback(continuation)
        xf.a_2.b(
            context,
            monitoringIdentityMapper.createEmptyCampaignList(),
            monitoringParamsMapper.createParamsWithAttributes(buildConfigInfoProvider, jsonArray),
            callback
        )
    }

    override suspend fun findEngagementAuthenticated(accountDetails: AccountDetailsModel): Boolean {
        chatState.postValue(resolveChatState(findEngagementUseCase.fetchForAccount(accountDetails)))
        // campaignInfo is assigned synchronously inside resolveChatState. This result therefore
        // reflects the lookup just made, even though postValue delivers the new state later.
        return campaignInfo != null
    }

    override fun hasActiveCampaign(): Boolean = isInitialized() && campaignInfo != null

    override suspend fun registerPushNotifications() {
        // Any exception from fetching the id or registering is logged and swallowed, so the caller
        // cannot detect a failure.
        try {
            val pushId = getPushIdUseCase.getAppId()
            registerPusherUseCase.registerForPush(
                pushId,
                authenticationParamsMapper.createDefault(),
                context.packageName,
                remoteConfig.getEnvDetails().chatBrandId
            )
        } catch (ex: Exception) {
            logger.onThrowableLogged(ex)
        }
    }

    override fun isInitialized(): Boolean {
        // A null value is treated as not initialised.
        val lvChatState = chatState.value ?: ChatState.ConnectingState
        return lvChatState is ChatState.ChatSessionActive || lvChatState is ChatState.IdleState
    }

    override fun minimizeChat() {
        // Reads value, not the pending post. For example, calling startChat and then minimizeChat
        // straight away on the main thread still sees IdleState, so nothing is posted.
        if (chatState.value !is ChatState.ChatSessionActive) return
        chatState.postValue(ChatState.ChatSessionActive(true))
    }

    override fun startChat(
        callingActivity: Activity,
        authKey: String,
        accountDetails: AccountDetailsModel
    ) {
        Logger.log("EvdeDexChat - start chat in activity campaign = $campaignInfo")
        val appInfo = consumerProfileMapper.createAppInfo(buildConfigInfoProvider, accountDetails)
        com.evdedex.messaging.sdk.api.a_2.q(appInfo)
        com.evdedex.messaging.sdk.api.a_2.s(
            callingActivity,
            authenticationParamsMapper.createAuthenticated(authKey),
            conversationViewParamsMapper.createWelcomeCampaign(campaignInfo, context)
        )
        // Posted unconditionally, unlike openConversationFragment, which first checks for a null
        // fragment.
        chatState.postValue(ChatState.ChatSessionActive(false))
    }

    // Stores the found campaign and maps its presence to the next chat state
    private fun resolveChatState(campaignInfo: com.evdedex.infra.a_2?): ChatState {
        // A non-null campaign yields IdleState and null yields OfflineState. The field is
        // overwritten in both cases.
        val nextState =
            if (campaignInfo != null) ChatState.IdleState else ChatState.OfflineState
        this.campaignInfo = campaignInfo
        Logger.log("EvdeDexChat - finding engagement campaign = $campaignInfo")
        return nextState
    }

    private class AuthenticationCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : yf.c_2 {
        /**
         * Every error type resolves to false. The exception may be null and is logged as given.
         */
        override fun d(errorType: MonitoringErrorType, e: Exception?) {
            Logger.logException(e)
            continuation.resume(false)
        }

        override fun onSuccess(lpSdeResponse: zf.b_2) {
            continuation.resume(true)
        }
    }
}
