/*
 * A no-op function object usable wherever a () -> Unit is expected.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `ItemWithTextIconPreviewAction` : () -> Unit {
    override fun invoke() {} 
}
