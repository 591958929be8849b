/*
 * Same parameters as StartConversation, but start is a suspend function, so implementations can
 * await work and callers need a coroutine.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import app.model.AccountDetailsModel
import android.app.Activity
import uk.co.alviro.creditcard.chat.ChatProviderImpl

interface SuspendingStartConversation {
    suspend fun start(
        activity: Activity,
        authKey: String,
        accountDetails: AccountDetailsModel,
        chatProvider: ChatProviderImpl
    )
}
