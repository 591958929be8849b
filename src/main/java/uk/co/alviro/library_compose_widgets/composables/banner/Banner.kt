/*
 * Draws a white, rounded banner card with a bold title, an optional leading icon and an optional
 * subtitle. The arguments alone decide its layout: whether subTitle is null picks between a lone
 * title and a title-over-subtitle column, and a close icon is added only when a subtitle and
 * onDismiss are both given. The two preview functions each render one of these cases.
 */
package uk.co.alviro.library_compose_widgets.composables.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.BipColors
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * When onClick is null, the clickable modifier is disabled, so the card neither reacts to taps nor
 * exposes a click action. The testTag is applied to the Surface, so the whole card is the tagged
 * node.
 */
@Composable
fun Banner(
    title: String,
    subTitle: String? = null,
    @DrawableRes iconId: Int? = null,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    testTag: String,
    modifier: Modifier = Modifier,
) = Surface(
    modifier = modifier
        .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
        .testTag(testTag),
    color = Color.White,
    elevation = 0.dp,
    // Corner radius given as a percentage of the shape size
    shape = RoundedCornerShape(10),
) {
    // The 16 dp padding is the inner margin between the card edge and its content, on all four
    // sides.
    Box(modifier = Modifier
        .padding(16.dp)) {
        // The end padding is 31 dp when the close icon is present: 15 dp for the icon's width plus
        // a 16 dp gap. This keeps long text from running under the icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = if (onDismiss != null && subTitle != null) (15 + 16).dp else 0.dp)
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (iconId != null) {
                // The size is set before the padding, so the 16 dp end padding is taken out of the
                // 40 dp box. The picture is fitted into the remaining 24 by 40 dp, and the padding
                // acts as the gap before the text.
                Image(
                    modifier = Modifier
                        .size(40.dp, 40.dp)
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(iconId),
                    contentDescription = stringResource(R.string.bip_banner_icon_content_description)
                )
            }
            // This branch sets a 0.01 em letter spacing. The title in the subtitle column below
            // does not set one.
            if (subTitle == null) {
                // The title is drawn here only when there is no subtitle; otherwise the subtitle
                // column below draws it.
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.01.em,
                    color = Color.Black,
                )
            }
            if (subTitle != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title sits above the subtitle, and both are left-aligned at the top of
                    // the column.
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.Black,
                    )
                    Text(
                        text = subTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = BipColors.colorO,
                    )
                }
            }
        }
        // The close icon needs a subtitle as well as a callback. It is aligned to the end of the
        // Box, and the Row leaves room at its end for it.
        if (onDismiss != null && subTitle != null) {
            // The icon is placed directly in the Box rather than in the Row, so it is laid out
            // independently of the text and stays vertically centred at the end.
            Image(
                modifier = Modifier
                    .size(15.dp, 15.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // The enclosing if has already checked onDismiss for null, so it can be
                        // called directly here.
                        onDismiss.invoke()
                    },
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(R.string.bip_dismiss_button_content_description)
            )
        }
    }
}

@Preview
@Composable
fun BannerWithIcon() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This preview passes a long title with no subtitle, which shows how the single-title
        // branch wraps beside the icon.
        Banner(
            title = "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
            subTitle = null,
            iconId = R.drawable.ic_launcher_background,
            onClick = {},
            onDismiss = null,
            testTag = "BannerTag"
        )
    }
}

@Preview
@Composable
fun BannerWithSubTitle() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This preview passes a subtitle and onDismiss, so the close icon appears. Because onClick
        // is null, the card itself is not clickable.
        Banner(
            title = "Start building better credit",
            subTitle = "Check Score Guide now",
            iconId = null,
            onClick = null,
            onDismiss = { },
            testTag = "BannerTag"
        )
    }
}
