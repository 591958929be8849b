/*
 * Gives the unauthenticated chat screen its calls into the chat session, the chat engine and
 * analytics. The session reset, push registration and attribute sending are each launched in
 * viewModelScope, so they stop when the view model is cleared.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import chat.session.ChatSession
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

internal class UnAuthenticatedChatViewModel(
    private val chatProvider: ChatSession,
    private val chatEngine: ChatEngine,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    fun initChat() {
        viewModelScope.launch {
            chatProvider.reset()
        }
    }

    /**
     * Logs the fixed name UnauthenticatedChat every time the fragment's view is created.
     */
    fun trackScreen() = analytics.logMessage("UnauthenticatedChat")

    fun registerForPushNotifications() {
        viewModelScope.launch {
            chatEngine.registerPushNotifications()
        }
    }

    fun sendErrorEngagementAttributes(attribute: ErrorEngagementAttribute) {
        viewModelScope.launch {
            chatEngine.sendJsonArray(attribute.toBracketedString())
        }
    }
}
