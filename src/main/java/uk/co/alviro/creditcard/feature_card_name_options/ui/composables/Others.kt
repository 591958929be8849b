/*
 * Builds the Compose UI pieces for a card name options screen. A full-width radio row shows one
 * name Option, and a red alert under the name when the legal-name check fails. The other pieces
 * are a title-only toolbar with a divider, an info string whose trailing phrase is tagged for link
 * handling, and an exit confirmation dialog. The row holds no selection state: callers pass
 * isSelected and receive the tapped Option through onRadioButtonClick, so the row only mirrors
 * state the caller owns.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import theme.ColorTokens
import typography.TextStyles

import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.ColorResources
import uk.co.alviro.creditcard.feature_card_name_options.DimenResources
import uk.co.alviro.creditcard.feature_card_name_options.FeatureStrings
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import validation.notSatisfyingLegalNameRules

/**
 * The two previews render the same option selected and unselected, so both radio states can be
 * checked side by side.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRadioButtonWithNameSelected() {
    RadioButtonWithName(
        option = Option(NameOptionKey.LONG_LONG, "John Doe"),
        onRadioButtonClick = { },
        isSelected = true,
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewRadioButtonWithNameUnSelected() {
    RadioButtonWithName(
        option = Option(NameOptionKey.LONG_LONG, "John Doe"),
        onRadioButtonClick = { },
        isSelected = false,
    )
}

@Composable
fun RadioButtonWithName(
    option: Option,
    onRadioButtonClick: (Option) -> Unit,
    isSelected: Boolean,
) {
    // The selectable modifier gives the whole row the radio role and selected state, and
    // mergeDescendants folds the children into one accessibility node. The clickable modifier adds
    // the spoken click label. The test tag embeds option.id, so each row gets its own tag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = {
                    onRadioButtonClick(option)
                },
            )
            .testTag("radio button with ${option.id}")
            .semantics(mergeDescendants = true) {}
            .clickable(
                enabled = true,
                onClickLabel = stringResource(id = FeatureStrings.radioButtonClickLabel),
                onClick = {
                    onRadioButtonClick(option)
                },
            )
            .padding(
                top = dimensionResource(DimenResources.radioButtonVerticalPadding),
                bottom = dimensionResource(DimenResources.radioButtonVerticalPadding),
            ),
    ) {
        // Clearing this button's semantics stops screen readers announcing a second control inside
        // the merged row; the tap still reaches the same callback with the same option.
        RadioButton(
            modifier = Modifier.clearAndSetSemantics {},
            selected = isSelected,
            onClick = {
                onRadioButtonClick(option)
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(ColorResources.radioButtonSelected),
            ),
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
        ) {
            // Only the first 26 characters are displayed, so a 30-character name loses its last 4
            // and shorter names show in full.
            Text(
                text = (option.name.take(26)),
                style = TextStyles.labelMediumStyle,
            )
            // The legal-name check runs on the full name, not the truncated text, so a fault past
            // character 26 still raises the alert.
            val isLegalNameRuleBroken = option.name.notSatisfyingLegalNameRules()
            // When the check passes, the column holds only the name, and the row height shrinks
            // accordingly.
            if (isLegalNameRuleBroken) {
                Text(
                    modifier = Modifier.testTag(tag = "${option.id} alert"),
                    text = stringResource(id = FeatureStrings.legalNameAlert),
                    style = MaterialTheme.typography.body2.copy(
                        color = Color.Red,
                        fontWeight = FontWeight.ExtraBold,
                    ),
                )
            }
        }
    }
}

@Composable
fun ToolbarWithTitleOnly() {
    Column {
        // The title fills the width on a white background so it reads as a bar, and the 1 dp
        // divider underneath separates it from the content.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(dimensionResource(DimenResources.toolbarPadding)),
            text = stringResource(id = FeatureStrings.toolbarTitle),
            style = TextStyles.headlineStyle,
        )
        Divider(
            color = colorResource(ColorResources.divider),
            thickness = 1.dp,
        )
    }
}

@Composable
fun InfoTextWithHyperlink(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = FeatureStrings.infoText))
        append(" ")
        // The push here and the pop below bracket only the styled phrase. The joining space and
        // the info text stay outside the "tell_us_more" range, so a lookup by that tag at a tapped
        // offset matches only the phrase.
        pushStringAnnotation(tag = "tell_us_more", annotation = "tell_us_more")
        withStyle(
            style = SpanStyle(
                color = ColorTokens.color,
            ),
        ) {
            append(stringResource(id = FeatureStrings.tellUsMore))
        }

        pop()
    }
}

@Composable
fun ExitDialog(
    onExitClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Confirm maps to exit and dismiss maps to cancel, so closing the dialog without confirming
    // takes the cancel path.
    CustomDialog(
        title = stringResource(FeatureStrings.exitDialogTitle),
        body = stringResource(FeatureStrings.exitDialogMessage),
        onConfirm = onExitClick,
        onDismiss = onCancelClick, // handle cancel click
    )
}
