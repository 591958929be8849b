/*
 * A text-change callback that takes each new string and discards it.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

object PreviewEmailAddressCardOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
