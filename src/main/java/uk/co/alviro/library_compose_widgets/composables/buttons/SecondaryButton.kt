/*
 * Draws a full-width Material text button with theme colours and an upper-cased label, plus two
 * previews that render it enabled and disabled.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme

/**
 * The caller's modifier comes first in the chain, then 12dp padding and full width, so any caller
 * padding sits outside the button's own.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    onClickLabel: String? = "",
    modifier: Modifier = Modifier,
) {
    // When disabled, the background keeps its theme colour at 20% opacity while the content colour
    // stays unchanged.
    TextButton(
        onClick = onClickAction,
        modifier = modifier
            .padding(12.dp)
            .fillMaxWidth()
            .semantics(false) {
                // Supplies only a click label for accessibility services; the action is null, so
                // taps still reach onClickAction through TextButton's onClick.
                onClick(label = onClickLabel, action = null)
            },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = AppTheme.buttonBackground),
            contentColor = colorResource(id = AppTheme.buttonContent),
            disabledBackgroundColor = colorResource(id = AppTheme.buttonBackground).copy(alpha = 0.2f),
            disabledContentColor = colorResource(id = AppTheme.buttonContent)
        ),
        contentPadding = PaddingValues(
            vertical = 12.dp
        )
    ) {
        // Upper-cases the label using the current locale list, so "ok" is shown as "OK".
        Text(
            text = text.toUpperCase(LocaleList.current),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Renders the enabled state.
 */
@Preview
@Composable
fun SecondaryButtonEnabled() {
    SecondaryButton(
        text = "OK",
        onClickAction = { },
        enabled = true
    )
}

/**
 * Renders the disabled state, showing the faded background.
 */
@Preview
@Composable
fun SecondaryButtonDisabled() {
    SecondaryButton(
        text = "OK",
        onClickAction = { },
        enabled = false
    )
}
