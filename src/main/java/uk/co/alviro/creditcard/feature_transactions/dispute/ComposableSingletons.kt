/*
 * Holds a composable lambda created once as an object property, so every caller shares one
 * instance; it needs a ColumnScope receiver because the centring modifier is only available inside
 * a Column.
 */
package uk.co.alviro.creditcard.feature_transactions.dispute

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_transactions.R

internal object ComposableSingletons {
    // Content shown inside the full screen dialogue: a single aligned text
    val dialogueContent: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.dispute_dialogue_text),
            Modifier.align(Alignment.CenterHorizontally)
        )
    }
}
