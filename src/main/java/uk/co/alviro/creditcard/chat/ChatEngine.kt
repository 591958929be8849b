package uk.co.alviro.creditcard.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.model.AccountDetailsModel
import chat.session.ChatSession

interface ChatEngine {
    suspend fun connect()

    /**
     * onInitCompleted defaults to an empty lambda, so callers may omit it; being suspend, it can
     * await further work.
     */
    suspend fun initialiseEvdeDex(onInitCompleted: suspend (Boolean) -> Unit = {})

    suspend fun disconnect()

    fun chatState(): LiveData<ChatSession.ChatState>

    fun showFragment(
        tag: String?,
        callback: (fragment: Fragment) -> Unit
    )

    suspend fun handlePayload(jsonArray: String): Boolean

    suspend fun sendAccountDetails(accountDetails: AccountDetailsModel): Boolean

    fun isActive(): Boolean

    suspend fun reset()

    fun isInitialized(): Boolean

    fun dismissNotifications()

    /**
     * Not suspend, unlike connect, so it can be called directly from activity code without a
     * coroutine.
     */
    fun openChat(
        activity: Activity,
        payload: String,
        accountDetails: AccountDetailsModel,
    )
}
