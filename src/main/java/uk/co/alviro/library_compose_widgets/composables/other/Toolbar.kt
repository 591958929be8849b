/*
 * Draws a full-width white top bar by stacking three children in one Box: a black-tinted icon
 * button at the start, a bold centred title, and a 1 dp divider along the bottom edge. Pressing
 * the icon runs the caller's action, and toolbarPreview renders the bar with a placeholder title.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.library_compose_widgets.R

/**
 * idRes can be any drawable resource ID and defaults to the back arrow; the test tags on the
 * button and title let UI tests find them.
 */
@Composable
fun Toolbar(
    title: String,
    action:() -> Unit,
    @DrawableRes idRes: Int = R.drawable.ic_back_arrow
){
    // The Box has no fixed height, so its height comes from the title's text plus its 16 dp
    // vertical padding; each child sets its own place with align.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ){
        IconButton(
            modifier = Modifier
                .testTag("Back button")
                .align(Alignment.CenterStart)
                .clickable(
                    onClickLabel = stringResource(R.string.back_button_click_label),
                    onClick = { action() }),
            onClick = action,
        ) {
            // The black tint recolours whatever drawable idRes supplies, so custom icons always
            // show in black.
            Image(
                painter = painterResource(idRes),
                contentDescription = stringResource(R.string.back_button_content_description),
                colorFilter = ColorFilter.tint(Color.Black)
            )
        }

        // Centred across the full width, not in the space left by the icon.
        Text(
            modifier = Modifier
                .testTag("Toolbar title")
                .align(Alignment.Center)
                .padding(vertical = 16.dp),
            text = title,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            fontSize = 16.sp
        )

        // Bottom divider line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.divider))
                .align(Alignment.BottomCenter)
        )

    }

}

@Preview
@Composable
fun toolbarPreview(){
    // Only title and action are passed, so the preview shows the default back-arrow icon.
    Toolbar(
        title = "Title",
        action = {}
    )
}
