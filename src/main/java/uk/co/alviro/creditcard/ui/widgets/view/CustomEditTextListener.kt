package uk.co.alviro.creditcard.ui.widgets.view

/**
 * Told when delete is pressed on an empty [CustomEditText], so the owner can move focus back.
 */
interface CustomEditTextListener {
    fun onEditTextChanged(editText: CustomEditText)
}
