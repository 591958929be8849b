// Stand-in for the chat SDK's LPWelcomeMessage (the SDK is proprietary and not on the class path).
// e(frequency) = setMessageFrequency.
package com.evdedex.infra.model

class LPWelcomeMessage(val welcomeMessage: String?) {

    enum class MessageFrequency {
        FIRST_TIME_CONVERSATION,
        EVERY_CONVERSATION,
    }

    private var messageFrequency: MessageFrequency = MessageFrequency.FIRST_TIME_CONVERSATION

    fun e(frequency: MessageFrequency) {
        messageFrequency = frequency
    }
}
