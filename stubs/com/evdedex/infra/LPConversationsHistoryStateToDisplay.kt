// Stand-in for the chat SDK's history filter (the SDK is proprietary and not on the class path).
package com.evdedex.infra

enum class LPConversationsHistoryStateToDisplay {
    ALL,
    OPEN,
    CLOSE,
}
