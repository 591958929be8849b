/*
 * Keeps the statement toolbar's icon content as one stored composable lambda, built once with the
 * object and handed out by getLambda1 rather than created on each call. The icon draws
 * StatementsDrawables.resourceThird, tinted with StatementsColors.toolbarIcon.
 */
package uk.co.alviro.creditcard.feature_statements.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import uk.co.alviro.creditcard.feature_statements.StatementsColors
import uk.co.alviro.creditcard.feature_statements.StatementsDrawables

internal object ComposableSingletons {
    internal object StatementToolbarKt {
        private val statementToolbarContent: @Composable () -> Unit = {
            Image(
                painter = painterResource(
                    id = StatementsDrawables.resourceThird
                ),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    colorResource(
                        id = StatementsColors.toolbarIcon
                    )
                )
            )
        }

        /**
         * JVM callers see the name getLambda-1, while Kotlin callers use getLambda1.
         */
        @JvmName(name = "getLambda-1")
        internal fun getLambda1(): @Composable () -> Unit {
            return statementToolbarContent
        }
    }
}
