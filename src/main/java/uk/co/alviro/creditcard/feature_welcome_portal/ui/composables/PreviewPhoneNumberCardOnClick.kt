/*
 * A click callback whose invoke returns at once without any effect.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

object PreviewPhoneNumberCardOnClick : () -> Unit {
    override fun invoke() {
    }
}
