package uk.co.alviro.creditcard.direct_debit.screens

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import typography.TextStyles
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Headline and body text of the direct debit result screens. [label] is the text's string
 * resource id, used as the node's test tag so tests can find the text whatever the copy says.
 */
@Composable
fun HeadlineText(text: String, @StringRes label: Int, modifier: Modifier = Modifier) =
    StyleableText(text = text, modifier = modifier.testTag(label.toString()), textStyle = TextStyles.headlineLargeStyle)

@Composable
fun BodyText(text: String, @StringRes label: Int, modifier: Modifier = Modifier) =
    StyleableText(text = text, modifier = modifier.testTag(label.toString()), textStyle = TextStyles.bodyLargeStyle)
