/*
 * Draws a tappable list row on a white background. A title sits above a subtitle on the left, with
 * a right-pointing chevron image on the right. A preview shows it with sample text and a click
 * handler that does nothing.
 */
package uk.co.alviro.library_compose_widgets.composables.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.SubtitleTextColor

@Preview
@Composable
fun NavButtonPreview() {
    NavButton(title = "Title", subtitle = "Subtitle") {

    }
}

@Composable
fun NavButton(title: String, subtitle: String, onClick: () -> Unit) {
    // Modifier order matters here. clickable comes before background and padding, so the whole
    // row, padding included, responds to taps. background comes before padding, so the white fill
    // covers the padded area.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // weight(1f) gives the text column all the width left after the chevron is measured, which
        // pushes the chevron to the row's end edge.
        Column(
            modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
            // The 4 dp top padding separates the subtitle from the title line.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = SubtitleTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp
            )
        }

        // The image is centred vertically against the height of the text column. Its test tag lets
        // UI tests find it by the string "Chevron".
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = "Chevron right",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("Chevron")
        )
    }
}
