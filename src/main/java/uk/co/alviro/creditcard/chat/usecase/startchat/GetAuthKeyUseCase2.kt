/*
 * Suspending contract that StartChatUseCase runs on Dispatchers.Default; it returns nothing, so
 * any outcome must reach callers through side effects.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import uk.co.alviro.creditcard.chat.ChatProviderImpl

interface GetAuthKeyUseCase2 {
    suspend fun getAuthKey(activity: Activity, chatProvider: ChatProviderImpl)
}
