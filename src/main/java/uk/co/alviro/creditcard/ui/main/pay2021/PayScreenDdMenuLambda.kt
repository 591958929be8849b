/*
 * Returns a column slot with one row, the today icon and the dd_menu_title string, that sends
 * Action.SETUP_DD to onAction when tapped.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.newday.pulse.R

internal fun PayScreenDdMenuLambda(onAction: (Action) -> Unit): @Composable ColumnScope.() -> Unit = {
            val title = stringResource(R.string.dd_menu_title)
            PayScreenItem(
                    R.drawable.ic_today,
                    title,
                    onClick = { onAction(Action.SETUP_DD) }
            )
}
