/*
 * Shows a non-interactive warning banner saying a PDF is unavailable, with a 40dp warning icon
 * followed by a message on a white, shadowed, full-width strip. A single padding value is shared,
 * so the icon's leading inset matches the text's side insets. The text fills whatever width the
 * icon leaves.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.colors.ColorPalette

import presentation.IconRes

import strings.StringRes

@Composable
fun PdfUnavailableComposable() {
    val warningPadding = 16.dp
    val clickableModifier =
        Modifier
            .fillMaxWidth()
            .shadow(elevation = 4.dp)
            .background(ColorPalette.white)

    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied before rotation, so only the drawn icon turns while its 16dp start
        // inset stays in place. The test tag lets UI tests find the icon.
        Image(
            painter = painterResource(
                IconRes.warning,
            ),
            contentDescription = "Warning icon",
            // The icon is drawn upside down
            modifier = Modifier
                .padding(start = warningPadding)
                .rotate(180f)
                .size(40.dp)
                .testTag("feature_inbox.PdfUnavailable.icon"),
        )

        // The row has no fixed height, so the text's 28dp top and bottom padding sets the banner's
        // height. Its 16dp horizontal padding leaves a 16dp gap after the icon.
        Text(
            text = stringResource(StringRes.pdfUnavailableMessage),
            color = ColorPalette.black,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = warningPadding,
                        vertical = 28.dp,
                    ),
        )
    }
}

/**
 * The preview renders the banner with no arguments.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPdfUnavailable() {
    PdfUnavailableComposable()
}
