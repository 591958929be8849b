/*
 * A no-op function object that ignores every call and returns Unit.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `ToolbarWithSettings2PreviewAction2` : () -> Unit {
    override fun invoke() {} 
}
