/*
 * A value-change callback that ignores the string it receives and changes no state.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

object PreviewPhoneNumberCardOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
