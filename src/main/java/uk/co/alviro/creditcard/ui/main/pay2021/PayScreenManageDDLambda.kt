/*
 * Returns a column slot holding a single PayManageDDItem whose click reaches the caller as
 * Action.MANAGE_DD.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal fun PayScreenManageDDLambda(onAction: (Action) -> Unit): @Composable ColumnScope.() -> Unit = {
            PayManageDDItem { onAction(Action.MANAGE_DD) }
}
