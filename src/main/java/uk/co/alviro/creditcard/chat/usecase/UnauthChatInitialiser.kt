package uk.co.alviro.creditcard.chat.usecase

import uk.co.alviro.creditcard.chat.ChatEngine

/**
 * Prepares the chat engine for a user who has not signed in.
 */
interface UnauthChatInitialiser {
    suspend fun initialise(chatEngine: ChatEngine)
}

/**
 * Initialises the SDK and, when that works, looks up the unauthenticated engagement, which moves
 * the chat state to Idle (chat offered) or Offline.
 */
class InitialiseUnauthChatUseCaseImpl : UnauthChatInitialiser {
    override suspend fun initialise(chatEngine: ChatEngine) {
        chatEngine.initialiseEvdeDex { initialised ->
            if (initialised) chatEngine.findUnauthEngagement()
        }
    }
}
