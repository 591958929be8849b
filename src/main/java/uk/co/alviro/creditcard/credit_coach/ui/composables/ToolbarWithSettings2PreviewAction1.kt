/*
 * A no-op function object: invoking it performs no action at all.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `ToolbarWithSettings2PreviewAction1` : () -> Unit {
    override fun invoke() {} 
}
