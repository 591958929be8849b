/*
 * Closed set of navigation requests: a screen with optional extras, flags and result code, a deep
 * link string, or going back.
 */
package navigation

import uk.co.alviro.creditcard.navigation.AppNavigator

sealed class NavigationEvent {
    data class Screen(
        val destination: AppNavigator.Destination,
        val extras: List<Pair<String, Any?>>? = null,
        val flags: List<Int>? = null,
        val shouldFinish: Boolean?,
        val resultCode: Int? = null
    ) : NavigationEvent()

    data class DeepLink(val link: String) : NavigationEvent()
    object Back : NavigationEvent()
}
