/*
 * Returns a column slot that draws PayScreenPromoBanner and forwards its click to the caller as
 * Action.PAY_ONLINE_BANNER.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal fun PayScreenPromoBannerLambda(onAction: (Action) -> Unit): @Composable ColumnScope.() -> Unit = {
            PayScreenPromoBanner { onAction(Action.PAY_ONLINE_BANNER) }
}
