/*
 * Declares one callback taking a nullable FragmentActivity and a new OrionState to show.
 */
package app.auth

import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

interface OrionStateListener {

    fun showState(activity: FragmentActivity?, newState: OrionState)
}
