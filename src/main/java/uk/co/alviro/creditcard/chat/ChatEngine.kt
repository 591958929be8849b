/*
 * Declares the contract for a chat engine that initialises, looks up engagements with or without
 * account details, hands a conversation fragment to a callback and registers push notifications.
 * Long-running calls suspend, while state checks and activity-facing calls stay plain, and chat
 * state is observed through LiveData.
 */
package uk.co.alviro.creditcard.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.model.AccountDetailsModel
import chat.session.ChatSession

interface ChatEngine {
    suspend fun logout()

    /**
     * The default callback does nothing, so callers wanting the Boolean result pass their own.
     */
    suspend fun initialiseEvdeDex(onInitCompleted: suspend (Boolean) -> Unit = {})

    suspend fun findUnauthEngagement()

    fun getChatState(): LiveData<ChatSession.ChatState>

    /**
     * The result arrives through onFragmentReady, and the fragment may be null.
     */
    fun openConversationFragment(
        url: String?,
        onFragmentReady: (fragment: Fragment?) -> Unit
    )

    suspend fun sendJsonArray(jsonArray: String): Boolean

    suspend fun findEngagementAuthenticated(accountDetails: AccountDetailsModel): Boolean

    fun hasActiveCampaign(): Boolean

    suspend fun registerPushNotifications()

    fun isInitialized(): Boolean

    fun minimizeChat()

    /**
     * Not suspend, unlike findUnauthEngagement, so it can be called directly from activity code
     * without a coroutine.
     */
    fun startChat(
        callingActivity: Activity,
        authKey: String,
        accountDetails: AccountDetailsModel,
    )
}
