// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). Helpers the challenge fragment uses.
package common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.challenge.viewmodel.ChallengeViewState

/** Observes the live data for this owner's lifecycle. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this) { observer(it) }
}

/** The same state with isProcessing set. */
fun ChallengeViewState.withProcessing(processing: Boolean): ChallengeViewState = when (this) {
    ChallengeViewState.Idle -> this
    is ChallengeViewState.TextChallenge -> copy(isProcessing = processing)
    is ChallengeViewState.SelectChallenge -> copy(isProcessing = processing)
    is ChallengeViewState.OutOfBound -> copy(isProcessing = processing)
}
