/*
 * Draws a full-width footer block on a resource-coloured background, with three centred white
 * caption lines: a bold heading, a plain subtitle, and a semibold, underlined second subtitle. All
 * three strings come from resources. The whole block shares the single onClick callback, and none
 * of the texts has its own handler.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import typography.TextStyles
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun HelpFooter(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // Order matters here. The background comes before both padding calls, so it fills the 16dp
    // sides, 24dp top and 36dp bottom. Clickable comes after them and covers only the inner area,
    // so taps in those margins do not reach onClick.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.help_footer_background))
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 36.dp)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each text repeats the column's centre alignment. The 8dp bottom padding here and on the
        // next text spaces the lines. The last text has none, so only the column's 36dp bottom
        // padding follows it.
        StyleableText(
            text = stringResource(R.string.need_help),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 8.dp),
            textStyle = TextStyles.captionStyle.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
        )

        StyleableText(
            text = stringResource(R.string.need_help_subtitle_one),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 8.dp),
            textStyle = TextStyles.captionStyle.copy(
                color = Color.White,
                fontWeight = FontWeight.Normal
            )
        )

        // The whole second subtitle is styled as an underlined link
        StyleableText(
            text = AnnotatedString(
                stringResource(R.string.need_help_subtitle_two),
                SpanStyle(
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline
                )
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textStyle = TextStyles.captionStyle.copy(
                color = Color.White,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * The trailing lambda passes an empty onClick, so the preview renders the footer with no tap
 * action.
 */
@Preview
@Composable
fun HelpFooterPreview() =
    HelpFooter {  }
