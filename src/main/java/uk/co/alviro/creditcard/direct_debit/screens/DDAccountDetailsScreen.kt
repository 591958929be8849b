/*
 * Renders the direct debit bank account details step as a stateless Compose screen: every value
 * shown comes from a DDScreenState, and every user action is passed back out through a callback.
 * The caller owns the state and must feed changed sort code and account number values back in for
 * the fields to update. Layout is a toolbar, then a scrolling white panel with the heading, the
 * account holder name and two input fields, then a pinned Continue button. Two overlay dialogs
 * follow, each driven by its own state flag, and two sample-state wrappers at the end render fixed
 * states.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.direct_debit.DirectDebitColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.SortCodeVisualTransformation
import uk.co.alviro.creditcard.direct_debit.composables.TextInputField
import uk.co.alviro.creditcard.direct_debit.composables.ValidationFailureNotice
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import app.ui.theme.AppColors
import typography.TextStyles
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds no state of its own, so each recomposition reflects the given state exactly.
 * onDialogueDismiss serves both the validation notice and the error dialog, so the caller must
 * clear whichever flag is set.
 */
@Composable
fun DDAccountDetailsScreen(
    state: DDScreenState,
    onSortCodeChanged: (String) -> Unit,
    onAccountNumberChanged: (String) -> Unit,
    onDialogueDismiss: () -> Unit,
    onContinueAction: () -> Unit,
    onRetryAction: () -> Unit,
    onBackAction: () -> Unit,
) {

    // The pink tint only shows outside the white inner panel and the button surface.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pinkTint),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The toolbar action is wired to onBackAction, so back navigation is left entirely to the
        // caller.
        Toolbar(
            title = stringResource(id = DirectDebitStrings.accountDetailsToolbarTitle),
            action = onBackAction
        )

        // weight(1f) gives the scroll area all the height left after the toolbar and the button
        // surface. This keeps Continue pinned at the bottom however long the content grows.
        ScrollableContent(
            modifier = Modifier.weight(1f),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The two padding modifiers stack, so the heading gets 24dp above and below
                    // plus whatever defaultPadding adds on every side.
                    Text(
                        text = stringResource(id = DirectDebitStrings.accountDetailsHeading),
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .padding(defaultPadding),
                        style = TextStyles.titleStyle,
                    )

                    Divider()

                    // Only the top gets an explicit 16dp here. The name Text below adds 8dp at the
                    // bottom, so label and name read as one block.
                    Text(
                        text = stringResource(id = DirectDebitStrings.accountHolderLabel),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(defaultPadding),
                        style = TextStyles.bodyLargeStyle,
                    )

                    // Shows state.customerName as given, with no formatting or fallback applied
                    // here.
                    Text(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .padding(defaultPadding),
                        text = state.customerName,
                        style = TextStyles.captionStyle,
                    )

                    // Both inputs share this inner column, so they stack with no spacing beyond
                    // each field's own 16dp padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Sort code input. maxLength 6 matches the length that enables Continue.
                        // Display formatting is delegated to SortCodeVisualTransformation with a
                        // light grey span style. Editing is disabled while isRequestPending is
                        // true, so the values cannot change during a submission.
                        TextInputField(
                            modifier = Modifier
                                .testTag("SortCodeTag")
                                .padding(16.dp)
                                .fillMaxWidth(),
                            value = state.sortCode,
                            onValueChanged = onSortCodeChanged,
                            maxLength = 6,
                            enabled = !state.isRequestPending,
                            hasError = state.invalidFixedInput,
                            visualTransformation = SortCodeVisualTransformation(
                                spanStyle = SpanStyle(
                                    color = Color.LightGray
                                )
                            ),
                            labelText = stringResource(
                                id = DirectDebitStrings.sortCodeInputLabel
                            ),
                            placeholder = stringResource(
                                id = DirectDebitStrings.sortCodeRequiredInformation
                            )
                        )

                        // Account number input, passed maxLength 8. It shares the single
                        // invalidFixedInput flag with the sort code field, so both fields show an
                        // error together and never separately.
                        TextInputField(
                            modifier = Modifier
                                .testTag("AccountNumberTag")
                                .padding(16.dp)
                                .fillMaxWidth(),
                            value = state.accountNumber,
                            onValueChanged = onAccountNumberChanged,
                            maxLength = 8,
                            enabled = !state.isRequestPending,
                            hasError = state.invalidFixedInput,
                            labelText = stringResource(
                                id = DirectDebitStrings.accountNumberInputLabel
                            ),
                            placeholder = stringResource(
                                id = DirectDebitStrings.accountNumberRequiredInformation
                            )
                        )

                    }

                    // The 60dp bottom padding leaves space below the footnote before the scroll
                    // content ends above the raised button surface.
                    Text(
                        text = stringResource(id = DirectDebitStrings.accountDetailsFootnote),
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 60.dp)
                            .padding(defaultPadding),
                        style = TextStyles.emphasisStyle.copy(fontWeight = FontWeight.SemiBold),
                    )

                }
            }
        )

        // Kept outside ScrollableContent so the button is always visible. For example, sort code
        // "12345" with any account number leaves Continue disabled. "123456" with "12345678"
        // enables it, and while isRequestPending is true the button shows its loading state.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                topStart = 8.dp,
                topEnd = 8.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = Color.White,
            elevation = 8.dp
        ) {

            // Continue is only enabled once both fields hold their full number of digits
            PrimaryButton(
                enabled = state.sortCode.length == 6 && state.accountNumber.length == 8,
                isLoading = state.isRequestPending,
                text = stringResource(id = DirectDebitStrings.continueButtonLabel),
                onClickAction = onContinueAction,
            )

        }

        // Placed after the main content in the Column and driven only by validationFailureShowing.
        // Dismissing it goes through onDialogueDismiss.
        if (state.validationFailureShowing) {
            ValidationFailureNotice(
                onDismiss = onDialogueDismiss
            )
        }

        // Independent of the validation flag, so if both flags are true both overlays are
        // composed. Confirm calls onRetryAction and dismiss calls onDialogueDismiss. Only the
        // dismiss button gets the coral colour.
        if (state.errorDialogueShowing) {
            CustomDialog(
                title = stringResource(
                    id = DirectDebitStrings.errorDialogTitle
                ),
                body = stringResource(
                    id = DirectDebitStrings.errorDialogBody
                ),
                confirmButtonText = stringResource(
                    id = DirectDebitStrings.errorDialogPrimaryActionLabel
                ),
                dismissButtonText = stringResource(
                    id = DirectDebitStrings.errorDialogSecondaryActionLabel
                ),
                dismissButtonColor = AppColors.coral,
                onConfirm = onRetryAction,
                onDismiss = onDialogueDismiss
            )
        }
    }

}

/**
 * Renders the screen with only customerName set and every callback a no-op, so input and buttons
 * have no effect.
 */
@Composable
fun DDAccountDetailsScreenInitial() {
    DDAccountDetailsScreen(
        state = DDScreenState(
            customerName = "MS JANE SAMPLE"
        ),
        onSortCodeChanged = {},
        onAccountNumberChanged = {},
        onDialogueDismiss = {},
        onContinueAction = {},
        onRetryAction = {},
        onBackAction = {}
    )
}

/**
 * Same sample name, but with validationFailureShowing = true, so this renders the
 * ValidationFailureNotice branch rather than CustomDialog.
 */
@Composable
fun DDAccountDetailsScreenErrorDialog() {
    DDAccountDetailsScreen(
        state = DDScreenState(
            customerName = "MS JANE SAMPLE",
            validationFailureShowing = true
        ),
        onSortCodeChanged = {},
        onAccountNumberChanged = {},
        onDialogueDismiss = {},
        onContinueAction = {},
        onRetryAction = {},
        onBackAction = {},
    )
}
