/*
 * Shows a text in BipColors.colorD at 16sp and calls onLinkClick when it is tapped. It adds no
 * padding, minimum size or underline, so the caller's modifier sets its spacing and touch area.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun HyperlinkButton(
    text: String,
    onLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .clickable { onLinkClick() },
        color = BipColors.colorD,
        fontSize = 16.sp
    )
}

@Preview
@Composable
fun HyperlinkPreview() =
    HyperlinkButton(
        text = "Hyperlink text",
        onLinkClick = {}
    )
