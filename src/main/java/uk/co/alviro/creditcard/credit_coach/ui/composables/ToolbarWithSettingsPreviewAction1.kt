/*
 * A no-op function object; any call returns immediately with no effect.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `ToolbarWithSettingsPreviewAction1` : () -> Unit {
    override fun invoke() {} 
}
