package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.app.SectionFragmentFactory
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/**
 * Every method ignores its arguments: each call returns a new empty Fragment, and stateOf always
 * returns null.
 */
class FragmentFactory(
	private val environmentConfiguration: SectionFragmentFactory,
) : app.onboarding.navigation.FragmentFactory {
	override fun createFragment(title: String, url: String, menu: Int?, menuActions: Map<Int, () -> Unit>): Fragment {
		return Fragment()
	}

	override fun stateOf(fragment: Fragment): OrionState? {
		return null
	}

	override fun fragmentFor(orionState: OrionState): Fragment =
		Fragment()
}
