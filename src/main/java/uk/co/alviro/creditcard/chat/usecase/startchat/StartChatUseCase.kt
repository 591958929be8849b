package uk.co.alviro.creditcard.chat.usecase.startchat

import android.app.Activity
import chat.session.ChatSession
import java.io.NotActiveException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permissions.UserPermissions
import uk.co.alviro.creditcard.chat.ChatEngine
import uk.co.alviro.creditcard.chat.ChatProviderImpl

class StartChatUseCase(
    private val permissionsProvider: UserPermissions,
    private val chatEngine: ChatEngine,
    private val getAuthKeyUseCase: GetAuthKeyUseCase2,
) {
    suspend fun execute(activity: Activity, chatProvider: ChatProviderImpl) {
        // When chat is disabled, only an error result is posted; the engine and auth key are left
        // untouched.
        if (permissionsProvider.getIsRemoteAccessAllowed().not()) {
            chatProvider.postChatStatus(
                ChatSession.ChatResult.Error(
                    NotActiveException("Chat is not enabled")
                )
            )
            return
        }

        // Both branches fetch the auth key on the Dispatchers.Default context; the else branch waits for
        // engine initialisation first.
        if (chatEngine.isInitialized()) {
            withContext(Dispatchers.Default) {
                getAuthKeyUseCase.getAuthKey(activity, chatProvider)
            }
        } else {
            // Initialise the engine first; the auth key is requested once it reports back
            chatEngine.initialiseEvdeDex {
                withContext(Dispatchers.Default) {
                    getAuthKeyUseCase.getAuthKey(activity, chatProvider)
                }
            }
        }
    }
}
