/*
 * Immutable state for choosing a phone option, with loading, call result and error fields; the
 * getters compute the display flag, masked numbers and alternative option from the stored fields.
 */
package ui.state

import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions

data class SelectPhoneState(
    val optionShown: SelectPhoneOptions = SelectPhoneOptions.MOBILE,
    val mobilePhone: String? = null,
    val landlinePhone: String? = null,
    val optionSelected: SelectPhoneOptions = SelectPhoneOptions.NONE,
    val isLoading: Boolean = false,
    val action: CallResult? = null,
    val error: ErrorMessage? = null,
) {
    val isLandlineShown: Boolean
        get() = optionShown == SelectPhoneOptions.LANDLINE && mobilePhone != null

    /**
     * Puts seven asterisks before the stored number without shortening it.
     */
    val maskedLandlinePhone: String
        get() = "*******$landlinePhone"

    val maskedMobilePhone: String
        get() = "*******$mobilePhone"

    /**
     * Gives LANDLINE only when the mobile option is shown and a landline number exists; otherwise
     * it gives NONE.
     */
    val alternativeOption: SelectPhoneOptions
        get() = when {
            optionShown == SelectPhoneOptions.MOBILE && landlinePhone != null -> SelectPhoneOptions.LANDLINE
            else -> SelectPhoneOptions.NONE
        }
}
