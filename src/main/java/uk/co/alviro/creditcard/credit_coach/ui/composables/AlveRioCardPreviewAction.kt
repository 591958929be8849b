/*
 * A no-op function object: calling it does nothing and returns Unit.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `AlveRioCardPreviewAction` : () -> Unit {
    override fun invoke() {} 
}
