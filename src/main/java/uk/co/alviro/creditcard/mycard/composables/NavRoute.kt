/*
 * Defines each screen route as a singleton subclass that carries its fixed route string.
 */
package uk.co.alviro.creditcard.mycard.composables

sealed class NavRoute(
    val route: String
) {
    object MyCardRoute : NavRoute("my_card")
    object CardDetailsRoute : NavRoute("card_details")
    object GPayRoute : NavRoute("g_pay")
}
