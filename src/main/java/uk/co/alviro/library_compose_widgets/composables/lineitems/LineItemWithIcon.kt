/*
 * Draws a full-width white tappable row with a leading icon, a label and a trailing chevron,
 * running the caller's action on tap. The label takes all width left over, so the chevron stays at
 * the right edge. Two previews render the row with short and with long text.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R

/**
 * Renders the icon from iconId and the text, and calls tapAction on each click anywhere on the
 * row.
 */
@Composable
fun LineItemWithIcon(
    @DrawableRes iconId: Int,
    text: String,
    tapAction: () -> Unit,
) {
    // Semantics with mergeDescendants set to true join the children into one accessibility node,
    // so the row is announced as a single item with the label's text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = tapAction)
            .semantics(true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 16dp padding sits inside the 36dp size, so the painter is fitted into a 20dp by 36dp
        // area.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp, 36.dp)
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
        )

        // With weight 1 and fill true, the label takes all width the two images leave, so long
        // text wraps and does not push the chevron out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F, true)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp,
                ),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )

        // Has no size modifier, so it keeps the drawable's own size plus 16dp at the end.
        Image(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LineItemWithIconPreview() {
    LineItemWithIcon(
        iconId = R.drawable.ic_info,
        text = "This is the sample text",
        tapAction = {}
    )
}

/**
 * Uses a long sentence to show the label wrapping over several lines.
 */
@Preview(showBackground = true)
@Composable
fun LineItemWithIconLongTextPreview() {
    LineItemWithIcon(
        iconId = R.drawable.ic_info,
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        tapAction = {}
    )
}
