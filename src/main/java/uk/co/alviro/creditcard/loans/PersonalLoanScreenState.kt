/*
 * Immutable snapshot of the personal loan screen: phase, loaded data, preselection and brand flag.
 */
package uk.co.alviro.creditcard.loans

import app.model.NavigationTarget

data class PersonalLoanScreenState(
    val screenState : ScreenState = ScreenState.INITIALISATION,
    val personalLoanData: NavigationTarget? = null,
    val preselected: Boolean = true,
    val isAqua: Boolean = false
)
