/*
 * Moves a FragmentActivity to a new OrionState, taking an optional Bundle for the previous state
 * and a root flag.
 */
package app.onboarding.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

interface StateNavigator {

    fun navigate(
        newState: OrionState,
        prevState: Bundle?,
        isRoot: Boolean,
        activity: FragmentActivity
    )
}
