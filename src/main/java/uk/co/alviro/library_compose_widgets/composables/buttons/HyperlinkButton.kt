/*
 * Renders a full-width Material text button with a link-styled label. Two previews show it enabled
 * and disabled. The caller supplies the label, the click handler and an optional modifier.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R

@Composable
fun HyperlinkButton(
    text: String,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and fillMaxWidth last, so the button always spans the
    // available width whatever is passed in. padding(0.dp) adds no spacing. When enabled is false,
    // TextButton ignores clicks.
    TextButton(
        onClick = onClickAction,
        modifier = modifier
            .padding(0.dp)
            .fillMaxWidth(),
        enabled = enabled

    ) {

        // Colour, size and weight are fixed here, so callers cannot restyle the label through this
        // function.
        Text(
            text = text,
            color = colorResource(R.color.hyperlink),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

    }


}

@Preview
@Composable
fun HyperlinkButtonEnabled() {
    HyperlinkButton(text = "OK", onClickAction = {}, enabled = true)
}

@Preview
@Composable
fun HyperlinkButtonDisabled() {
    HyperlinkButton(text = "OK", onClickAction = {}, enabled = false)
}
