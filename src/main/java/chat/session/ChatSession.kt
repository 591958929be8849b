/*
 * Declares a chat session that callers drive with suspend calls to connect, open, disconnect and
 * reset, and feed with payload strings or push messages. Observers follow it through LiveData:
 * results as ChatResult, lifecycle as ChatState, and the unread count.
 */
package chat.session

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.RemoteMessage

interface ChatSession {
    val statusUpdates: MutableLiveData<ChatResult>
    val chatState : LiveData<ChatState>
    val isActive: Boolean
    val unreadCount: MutableLiveData<Int>
    val sessionState: ChatState.ChatSessionActive?

    fun resolveTransition(chatState: ChatState): ChatState.ChatSessionActive?
    
    fun isInState(chatState: ChatState): Boolean

    fun handlePayload(payload: String) : Boolean

    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage)

    suspend fun openChat(activity: Activity)

    suspend fun connect()

    suspend fun disconnect()

    suspend fun reset()

    fun dismissNotifications()


    sealed class ChatResult {
        // The action that shows the chat is a suspend lambda, so an observer must run it from a
        // coroutine.
        data class Success(val showChat : suspend () -> Unit) : ChatResult()
        data class Error(val error: Exception) : ChatResult()
        data class Loading(val loading: Boolean) : ChatResult()
    }

    sealed class ChatState {
        object IdleState : ChatState()
        object ConnectingState : ChatState()
        data class ChatSessionActive(val hasUnreadMessages : Boolean) : ChatState()
        object DisconnectedState : ChatState()
        object OfflineState : ChatState()
    }

}
