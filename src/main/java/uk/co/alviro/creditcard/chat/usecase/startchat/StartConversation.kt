/*
 * Non-suspending contract for opening a chat conversation once an auth key and account details are
 * available; StartConversationUseCase implements it.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import app.model.AccountDetailsModel
import android.app.Activity
import uk.co.alviro.creditcard.chat.ChatProviderImpl

interface StartConversation {
    fun start(
        activity: Activity,
        authKey: String,
        accountDetails: AccountDetailsModel,
        chatProvider: ChatProviderImpl
    )
}
