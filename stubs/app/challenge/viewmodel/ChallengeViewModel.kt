// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). Holds the challenge screen's state and sends the user's answer; the SDK's transport is not part of the
// stand-in, so sendChallengeRequest sends nothing.
package app.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.challenge.mapper.ChallengeRequest
import app.challenge.viewmodel.progress.Progress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class ChallengeViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()

    val state = MutableLiveData<ChallengeViewState>()
    val progress = MutableLiveData<Progress>()

    open suspend fun sendChallengeRequest(request: ChallengeRequest) {}
}
