/*
 * Draws a full-width pink-tinted block of three explanatory lines for confirming direct-debit
 * details, with a divider under them. Every line uses the small label style with weight 400 and a
 * 16sp line height.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
public fun DDConfirmDetailsDescription() {
  // The test tag lets UI tests find the block. Because Divider sits inside the column, it spans
  // the full width under the text. Each text applies an extra top or bottom padding and then
  // defaultPadding, and the two add up. For example, the first line's top gap is 24dp plus
  // whatever defaultPadding gives on that side.
  Column(modifier = Modifier.fillMaxWidth().background(color = AppColors.pinkTint).testTag("DDConfirmDetailsDescriptionTag"),
      horizontalAlignment = Alignment.Start,
      content = {
    StyleableText(text = stringResource(DirectDebitStrings.ddConfirmDetailsFirstLine),
        modifier = Modifier.padding(top = 24.dp).padding(defaultPadding), textStyle =
        TextStyles.labelSmallStyle.copy(fontWeight = FontWeight.W400, lineHeight = 16.sp))
    StyleableText(text = stringResource(DirectDebitStrings.ddConfirmDetailsSecondLine),
        modifier = Modifier.padding(top = 8.dp).padding(defaultPadding), textStyle =
        TextStyles.labelSmallStyle.copy(fontWeight = FontWeight.W400, lineHeight = 16.sp))
    StyleableText(text = stringResource(DirectDebitStrings.ddConfirmDetailsThirdLine), modifier = Modifier.padding(top = 8.dp,
        bottom = 24.dp).padding(defaultPadding), textStyle =
        TextStyles.labelSmallStyle.copy(fontWeight = FontWeight.W400, lineHeight = 16.sp))
    Divider()
  })
}

@Composable
public fun DDConfirmDetailsDescriptionPreview() {
  // The preview needs no arguments because all content comes from fixed string resources.
  DDConfirmDetailsDescription()
}
