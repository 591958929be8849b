/*
 * Forwards each state change to OrionServicingActivity.setOrionState; a null or different activity
 * drops it.
 */
package uk.co.alviro.creditcard.bip

import androidx.fragment.app.FragmentActivity
import app.auth.OrionStateListener
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

class ServicingStateDispatcher : OrionStateListener {
    override fun showState(fragmentActivity: FragmentActivity?, state: OrionState) {
        (fragmentActivity as? OrionServicingActivity)?.setOrionState(state)
    }
}
