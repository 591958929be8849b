/*
 * Holds one reusable composable lambda that draws a button's text label inside a row. It resolves
 * a localized string, colours it with AppColors.forest and applies a typography style taken from
 * MaterialTheme. Because the lambda is stored in an object field, it is created once and every
 * composition that uses it shares the same instance.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import resources.StringResources
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.mycard.StringRes

object `ComposableSingletons$MyCardScreenNormalKt` {

    // Text content of the TextButton on MyCardScreenNormal
    val `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(1793900832, false) { rowScope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace start and trace end sit behind the same isTraceInProgress check, so trace
                // events stay paired around the text call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1793900832,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.mycard.composables.ComposableSingletons\$MyCardScreenNormalKt.lambda-1.<anonymous> (MyCardScreenNormal.kt:260)",
                    )
                }
                // The style comes from typography.d() and is passed as the style argument near the
                // end of the list. Many of the other arguments are left as null, zero or false.
                val style = MaterialTheme.typography.d()
                TextKt.c(
                    StringResources.stringResource(StringRes.textButtonLabel, composer, 0),
                    null,
                    AppColors.forest,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65530,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
