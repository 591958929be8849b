/*
 * Runs the app's chat session over the ChatEngine. connect registers a receiver for SDK broadcasts
 * and initialises the engine for a signed-in user. disconnect and reset log the engine out and
 * zero the unread count, and reset may start unauthenticated chat again. Pushes pass through
 * handlePayload and handleRemoteMessage, which raise the unread count and show a notification. UI
 * status goes out through statusUpdates, StartChatUseCase is handed this session when the chat
 * opens, and a token-expiry broadcast refreshes the auth code on a background scope, reporting
 * failures as ChatResult.Error.
 */
package uk.co.alviro.creditcard.chat

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chat.session.ChatSession
import chat.session.ChatSession.ChatResult
import chat.session.ChatSession.ChatState
import com.google.firebase.messaging.RemoteMessage
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import permissions.UserPermissions
import raldabex.IntentFilterProvider
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotificationHandler
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase
import uk.co.alviro.creditcard.core.NotificationManagerProvider

/**
 * The app's chat session on top of the EvdeDex engine: start-up and reset of the engine, opening
 * the conversation, chat pushes and the unread count.
 */
class ChatProviderImpl(
    private val startChatUseCase: StartChatUseCase,
    private val evdeDexIntentMapper: IntentFilterProvider,
    private val permissionsProvider: UserPermissions,
    private val notificationManager: NotificationManagerProvider,
    private val remoteConfig: RemoteConfig,
    private val chatEngine: ChatEngine,
    private val context: Context,
    private val showChatNotificationUseCase: ChatPushNotificationHandler,
    private val refreshTokenAndReconnectUseCase: RefreshTokenAndReconnectUseCase,
    private val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase,
    private val initialiseUnauthChatUseCase: UnauthChatInitialiser,
    private val initialiseAuthChatUseCase: ChatInitialiser
) : ChatSession {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later token expiries
     * can still launch; the work runs on the Default dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Non-null exactly while a receiver is registered; registerSdkEvents and unregisterSdkEvents
     * keep it in step.
     */
    private var sdkEventReceiver: BroadcastReceiver? = null

    /**
     * Written with postValue, so updates may come from the receiver's background coroutine.
     */
    override val statusUpdates = MutableLiveData<ChatResult>()
    /**
     * Starts at 0 and goes back to 0 on disconnect and reset.
     */
    override val unreadCount = MutableLiveData(0)
    override val chatState: LiveData<ChatState> get() = chatEngine.getChatState()
    override val isActive: Boolean get() = chatEngine.hasActiveCampaign()
    /**
     * Null unless the engine's current state is ChatSessionActive.
     */
    override val sessionState: ChatState.ChatSessionActive?
        get() = chatState.value as? ChatState.ChatSessionActive

    fun postChatStatus(result: ChatResult) = statusUpdates.postValue(result)

    /**
     * Chat is offered in the idle state (an engagement was found) and while a session is active.
     */
    override fun isInState(chatState: ChatState): Boolean =
        chatState is ChatState.IdleState || chatState is ChatState.ChatSessionActive

    /**
     * Idle becomes a new active session flagged with whether anything is unread: 3 unread gives
     * ChatSessionActive(true), while 0 or a null count gives false. Any state other than Idle or
     * active gives null.
     */
    override fun resolveTransition(chatState: ChatState): ChatState.ChatSessionActive? = when (chatState) {
        is ChatState.ChatSessionActive -> chatState
        is ChatState.IdleState -> ChatState.ChatSessionActive((unreadCount.value ?: 0) > 0)
        else -> null
    }

    /**
     * Remote access is checked first; with it off the payload is not looked at, and with it on a
     * blank payload from a non-chat push still gives false.
     */
    override fun handlePayload(payload: String): Boolean =
        permissionsProvider.getIsRemoteAccessAllowed() && showChatNotificationUseCase.isChatPayload(payload)

    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage) {
        // The count gains one when remote access is allowed and the engine is initialised, so 2
        // becomes 3; otherwise it drops to 0.
        unreadCount.postValue(showChatNotificationUseCase.unreadCountAfter(remoteMessage, unreadCount.value ?: 0))
        chatEngine.minimizeChat()
        // Missing "title" or "message" keys in the push data become empty strings.
        notificationManager.showNotification(
            context,
            remoteMessage.data["title"] ?: "",
            remoteMessage.data["message"] ?: "",
            NotificationManagerProvider.NotificationType.Chat
        )
    }

    override suspend fun openChat(activity: Activity) {
        // Loading is posted before the start use case runs, so observers show it while the chat
        // opens.
        postChatStatus(ChatResult.Loading(true))
        startChatUseCase.execute(activity, this)
    }

    override suspend fun connect() {
        // The receiver is registered before initialisation starts, so an SDK broadcast sent during
        // it is already caught.
        registerSdkEvents()
        initialiseAuthChatUseCase.initialise(chatEngine)
    }

    override suspend fun disconnect() {
        unregisterSdkEvents()
        chatEngine.logout()
        unreadCount.postValue(0)
    }

    /**
     * Logs the engine out and starts it again for a user who has not signed in.
     */
    override suspend fun reset() {
        // Unlike disconnect, reset leaves the SDK receiver registered.
        chatEngine.logout()
        unreadCount.postValue(0)
        // When unauthenticated chat is not enabled, the engine stays logged out.
        if (permissionsProvider.isUnauthenticatedChatEnabled()) {
            initialiseUnauthChatUseCase.initialise(chatEngine)
        }
    }

    override fun dismissNotifications() {
        // Uses the injected context, so no activity is needed.
        notificationManager.dismissNotifications(context)
    }

    private fun registerSdkEvents() {
        // A second connect does not register a second receiver.
        if (sdkEventReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any other action the filter lets through is logged as an SDK error and dropped.
                if (intent.action != TOKEN_EXPIRED_ACTION) {
                    Logger.error("EvdeDexChat - SDK error ${intent.action}")
                    return
                }
                // A receiver cannot suspend, so the refresh runs in the scope. A false result
                // (empty auth code) posts nothing, and an exception is posted as ChatResult.Error.
                scope.launch {
                    try {
                        refreshTokenAndReconnectUseCase.execute(chatEngine)
                    } catch (ex: Exception) {
                        postChatStatus(ChatResult.Error(ex))
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within the app; the filter
        // comes from the injected IntentFilterProvider.
        ContextCompat.registerReceiver(
            context, receiver, evdeDexIntentMapper.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Stored only after the registration call returns.
        sdkEventReceiver = receiver
    }

    private fun unregisterSdkEvents() {
        // Does nothing when no receiver is registered; clearing the field lets a later connect
        // register again.
        sdkEventReceiver?.let { context.unregisterReceiver(it) }
        sdkEventReceiver = null
    }

    private companion object {
        /**
         * Compared with each intent's action to pick out token expiry.
         */
        const val TOKEN_EXPIRED_ACTION = "LP_ON_TOKEN_EXPIRED_INTENT_ACTION"
    }
}
