/*
 * Draws a white card with rounded corners as a banner, holding a bold title, a subtitle limited to
 * two lines and an optional close icon in the top-right corner. The card responds to taps only
 * when onClick is given, and the close icon is drawn only when onDismiss is given. The previews
 * show the banner with and without the icon, with an empty subtitle, and with long text to check
 * wrapping and truncation.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.R
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * The caller's modifier comes first, and the click and test-tag modifiers are chained after it.
 * testTag marks the whole card so UI tests can find it.
 */
@Composable
fun AccountSummaryBanner(
    title: String,
    subTitle: String,
    onClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    testTag: String,
    modifier: Modifier = Modifier
) {
    // Feeds clickable's enabled flag, so a null onClick leaves the card drawn the same way but
    // with clicks turned off.
    val hasOnClick = onClick != null
    // The click lambda is remembered with onClick as its key, so it is rebuilt only when a
    // different onClick arrives. The safe call covers null, but clicks are already disabled in
    // that case.
    Card(
        shape = RoundedCornerShape(10),
        backgroundColor = Color.White,
        modifier = modifier
            .clickable(
                enabled = hasOnClick,
                onClick = remember(onClick) {
                    { onClick?.invoke() }
                }
            )
            .testTag(tag = testTag)
    ) {
        // A Box is used so the text Row and the close icon can overlap. The Row is aligned to the
        // start and the icon to TopEnd inside the same 16dp padding.
        Box(
            modifier = Modifier
                .padding(all = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 16dp end padding stops long text 16dp short of the right edge. This leaves
                // room for the 15dp close icon.
                Column(modifier = Modifier.padding(end = 16.dp)) {
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    // Only the subtitle is capped at two lines with an ellipsis. The title has no
                    // line limit and wraps in full.
                    Text(
                        text = subTitle,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        color = BipColors.subtitleText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }

            // The icon's click lambda is remembered with onDismiss as its key, like the card's
            // click lambda.
            if (onDismiss != null) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_round_close
                    ),
                    contentDescription = stringResource(id = R.string.icon_close),
                    modifier = Modifier
                        .size(width = 15.dp, height = 15.dp)
                        .align(Alignment.TopEnd)
                        .clickable(
                            onClick = remember(onDismiss) {
                                { onDismiss() }
                            }
                        )
                )
            }
        }
    }
}

/**
 * An empty onDismiss lambda is enough to make the close icon appear.
 */
@Preview
@Composable
fun AccountSummaryBannerPreview() {
    AccountSummaryBanner(
        title = "Start building better credit",
        subTitle = "Check Credit Mentor now",
        onDismiss = { },
        testTag = "BannerTag"
    )
}

/**
 * With neither callback, the banner has no icon and no click handling.
 */
@Preview
@Composable
fun AccountSummaryBannerNoDismissPreview() {
    AccountSummaryBanner(
        title = "Start building better credit",
        subTitle = "Check Credit Mentor now",
        testTag = "BannerTag"
    )
}

/**
 * String() passes an empty subtitle while keeping the close icon.
 */
@Preview
@Composable
fun AccountSummaryBannerNoSubtitlePreview() {
    AccountSummaryBanner(
        title = "Start building better credit",
        subTitle = String(),
        onDismiss = { },
        testTag = "BannerTag"
    )
}

@Preview
@Composable
fun AccountSummaryBannerNoSubtitleNoDismissPreview() {
    AccountSummaryBanner(
        title = "Start building better credit",
        subTitle = String(),
        testTag = "BannerTag"
    )
}

/**
 * A long title wraps over as many lines as it needs, because the title Text has no maxLines.
 */
@Preview
@Composable
fun AccountSummaryBannerLongTitlePreview() {
    AccountSummaryBanner(
        title = "You are displaying stability in the management of you accounts by maintaining your accounts for a long time",
        subTitle = "Check Credit Mentor now",
        onDismiss = { },
        testTag = "BannerTag"
    )
}

@Preview
@Composable
fun AccountSummaryBannerLongEverythingPreview() {
    // The same long sentence is used for both title and subtitle. The title shows in full, and the
    // subtitle is cut after two lines.
    val loremStartsAs50New =
        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time"
    AccountSummaryBanner(
        title = loremStartsAs50New,
        subTitle = loremStartsAs50New,
        onDismiss = { },
        testTag = "BannerTag"
    )
}

@Preview
@Composable
fun AccountSummaryBannerLongEverythingAllLinesPreview() {
    // Prefixing the subtitle makes it longer still, so it overflows two lines and shows the
    // ellipsis.
    val loremStartsAs50New =
        "You are displaying stability in the management of you accounts by maintaining your accounts for a long time"
    AccountSummaryBanner(
        title = loremStartsAs50New,
        subTitle = "Check Credit Mentor now. $loremStartsAs50New",
        onDismiss = { },
        testTag = "BannerTag"
    )
}
