package uk.co.alviro.creditcard.chat.usecase

import uk.co.alviro.creditcard.chat.ChatEngine

/**
 * Prepares the chat engine for a signed-in user.
 */
interface ChatInitialiser {
    suspend fun initialise(chatEngine: ChatEngine)
}

/**
 * Initialises the SDK once; the engagement for the account is looked up when the chat is opened.
 */
class DefaultChatInitialiser : ChatInitialiser {
    override suspend fun initialise(chatEngine: ChatEngine) {
        if (chatEngine.isInitialized()) return
        chatEngine.initialiseEvdeDex()
    }
}
