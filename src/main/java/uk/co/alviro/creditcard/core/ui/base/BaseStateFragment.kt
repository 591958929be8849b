/*
 * Extends the toolbar logic of BaseHiltFragment with navigation state: the fragment's OrionState
 * is looked up through orionStateProvider, and back navigation counts only when that state has a
 * back state and the session is online. When it does, onFragmentReady enables the toolbar back
 * button and sets the title.
 */
package uk.co.alviro.creditcard.core.ui.base

import app.auth.OrionStateListener
import app.eventbus.ConsumableEvent
import app.eventbus.EventBus
import app.onboarding.navigation.FragmentFactory
import javax.inject.Inject
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

abstract class BaseStateFragment : BaseViewModelFragment() {

    @Inject
    lateinit var bipStateRegister: OrionStateListener

    @Inject
    lateinit var orionStateProvider: FragmentFactory

    private val currentState get() = orionStateProvider.stateOf(this)

    fun applyState(state: OrionState) = bipStateRegister.showState(activity, state)

    private fun canNavigateBack(): Boolean {
        // A null state counts as having no back state.
        return currentState?.hasBackState() == true && this.serviceChecker.isOnline()
    }

    override fun onFragmentReady() {
        if (canNavigateBack()) {
            // Only the enabled case is posted here; a false value comes from the back stack
            // listener.
            EventBus.post(BusEvent.TOOLBAR_BACK_ENABLE, ConsumableEvent(true))
            setToolbarTitle(toolbarTitle)
        }
    }

    override val shouldShowBackButton: Boolean
        get() {
            return hasChildBackStack() || canNavigateBack()
        }
}
