/*
 * Shows a screen for choosing the name printed on a card. The user picks one of the suggested
 * options and can switch a title prefix on or off. The result is previewed on the card art, with a
 * warning if it is too long. Two pieces of remembered state drive the preview, the warning, the
 * radio selection and the confirmed result: the switch value and the selected option. A hyperlink
 * in the info text opens a bottom sheet with a contact address. Confirming hands back a copy of
 * the chosen option whose title is either the given title or null.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import kotlinx.coroutines.launch
import typography.TextStyles
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.R
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.NameOnCardArt
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.TellUsInfoCard
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.InfoTextWithHyperlink
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.RadioButtonWithName
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import validation.exceedsMaxLength

/**
 * The art drawable, name colour and brandName are passed straight to NameOnCardArt, so callers can
 * restyle the preview without touching the layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ObleZaEditScreen(
    suggestionList: List<Option>,
    onCancelClick: () -> Unit,
    onConfirmClick: (Option) -> Unit,
    title: String,
    showTitle: Boolean,
    preSelectedOptions: NameOptionKey,
    csAddress: CSAddress,
    @DrawableRes idRes: Int = R.drawable.cobranded_amex_art,
    @ColorRes nameTextColor: Int = R.color.cobranded_amex_name_color,
    brandName: String? = "",
) {
    // The sheet is either hidden or fully open, because skipHalfExpanded removes the half-open
    // stop; it starts hidden and opens only through show().
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // This scope is tied to the composition. It is needed because modalSheetState.show() is a
    // suspend function and the click handlers are not.
    val scope = rememberCoroutineScope()
    // remember has no key, so showTitle only sets the starting value. If the caller later passes a
    // different showTitle, the switch does not reset.
    var checkedState by remember { mutableStateOf(showTitle) }
    // This is seeded once from preSelectedOptions and falls back to the first suggestion when no
    // id matches. suggestionList must therefore be non-empty, or first() throws
    // NoSuchElementException while the screen is being composed.
    val selectedOption = remember {
        mutableStateOf(suggestionList.find { it.id == preSelectedOptions } ?: suggestionList.first())
    }
    // Accessibility label of the title switch, depending on whether the title is included
    val toggleClickLabel = checkedState.takeIf { it }?.let {
        // checkedState is read here, so the label is recomputed on every recomposition after the
        // switch flips.
        stringResource(R.string.CARD_IN_CS_WITH_TITLE)
    } ?: stringResource(R.string.CARD_IN_CS)

    // The sheet wraps the whole Scaffold, so when it opens it covers the toolbar and the confirm
    // button as well as the content.
    ModalBottomSheetLayout(
        sheetContent = { TellUsInfoCard(csAddress) },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        ),
    ) {
        // The toolbar's cross icon calls onCancelClick and returns no selection.
        Scaffold(
            modifier = Modifier.background(Color.White),
            topBar = {
                Toolbar(
                    action = onCancelClick,
                    title = stringResource(R.string.CHANGE_NAME_ON_CARD),
                    idRes = R.drawable.ic_cross_nav,
                )
            },
        ) { contentPadding ->
            Column(
                modifier = Modifier.padding(contentPadding).fillMaxSize(),
            ) {
                // Worked example: with title "Mr", "John D" selected and the switch on, this gives
                // "Mr John D"; with the switch off it gives "John D". The title is joined by a
                // single space.
                val nameOnCard = checkedState.takeIf { it }?.let {
                    "$title ${selectedOption.value.name}"
                } ?: selectedOption.value.name

                // weight(1f) lets this scrolling column take all the height left over. That keeps
                // the confirm box further down pinned to the bottom however long the content gets.
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        space = dimensionResource(R.dimen.xs),
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            all = dimensionResource(R.dimen.xs),
                        ),
                ) {
                    // With the long preview option and the title on, "Mr Some One with a very
                    // long…" is drawn as "Mr Some One with a very lo". The full string is still
                    // what gets length-checked and confirmed.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Only the first 26 characters of the name are drawn on the card art
                        NameOnCardArt(
                            nameOnCard.take(26),
                            idRes,
                            nameTextColor,
                            Modifier.align(Alignment.Center),
                            brandName,
                        )
                    }

                    // The check runs on the whole name, title included, so flipping the switch
                    // alone can make this alert appear or disappear.
                    nameOnCard.exceedsMaxLength().takeIf { it }?.let {
                        Text(
                            text = stringResource(R.string.CHARACTER_LIMIT_ALERT),
                            modifier = Modifier.fillMaxWidth().testTag("character limit alert"),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2.copy(
                                color = Color.Red,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    }

                    // This is plain explanatory text with no interaction.
                    Text(
                        text = stringResource(R.string.NAME_ON_CARD_INFO),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyles.bodyMediumStyle,
                    )

                    // linksToPolicy is treated as an annotated string. Only ranges tagged
                    // "tell_us_more" react to taps in the onClick handler below.
                    val linksToPolicy = InfoTextWithHyperlink()
                    // The clickable modifier gives accessibility services a labelled click action.
                    // It opens the same sheet as a tap on the tagged link.
                    ClickableText(
                        text = linksToPolicy,
                        style = TextStyles.bodyMediumStyle,
                        modifier = Modifier.clickable(
                            onClickLabel = stringResource(R.string.INFO_ICON_CONTENT_DESCRIPTION),
                            onClick = { scope.launch { modalSheetState.show() } },
                        ),
                        onClick = { offset ->
                            linksToPolicy.getStringAnnotations(
                                tag = "tell_us_more",
                                start = offset,
                                end = offset,
                            )
                                .firstOrNull()?.let {
                                    // A tap outside any "tell_us_more" range finds no annotation,
                                    // so firstOrNull() is null and nothing happens.
                                    scope.launch { modalSheetState.show() }
                                }
                        },
                    )

                    // This is the section heading for the title switch and the suggestion list.
                    Text(
                        text = stringResource(R.string.CARD_NAME_OPTIONS_DESCRIPTION),
                        modifier = Modifier.semantics {
                            // Marking this as a heading lets screen-reader users jump to the
                            // section.
                            heading()
                        },
                        style = TextStyles.subheadingStyle,
                    )

                    // PaddingValues(0.dp) adds no padding, so this column only groups the switch
                    // label and row.
                    Column(
                        modifier = Modifier
                            .padding(
                                PaddingValues(0.dp),
                            ),
                    ) {
                        // "show title" switch
                        Text(
                            text = stringResource(R.string.INCLUDE_TITLE_IN_CS),
                            style = TextStyles.subheadingStyle,
                        )
                        // The label takes weight(1f), which pushes the switch to the end of the
                        // row.
                        Row {
                            Text(
                                text = stringResource(R.string.INCLUDE_TITLE_IN_MANUSCRIPT_TEXT),
                                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                                style = TextStyles.labelMediumStyle,
                            )

                            // Both onCheckedChange and the labelled clickable write checkedState.
                            // Either one updates the preview, the alert, the accessibility label
                            // and the title that is later confirmed.
                            Switch(
                                checked = checkedState,
                                onCheckedChange = { checkedState = it },
                                modifier = Modifier.align(Alignment.CenterVertically)
                                    .testTag("title_switch")
                                    .clickable(
                                        onClickLabel = toggleClickLabel,
                                        onClick = { checkedState = !checkedState },
                                    ),
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = colorResource(R.color.information),
                                    checkedTrackColor = colorResource(R.color.information),
                                    uncheckedThumbColor = colorResource(R.color.defaultGray),
                                ),
                            )
                        }
                    }

                    // suggestions
                    val styleDesc = stringResource(R.string.SUGGESTION_HEADING_DESCRIPTION)
                    // clearAndSetSemantics replaces the visible heading text with styleDesc for
                    // screen readers and drops any child semantics.
                    Text(
                        text = stringResource(R.string.SUGGESTION_HEADING),
                        modifier = Modifier.clearAndSetSemantics {
                            contentDescription = styleDesc
                        },
                        style = TextStyles.subheadingStyle,
                    )
                    // The tinted background with rounded corners groups all the radio rows into
                    // one card.
                    Column(
                        modifier = Modifier.background(
                            color = AppColors.pinkTint,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 8.dp,
                                bottomEnd = 8.dp,
                            ),
                        ),
                    ) {
                        // Each row is selected when its option equals selectedOption.value under
                        // ==. Clicking a row replaces the remembered selection, which redraws the
                        // card preview above.
                        suggestionList.takeUnless { it.isEmpty() }?.apply {
                            forEachIndexed { index, option ->
                                RadioButtonWithName(
                                    option = option,
                                    onRadioButtonClick = {
                                        selectedOption.value = it
                                    },
                                    isSelected = option == selectedOption.value,
                                )

                                // Dividers go only between rows. With four options, lastIndex is
                                // 3, so dividers follow indices 0, 1 and 2: three in total, none
                                // after the last row.
                                if (index < lastIndex) {
                                    Divider(
                                        color = colorResource(R.color.disabledBackground),
                                        thickness = 0.5.dp,
                                    )
                                }
                            }
                        }
                    }
                }
                // The shadow and rounded top corners set the confirm area apart as a fixed footer
                // below the scrolling content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = dimensionResource(R.dimen.l),
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp,
                            ),
                        ),
                ) {
                    // The label is read here in composable scope, because stringResource cannot be
                    // called inside the click lambda.
                    val confirmButtonText = stringResource(R.string.CONFIRM_BUTTON_TEXT)
                    // The selected option is copied rather than changed, with its title set to the
                    // title string only when the switch is on. Example: "Mr" with the switch off
                    // gives title = null; the option's id and name are kept.
                    PrimaryButton(
                        text = confirmButtonText,
                        modifier = Modifier.fillMaxWidth()
                            .testTag("confirmButton"),
                        onClickAction = {
                            onConfirmClick(
                                selectedOption.value.copy(
                                    title = checkedState.takeIf { it }?.let { title },
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * The preview preselects LONG_SHORT with the title on, so the card shows "Mr John D". The fourth
 * option exercises the 26-character cut and the length alert, and the default art, colour and
 * empty brandName are used.
 */
@Preview
@Composable
fun PreviewObleZaEditScreen() {
    ObleZaEditScreen(
        suggestionList = listOf(
            Option(
                NameOptionKey.SHORT_SHORT,
                "J D",
            ),
            Option(
                NameOptionKey.SHORT_LONG,
                "J Doe",
            ),
            Option(
                NameOptionKey.LONG_SHORT,
                "John D",
            ),
            Option(
                NameOptionKey.LONG_LONG,
                "Some One with a very long first name, middle name and last name ",
            ),
        ),
        onCancelClick = {},
        onConfirmClick = {},
        title = "Mr",
        showTitle = true,
        preSelectedOptions = NameOptionKey.LONG_SHORT,
        csAddress = CSAddress(
            line1 = "Example Card Company",
            line2 = "1 Example Street",
            city = "Sampletown",
            postCode = "AB1 2CD",
        ),
    )
}
