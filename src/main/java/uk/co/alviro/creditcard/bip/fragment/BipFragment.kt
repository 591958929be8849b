package uk.co.alviro.creditcard.bip.fragment

import android.os.Bundle
import app.auth.OrionStateListener
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import javax.inject.Inject
import app.onboarding.navigation.FragmentFactory
import presentation.errorRequestKey
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * Base class defining the common properties for all Bip screens.
 */
abstract class BipFragment : BaseViewModelFragment() {

    @Inject
    lateinit var orionStateProvider: FragmentFactory
    @Inject
    lateinit var bipStateRegister: OrionStateListener

    /**
     * Quicker way of accessing to the current [OrionState] from a [BipFragment]
     */
    private fun currentOrionState(): OrionState? {
        // Null when the factory has no state for this fragment, which canGoBack treats as no back
        // state.
        return orionStateProvider.stateOf(this)
    }

    fun showState(state: OrionState) {
        bipStateRegister.showState(activity, state)
    }

    fun listenForRecoverableErrors(
        onRecoverableError: (Bundle) -> Unit
    ) {
        // Scoped to viewLifecycleOwner, so call only after the view exists; the listener is
        // removed when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            errorRequestKey(),
            viewLifecycleOwner
        ) { _, result ->
            onRecoverableError(result)
        }
    }

    /**
     * Going back is allowed when the current state has a back state and the service is available.
     */
    fun canGoBack(): Boolean {
        // Both conditions are required: a back state alone is not enough while the service is
        // unavailable.
        return currentOrionState()?.hasBackState() == true && isServiceAvailable()
    }

    override fun onFragmentReady() {
        // The back toolbar event and the title are both set only when going back is allowed.
        if (canGoBack()) {
            EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(true))
            setToolbarTitle(toolbarTitle)
        }
    }

    override val shouldShowBackButton: Boolean
        // A non-empty child back stack shows the back button even when canGoBack is false.
        get() = hasChildBackStack() || canGoBack()
}
