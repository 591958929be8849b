// Stand-in for the chat SDK's conversation view settings (obfuscated name com.evdedex.infra.c_2; the SDK is
// proprietary and not on the class path). h = campaign, k = read-only mode, i = history to show,
// j = welcome message, e() = the welcome message set so far; campaignInfo() is read by the stand-in conversation view.
package com.evdedex.infra

import com.evdedex.infra.model.LPWelcomeMessage

class c_2 {
    private var campaignInfo: CampaignInfo? = null
    private var readOnlyMode: Boolean = false
    private var historyToDisplay: LPConversationsHistoryStateToDisplay = LPConversationsHistoryStateToDisplay.ALL
    private var welcomeMessage: LPWelcomeMessage = LPWelcomeMessage(null)

    fun h(campaignInfo: CampaignInfo?) {
        this.campaignInfo = campaignInfo
    }

    fun k(readOnly: Boolean) {
        readOnlyMode = readOnly
    }

    fun i(history: LPConversationsHistoryStateToDisplay) {
        historyToDisplay = history
    }

    fun j(welcomeMessage: LPWelcomeMessage) {
        this.welcomeMessage = welcomeMessage
    }

    fun e(): LPWelcomeMessage = welcomeMessage

    fun campaignInfo(): CampaignInfo? = campaignInfo
}
