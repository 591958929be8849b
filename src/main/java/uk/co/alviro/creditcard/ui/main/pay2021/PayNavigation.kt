/*
 * Defines the destinations the pay screen can ask the UI to open: a titled URL, pay online, or
 * payment unavailable.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.annotation.StringRes

sealed class PayNavigation {
    class UrlNavigation(val url: String, @StringRes val title: Int) : PayNavigation()
    object PayOnlineNavigation : PayNavigation()
    object PaymentUnavailableNavigation: PayNavigation()
}
