// Stand-in for the chat SDK's playable audio item (renamed com.evdedex.infra.controller.RewardsState; the SDK is
// proprietary and not on the class path): something PlayingAudioManager can stop.
package com.evdedex.infra.controller

interface RewardsState {
    fun stop()
}
