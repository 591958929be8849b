/*
 * Renders a white, full-width row with a checkbox and a label for taking a consent choice. The row
 * holds no state of its own: the box shows the checked value the caller passes in, and tapping
 * either the row or the box only calls onConsentChecked. The caller must toggle its own state in
 * that callback and recompose. The enabled flag only picks the colours of the box outline and the
 * text. Two previews show the row checked and unchecked.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.R
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun ConsentCheck(
    text: String,
    enabled: Boolean = true,
    checked: Boolean,
    onConsentChecked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onConsentChecked() }
            .background(Color.White)
            .padding(start = 2.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .testTag("ConsentCheck"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            colors = CheckboxDefaults.colors(
                checkedColor = BipColors.checkedColor,
                uncheckedColor = if (enabled) BipColors.enabledContentColor else BipColors.disabledContentColor
            ),
            checked = checked,
            onCheckedChange = { onConsentChecked() },
            enabled = true
        )

        Text(
            text = text,
            color = if (enabled) BipColors.enabledContentColor else BipColors.disabledContentColor,
            fontSize = 16.sp,
        )
    }
}

@Composable
fun ConsentCheckedPreview() {
    ConsentCheck(
        text = stringResource(R.string.consent_preview_text),
        checked = true,
        onConsentChecked = {},
    )
}

@Composable
fun ConsentUncheckedPreview() {
    ConsentCheck(
        text = "Text to be consented to here.",
        checked = false,
        onConsentChecked = {},
    )
}
