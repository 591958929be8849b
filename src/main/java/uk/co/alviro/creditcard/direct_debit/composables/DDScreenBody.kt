/*
 * Lays out a centred white column with a headline-styled title, a bold subtitle and an optional
 * hyperlink button that calls onLinkClick. Both link parameters have defaults, so callers can pass
 * only a title and subtitle.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun DDScreenBody(
    title: String,
    subtitle: String,
    link: String = "",
    onLinkClick: () -> Unit = {},
) {
    // The padding calls stack from the outside in: 24dp at the bottom first, then defaultPadding
    // inside it, so the bottom gap is 24dp plus defaultPadding's bottom inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(bottom = 24.dp)
            .padding(defaultPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyleableText(
            text = title,
            modifier = Modifier.padding(top = 24.dp),
            textStyle = TextStyles.headlineLargeStyle,
        )
        StyleableText(
            text = subtitle,
            modifier = Modifier.padding(top = 8.dp),
            textStyle = TextStyles.boldStyle,
        )

        // An empty link, the default, leaves the button out entirely, so onLinkClick cannot be
        // triggered in that case.
        if (link.isNotEmpty()) {
            HyperlinkButton(
                text = link,
                onLinkClick = onLinkClick,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

@Composable
@Preview
fun DDScreenBodyPreview() {
    // The preview omits link, so only the title and subtitle appear.
    DDScreenBody("Title", "Subtitle")
}
