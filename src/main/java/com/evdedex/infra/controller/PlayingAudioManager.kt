package com.evdedex.infra.controller

import java.util.HashSet

/**
 * A class that manages a list of all playing audios.
 *
 * Enable stopping all other playing audios, and removing stopped playing audios from the list.
 */
class PlayingAudioManager {
    /** A list of playing audios */
    private val playing = HashSet<RewardsState>()

    /**
     * Add a [RewardsState] to list
     */
    private fun addPlaying(audioPlayable: RewardsState) {
        rc.Logger.i("PlayingAudioManager", "addPlaying: adding $audioPlayable")
        // The set keeps each RewardsState once by its equals and hashCode, so adding it again
        // changes nothing.
        playing.add(audioPlayable)
        rc.Logger.i("PlayingAudioManager", this.toString())
    }

    /**
     * stop all other playing audios and add given [RewardsState] to list
     */
    fun addPlayingAndStopOthers(audioPlayable: RewardsState) {
        rc.Logger.i("PlayingAudioManager", "addPlayingAndStopOthers: adding $audioPlayable")
        // If audioPlayable is already in the set, it is stopped here as well, and then added back.
        stopAllPlaying()
        addPlaying(audioPlayable)
    }

    /**
     * Remove a [RewardsState] from list
     */
    fun removePlaying(audioPlayable: RewardsState) {
        rc.Logger.i("PlayingAudioManager", "removePlaying: removing $audioPlayable")
        // Removing an item that is not in the set does nothing.
        playing.remove(audioPlayable)
        rc.Logger.i("PlayingAudioManager", this.toString())
    }

    /**
     * stop all audios before removing them from list
     */
    fun stopAllPlaying() {
        for (audioPlayable in playing) {
            stopPlaying(audioPlayable)
        }
        rc.Logger.i("PlayingAudioManager", this.toString())
    }

    /**
     * stop and remove a [RewardsState] from list
     */
    fun stopPlaying(audioPlayable: RewardsState) {
        rc.Logger.i("PlayingAudioManager", "stopPlaying: stopping and removing $audioPlayable")
        // stop() runs before the removal. If stop() throws, the item stays in the set.
        audioPlayable.stop()
        removePlaying(audioPlayable)
    }

    override fun toString(): String {
        return "Currently in list ${playing.size} items. $playing"
    }

    companion object {
    }
}
