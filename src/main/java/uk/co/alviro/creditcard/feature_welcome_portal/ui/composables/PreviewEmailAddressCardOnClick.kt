/*
 * A click callback that does nothing; one shared instance serves every caller.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

object PreviewEmailAddressCardOnClick : () -> Unit {
    override fun invoke() {
    }
}
