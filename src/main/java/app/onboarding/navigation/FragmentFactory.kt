/*
 * Maps an OrionState to a Fragment and back, where stateOf may return null, and builds titled
 * web-page fragments with optional menus.
 */
package app.onboarding.navigation

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

interface FragmentFactory {

    fun fragmentFor(orionState: OrionState): Fragment

    fun createFragment(
        title: String,
        url: String,
        menu: Int?,
        menuActions: Map<Int, () -> Unit>
    ): Fragment

    fun stateOf(fragment: Fragment): OrionState?
}
