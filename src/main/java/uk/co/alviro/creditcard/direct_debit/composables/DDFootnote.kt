/*
 * Draws a full-width, pink-tinted footnote block framed top and bottom by dividers, with three
 * horizontally centred text lines read from string resources. getTitleResId turns the isOwnBrand
 * flag into a resource id. That id is resolved before the layout so its text can fill the brand
 * line. The previews render both flag values.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun DDFootnote(isOwnBrand: Boolean) {
    // This is resolved during composition, so it follows the current configuration. It is only
    // used as the format argument of the third text.
    val title = stringResource(id = getTitleResId(isOwnBrand))

    // The testTag lets UI tests find the block by the tag "Footnote". Because background comes
    // after fillMaxWidth, the tint covers the whole width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.pinkTint)
            .testTag("Footnote"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()
        // The fixed top padding and defaultPadding are chained, so they add up rather than replace
        // each other. The 24dp sits outside whatever defaultPadding contributes.
        StyleableText(
            text = stringResource(id = DirectDebitStrings.footnoteFirstText),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(defaultPadding),
            textStyle = TextStyles.bodyLargeStyle
        )
        StyleableText(
            text = stringResource(id = DirectDebitStrings.footnoteSecondText),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(defaultPadding),
            textStyle = TextStyles.titleLargeStyle
        )
        // The brand-dependent title is passed as a format argument to the brand text resource.
        StyleableText(
            text = stringResource(id = DirectDebitStrings.footnoteBrandText, title),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 24.dp)
                .padding(defaultPadding),
            textStyle = TextStyles.bodyLargeStyle
        )
        Divider()
    }
}

@Preview
@Composable
fun DDFootnoteIsOwnBrandPreview() {
    DDFootnote(isOwnBrand = true)
}

@Preview
@Composable
fun DDFootnotePreview() {
    DDFootnote(isOwnBrand = false)
}
