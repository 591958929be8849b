/*
 * A click handler with an empty body, so invoking it has no effect.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

object PreviewPrimaryButtonWithLoaderOnClick : () -> Unit {
    override fun invoke() {
    }
}
