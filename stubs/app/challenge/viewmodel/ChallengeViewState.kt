// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). What the challenge screen shows; isProcessing is set while a request is in flight.
package app.challenge.viewmodel

import app.challenge.mapper.ChallengeMessage

sealed class ChallengeViewState {
    abstract val isProcessing: Boolean

    abstract fun copyState(): ChallengeViewState

    object Idle : ChallengeViewState() {
        override val isProcessing: Boolean = false
        override fun copyState(): ChallengeViewState = this
    }

    data class TextChallenge(val challenge: ChallengeMessage, override val isProcessing: Boolean = false) : ChallengeViewState() {
        override fun copyState(): ChallengeViewState = copy()
    }

    data class SelectChallenge(val challenge: ChallengeMessage, override val isProcessing: Boolean = false) : ChallengeViewState() {
        override fun copyState(): ChallengeViewState = copy()
    }

    data class OutOfBound(val challenge: ChallengeMessage, override val isProcessing: Boolean = false) : ChallengeViewState() {
        override fun copyState(): ChallengeViewState = copy()
    }
}
