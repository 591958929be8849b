/*
 * Shared Compose layout for the pay-by-bank steps and result screens. A scrolling area holds the
 * title and the caller's content. Beneath it, the action area shows either the buttons or, while
 * loading, a progress indicator. Callers pass texts and click handlers, and the second button
 * appears only when given a text.
 */
package uk.co.alviro.feature_faster_payments.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Common layout of the pay-by-bank screens: a title, the screen's own content, and a primary and
 * an optional secondary button at the bottom. While loading, the buttons give way to a progress
 * indicator.
 */
@Composable
internal fun FPScreen(
    title: String,
    primaryText: String,
    onPrimary: () -> Unit,
    primaryEnabled: Boolean = true,
    secondaryText: String? = null,
    onSecondary: () -> Unit = {},
    loading: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) gives this column all the height left over by the buttons, and it scrolls, so
        // long content never pushes the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = title, style = MaterialTheme.typography.h6)
            content()
        }
        if (loading) {
            // Replaces both buttons rather than disabling them, so no click can fire while
            // loading.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            // While primaryEnabled is false the button is disabled and onPrimary is not called.
            Button(
                onClick = onPrimary,
                enabled = primaryEnabled,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = primaryText)
            }
            // A null text hides the second button; onSecondary does nothing unless a handler is
            // passed.
            if (secondaryText != null) {
                TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) {
                    Text(text = secondaryText)
                }
            }
        }
        // Leaves a small gap under the buttons: the spacer measures 8dp from 4dp of padding on
        // each side, after the column's 12dp spacing.
        Spacer(modifier = Modifier.padding(4.dp))
    }
}
