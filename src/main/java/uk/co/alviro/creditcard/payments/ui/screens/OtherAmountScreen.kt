/*
 * Draws the payment screen for entering an amount other than the preset ones, built only from a
 * PaymentsScreenState passed in. Every user action goes back out through the callback parameters.
 * The caller must update the state for anything on screen to change. Which parts appear, such as
 * error text, the empty-amount hint, the enabled Continue button and the two dialogs, depends only
 * on flags in that state. Three previews render the screen with different flag combinations.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import compose.learnmore.appendLearnMore
import uk.co.alviro.creditcard.payments.PaymentsStrings
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.ContractualMinimumLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.MinimumAmountField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Keeps no state of its own: edits, taps and dialog choices are forwarded to the callbacks, and
 * the view updates only after the caller passes in a new state.
 */
@Composable
fun OtherAmountScreen(
    state: PaymentsScreenState,
    onAmountChanged: (String) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onWarningDialogDismissed: () -> Unit,
    onWarningDialogOK: () -> Unit,
    onLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit,
) {
    // The learn-more dialog replaces the whole screen rather than sitting over it. While it is
    // showing, the toolbar, the field, the Continue button and the warning dialog are not drawn,
    // even if their flags are set.
    if (state.contractualMinimumLearnMoreDialogShowing) {
        ContractualMinimumLearnMoreDialog(onDismiss = onLearnMoreDialogDismiss)
    } else {
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.pinkLight)
        ) {

            Toolbar(
                title = stringResource(id = PaymentsStrings.toolbarTitle),
                action = onBackAction
            )

            // Weight 1f gives the scrollable area all the height the toolbar and BottomBar leave
            // free. This keeps the toolbar at the top and Continue at the bottom while long
            // content scrolls between them.
            ScrollableContent(Modifier.weight(1f)) {
                // The order of the branches sets priority. If both error flags are true, only the
                // minimum-amount message is shown. If neither is true, null is passed, so the
                // header gets no error text.
                val disclaimerText = when {
                    // The message is formatted with defaultMinAmountStr, so it shows the minimum
                    // exactly as the state's string gives it.
                    state.showLessThanMinAmountError -> stringResource(
                        PaymentsStrings.minErrorDescription,
                        state.defaultMinAmountStr
                    )

                    state.showCurrentBalanceErrorMessage -> stringResource(id = PaymentsStrings.hintDescription)
                    else -> null
                }

                PaymentsHeader(
                    title = stringResource(id = PaymentsStrings.headerTitle),
                    error = disclaimerText,
                )

                PaymentsTable {
                    PaymentsRow(
                        name = stringResource(id = PaymentsStrings.amountRowLabel),
                        showSeparator = false,
                    ) {
                        // Both the warning-dialog flag and the below-minimum flag are passed in,
                        // so the field can change how it looks while either condition holds.
                        MinimumAmountField(
                            state.otherAmountStr,
                            state.defaultMinAmountStr,
                            onAmountChanged,
                            Modifier.align(Alignment.CenterVertically),
                            state.showMinimumAmountWarningDialog,
                            state.showLessThanMinAmountError,
                        )
                    }
                }

                // One-pixel separator below the amount table
                Spacer(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(AppColors.pinkLight)
                )

                // Checks for an empty string only, so a value holding just spaces counts as
                // entered and hides the hint.
                if (state.otherAmountStr.isEmpty()) {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                        text = stringResource(id = PaymentsStrings.emptyAmountText),
                        color = Color.Black,
                        fontSize = 12.sp,
                        letterSpacing = 0.01.sp,
                    )
                }

                // The footnote has no condition and is drawn on every render of the main screen.
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    text = stringResource(id = PaymentsStrings.footnoteText),
                    color = Color.Black,
                    fontSize = 12.sp,
                    letterSpacing = 0.01.sp,
                    lineHeight = 20.sp,
                )
            }

            // The screen does not check the amount itself. Whether Continue can be pressed comes
            // entirely from otherAmountContinueButtonEnabled.
            BottomBar(
                text = stringResource(id = PaymentsStrings.continueButtonText),
                enabled = state.otherAmountContinueButtonEnabled,
                onAction = onContinueAction
            )
        }

        // Drawn after the Column but inside the else branch, so the warning appears on top of the
        // main screen and never alongside the learn-more dialog.
        if (state.showMinimumAmountWarningDialog) {
            // Tapping outside, pressing back and pressing the dismiss button all call
            // onWarningDialogDismissed. Only the confirm button calls onWarningDialogOK.
            AlertDialog(
                onDismissRequest = { onWarningDialogDismissed() },
                confirmButton = {
                    TextButton(onClick = { onWarningDialogOK() }) {
                        // The dialog title, button labels and body all come from string resources.
                        // warningDialogBody is a resource id held in state, so the caller picks
                        // which message is shown.
                        Text(text = stringResource(id = PaymentsStrings.warningDialogConfirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onWarningDialogDismissed() }) {
                        Text(text = stringResource(id = PaymentsStrings.warningDialogDismiss))
                    }
                },
                title = {
                    Text(text = stringResource(id = PaymentsStrings.warningDialogTitle))
                },
                text = {
                    val annotatedString =
                        AnnotatedString(stringResource(id = state.warningDialogBody)).appendLearnMore()

                    ClickableText(
                        text = annotatedString,
                        style = TextStyle(color = Color.Black),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(
                                tag = "learn_more",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                // Only a tap on a character covered by the "learn_more" annotation
                                // opens learn-more. Taps elsewhere in the message do nothing.
                                onLearnMore()
                            }
                        }
                    )
                },
                backgroundColor = Color.White,
                contentColor = Color.Black,
            )
        }
    }
}

/**
 * Default state apart from the two amounts, so no dialog, no error text and, if otherAmountStr
 * starts empty, the empty-amount hint.
 */
@Preview(showBackground = true)
@Composable
fun OtherAmountScreenPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {},
    )
}

/**
 * With showMinimumAmountWarningDialog true, the alert is drawn over the screen, and the field also
 * gets that flag.
 */
@Preview(showBackground = true)
@Composable
fun OtherAmountScreenShowMinWarningDialogPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            showMinimumAmountWarningDialog = true
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {},
    )
}

/**
 * With showLessThanMinAmountError true, the header shows the minimum-amount message built from
 * defaultMinAmountStr, and the field gets the error flag.
 */
@Preview(showBackground = true)
@Composable
fun ShowLessThanMinAmountErrorPreview() {
    OtherAmountScreen(
        state = PaymentsScreenState(
            currentBalance = 11.2,
            defaultMinAmount = 1.2,
            showLessThanMinAmountError = true
        ),
        onAmountChanged = {},
        onContinueAction = {},
        onBackAction = {},
        onWarningDialogDismissed = {},
        onWarningDialogOK = {},
        onLearnMore = {},
        onLearnMoreDialogDismiss = {},
    )
}
