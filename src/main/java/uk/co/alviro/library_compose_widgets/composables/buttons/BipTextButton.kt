/*
 * Wraps a Material TextButton around one coloured label that is tagged for UI tests, plus an "Ok"
 * sample that uses the default onSurface colour.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

@Composable
fun BipTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    textColor: Color = MaterialTheme.colors.onSurface
) {
    // wrapContentSize and the fixed tag are chained after the caller's modifier, so every instance
    // shares the tag "bipTextButton" and a test that selects by it matches all of them.
    TextButton(
        modifier = modifier
            .wrapContentSize()
            .testTag("bipTextButton"),
        onClick = { onClick() },
        content = {
            Text(
                text = text,
                color = textColor
            )
        }
    )
}

@Composable
fun BipTextButtonPreview() {
    BipTextButton(
        onClick = {},
        text = "Ok"
    )
}
