/*
 * Base fragment for challenge screens that share an activity-scoped ChallengeViewModel and hand
 * each ready challenge to subclasses through onChallengeReady. observeViewModel must run before
 * onStop, processChallengeRequest or showProgress, because they read the lateinit viewModel.
 * StateObserver copies each state's processing flag into isProcessing and dispatches the
 * challenge. processChallengeRequest sets Idle, shows progress and sends the request on a
 * background coroutine.
 */
package app.challenge.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.Logger
import app.challenge.mapper.ChallengeMessage
import app.challenge.mapper.ChallengeRequest
import app.challenge.viewmodel.ChallengeViewModel
import app.challenge.viewmodel.ChallengeViewState
import app.challenge.viewmodel.ChallengeViewState.Idle
import app.challenge.viewmodel.ChallengeViewState.OutOfBound
import app.challenge.viewmodel.ChallengeViewState.SelectChallenge
import app.challenge.viewmodel.ChallengeViewState.TextChallenge
import app.challenge.viewmodel.progress.ProgressHidden
import app.challenge.viewmodel.progress.ProgressShown
import com.checkout.threeds.Application
import common.extensions.observe
import common.extensions.withProcessing
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class ChallengeFragment : Fragment() {

    /**
     * Written by StateObserver from every delivered state, before any onChallengeReady call.
     */
    var isProcessing = false

    lateinit var viewModel: ChallengeViewModel

    abstract fun onChallengeReady(challenge: ChallengeMessage)

    fun observeViewModel() {
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance. activity!! throws if the fragment is not attached.
        val challengeViewModel = ViewModelProvider(activity!!).get(ChallengeViewModel::class.java)
        observe(challengeViewModel.state, StateObserver(this))
        viewModel = challengeViewModel
    }

    override fun onStop() {
        // This runs only for a real stop, such as the app going to the background. It does not run
        // during a configuration change or while the fragment is being removed.
        if (activity?.isChangingConfigurations == false && !isRemoving) {
            viewModel.let {
                Logger.i(Application.EzEtbCCx(""))
                // A null state posts nothing. postValue delivers asynchronously, so observers see
                // the processing copy later on the main thread.
                it.state.value?.let { state -> it.state.postValue(state.copyState().withProcessing(true)) }
            }
        }
        super.onStop()
    }

    open fun processChallengeRequest(request: ChallengeRequest) {
        val challengeViewModel = viewModel
        // A request is ignored while the state is already Idle
        if (challengeViewModel.state.value == Idle) {
            Logger.i(Application.EzEtbCCx("") + challengeViewModel.state.value)
        } else {
            // Setting Idle first marks a request as in flight. A second call is then ignored by
            // the check above until a new state arrives.
            challengeViewModel.state.setValue(Idle)
            challengeViewModel.progress.setValue(ProgressShown())
            // Adding Dispatchers.Default overrides any dispatcher in the view model's context.
            // Launching in viewModelScope cancels the send when the view model is cleared.
            challengeViewModel.viewModelScope.launch(challengeViewModel.coroutineContext + Dispatchers.Default) {
                challengeViewModel.sendChallengeRequest(request)
            }
        }
    }

    open fun showProgress(show: Boolean) {
        viewModel.progress.setValue(if (show) ProgressShown() else ProgressHidden)
    }

    private class StateObserver(private val fragment: ChallengeFragment) :
        (ChallengeViewState) -> Unit {

        /**
         * Idle only updates isProcessing. Each of the three challenge states passes its payload to
         * onChallengeReady.
         */
        override fun invoke(state: ChallengeViewState) {
            fragment.isProcessing = state.isProcessing
            when (state) {
                is Idle -> {}
                is TextChallenge -> {
                    fragment.onChallengeReady(state.challenge)
                }
                is SelectChallenge -> {
                    fragment.onChallengeReady(state.challenge)
                }
                is OutOfBound -> {
                    fragment.onChallengeReady(state.challenge)
                }
            }
        }

    }

}
