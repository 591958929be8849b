/*
 * Draws one inbox row for a message and reports a tap by passing only the message id to the
 * callback. The read flag drives four visual choices together: dot colour, title colour, title
 * weight and icon tint. Read messages get a grey, normal-weight title and a grey icon, and unread
 * ones get the default colour in bold. From left to right the row holds the dot, the title, the
 * date and the envelope icon, and the title takes up any spare width.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.colors.ColorPalette

import presentation.ColorRes
import presentation.IconRes

import strings.StringRes

import uk.co.alviro.android.dataclasses.InboxMessages

@Composable
fun InboxItemComposable(
    message: InboxMessages,
    onItemClicked: (String) -> Unit,
) {
    // The shadow comes before the background and the click handler after it, so the shadow sits
    // outside the white fill and taps register anywhere in the full-width, fixed 64dp row.
    val clickableModifier = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .shadow(elevation = 4.dp)
        .background(ColorPalette.white)
        .clickable { onItemClicked(message.id) }
    Row(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draw the unread indicator (a small coloured dot)
        Box(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .clip(CircleShape)
                .size(6.dp)
                .background(
                    colorResource(
                        if (message.isRead) {
                            // Padding comes before clip and size, so the 6dp gap on each side
                            // stays uncoloured and only the 6dp circle is filled. The colour comes
                            // from a colour resource, unlike the palette colours used elsewhere.
                            ColorRes.read
                        } else {
                            ColorRes.unread
                        },
                    ),
                ),
        )

        // Draw the title, the date and the icon
        Text(
            modifier =
                Modifier.padding(
                    vertical = 12.dp,
                ).weight(weight = 1f, fill = true),
            text = message.title ?: stringResource(StringRes.noTitle),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                TextStyle(
                    color =
                        if (message.isRead) {
                            // A null title falls back to the noTitle string. With a weight of 1,
                            // the title is measured after the date and icon and gets only the
                            // width left over, so a long title is cut to one line with an ellipsis
                            // instead of pushing them off the row.
                            ColorPalette.grey
                        } else {
                            ColorPalette.defaultColor
                        },
                    fontSize = 16.sp,
                    fontWeight =
                        if (message.isRead) {
                            FontWeight.Normal
                        } else {
                            FontWeight.Bold
                        },
                ),
        )

        // The date is grey whatever the read state and is shown as given, with no formatting here.
        Text(
            text = message.date,
            style =
                TextStyle(
                    color = ColorPalette.grey,
                ),
        )

        // The icon tint follows the same read and unread colours as the title, and the 8dp padding
        // keeps the icon clear of the date and the row's end.
        Image(
            painter = painterResource(IconRes.envelope),
            contentDescription = stringResource(StringRes.iconDescription),
            colorFilter = ColorFilter.tint(
                if (message.isRead) {
                    ColorPalette.grey
                } else {
                    ColorPalette.defaultColor
                },
            ),
            modifier = Modifier
                .padding(8.dp),
        )
    }
}

/**
 * The preview passes a click handler that does nothing, so taps in the preview have no effect.
 */
@Preview(showBackground = true)
@Composable
fun InboxItemPreview(
    message: InboxMessages,
) {
    InboxItemComposable(
        message = message,
        onItemClicked = { /* Handle click */ },
    )
}
