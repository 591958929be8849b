/*
 * A no-op function object that fits any parameterless callback slot.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

internal  object `ToolbarWithSettingsPreviewAction2` : () -> Unit {
    override fun invoke() {} 
}
