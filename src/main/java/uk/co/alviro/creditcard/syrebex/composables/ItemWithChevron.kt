/*
 * Draws a full-width white list row with a bold title over body text and a right-pointing chevron,
 * then a 1dp divider. A tap anywhere on the row calls tapAction. Its content is merged for
 * accessibility, so it is announced as one item. The preview shows the row with sample text and a
 * tap action that does nothing.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.syrebex.R
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * The Row and the Divider are two sibling nodes with no wrapping container, so the divider appears
 * below the row only when the caller places this in a vertical layout such as a Column.
 */
@Composable
fun ItemWithChevron(title: String, bodyText: String, tapAction: () -> Unit) {

    // The background comes before clickable, so the white fill sits under the tap ripple. Merging
    // descendants lets a screen reader focus the title and body as one element that carries the
    // click action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = tapAction)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // weight(1f) gives the text column all the width the chevron does not use, so long
            // text wraps instead of pushing the chevron out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = bodyText,
                    color = Color.Black,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body1
                )
            }
        // A null contentDescription marks the chevron as decorative, so it adds nothing to the
        // merged accessibility text.
        Image(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
        )
    }
    Divider(color = BipColors.colorG, thickness = 1.dp)
}

@Preview
@Composable
fun ItemWithChevronPreview() {
    // The empty trailing lambda is the tapAction, so tapping the preview does nothing.
    ItemWithChevron(
        title = "Find help and support",
        bodyText = "View helpful resources and get in touch"
    ) {
    }
}
