/*
 * Routes a navigation request to OrionServicingActivity.showFragment, passing true as its third
 * argument; any other activity type is silently ignored.
 */
package uk.co.alviro.creditcard.bip

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.onboarding.navigation.StateNavigator
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

class ServicingActivityNavigator : StateNavigator {
    override fun navigate(
        orionState: OrionState,
        bundle: Bundle?,
        addToBackStack: Boolean,
        activity: FragmentActivity
    ) {
        (activity as? OrionServicingActivity)?.showFragment(
            orionState, bundle, true, addToBackStack
        )
    }
}
