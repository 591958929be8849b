/*
 * Fixed route strings for the two inbox destinations built in InboxNavHost.
 */
package uk.co.alviro.creditcard.feature_inbox.navigation

sealed class Screen(val route: String) {
    object MessagesListScreen : Screen("messages_list_screen")
    object OverviewScreen : Screen("overview_screen")
}
