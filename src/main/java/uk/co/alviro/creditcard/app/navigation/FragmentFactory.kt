/*
 * Maps servicing screens to and from OrionState values for the onboarding navigation contract.
 * fragmentFor builds a fresh fragment for a state, stateOf reads the state back from a fragment by
 * its type, and createFragment builds web pages. Each call returns a new instance, and nothing is
 * cached between calls.
 */
package uk.co.alviro.creditcard.app.navigation

import androidx.fragment.app.Fragment
import uk.co.alviro.creditcard.app.SectionFragmentFactory
import uk.co.alviro.creditcard.bip.fragment.TipDetailFragment
import uk.co.alviro.creditcard.bip.fragment.TipsFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpAndSupportFragment
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorFragment
import uk.co.alviro.creditcard.ui.orion.preferences.notification.NotificationPreferenceFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.adjust.SpendingCapAdjustmentFragment
import uk.co.alviro.creditcard.ui.orion.spend_cap.summary.SpendingCapSummaryFragment
import uk.co.alviro.creditcard.ui.orion.view_card.ViewCardFragment

/**
 * Hands the servicing screens to OrionServicingActivity by state. A state with no screen here gets
 * an empty Fragment, which the activity does not show; stateOf returns null for it.
 */
class FragmentFactory(
	private val environmentConfiguration: SectionFragmentFactory,
) : app.onboarding.navigation.FragmentFactory {
	/**
	 * Only url and title reach the fragment, and menu and menuActions are ignored, so callers get
	 * no menu from this factory. stateOf reports the result as WEBVIEW.
	 */
	override fun createFragment(title: String, url: String, menu: Int?, menuActions: Map<Int, () -> Unit>): Fragment {
		return WebViewFragment.newInstance(url, title)
	}

	override fun stateOf(fragment: Fragment): OrionState? = when (fragment) {
		is TipsFragment -> OrionState.TIPS
		is TipDetailFragment -> OrionState.TIP_DETAIL
		is HelpAndSupportFragment -> OrionState.HELP_AND_SUPPORT
		is ViewCardFragment -> OrionState.VIEW_CARD
		is SpendingCapSummaryFragment -> OrionState.SPENDING_CAP
		is SpendingCapAdjustmentFragment -> OrionState.ADJUST_SPENDING_CAP
		is NotificationPreferenceFragment -> OrionState.PREFERENCE_NOTIFICATIONS
		is WebViewFragment -> OrionState.WEBVIEW
		is PaymentCalculatorFragment -> OrionState.PAYMENT_CALCULATOR
		else -> null
	}

	/**
	 * WEBVIEW has a check in stateOf but no case here, so fragmentFor(WEBVIEW) takes the else
	 * branch; web fragments come only from createFragment. Every other state listed here gets a
	 * new instance of a type that has a matching check in stateOf.
	 */
	override fun fragmentFor(orionState: OrionState): Fragment = when (orionState) {
		OrionState.TIPS -> TipsFragment()
		OrionState.TIP_DETAIL -> TipDetailFragment()
		OrionState.HELP_AND_SUPPORT -> HelpAndSupportFragment()
		OrionState.VIEW_CARD -> ViewCardFragment()
		OrionState.SPENDING_CAP -> SpendingCapSummaryFragment()
		OrionState.ADJUST_SPENDING_CAP -> SpendingCapAdjustmentFragment()
		OrionState.PREFERENCE_NOTIFICATIONS -> NotificationPreferenceFragment()
		OrionState.PAYMENT_CALCULATOR -> PaymentCalculatorFragment()
		else -> Fragment()
	}
}
