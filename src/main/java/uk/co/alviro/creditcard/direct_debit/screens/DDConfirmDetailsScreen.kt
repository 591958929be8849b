/*
 * Renders the direct debit confirmation step entirely from one DDScreenState and passes every user
 * action out through callbacks. Flags in the state choose exactly one of three views: the
 * guarantee dialogue, a full-screen spinner, or the details form. The form stacks a toolbar, a
 * scrollable area of label and value rows with description and guarantee sections, and a continue
 * button pinned below the scroll area. The screen keeps no state of its own, so a change on screen
 * needs a new DDScreenState from the caller. Two previews draw the form with and without the error
 * dialog.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.ui.theme.AppColors
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.creditcard.direct_debit.composables.DDConfirmDetailsDescription
import uk.co.alviro.creditcard.direct_debit.composables.DDConfirmDetailsItem
import uk.co.alviro.creditcard.direct_debit.composables.DDGuarantee
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun DDConfirmDetailsScreen(
    state: DDScreenState,
    onContinueAction: () -> Unit,
    onTryAgainAction: () -> Unit,
    onBackAction: () -> Unit,
    onGuaranteeLearnMore: () -> Unit,
    onDialogueDismiss: () -> Unit
) {
    // Branches are checked in order, so if guaranteeDialogueShowing and isRequestPending are both
    // true only the dialogue is drawn. The form appears only when both flags are false.
    when {
        // The dialogue replaces the whole screen rather than sitting over the form, and it
        // dismisses through the same onDialogueDismiss callback as the error dialog.
        state.guaranteeDialogueShowing ->
            GuaranteeDialogue(
                isOwnBrand = state.isOwnBrand, onDismiss = onDialogueDismiss
            )

        // While a request is pending the form is not composed, so its continue button cannot be
        // pressed again until the flag clears.
        state.isRequestPending -> FullScreenLoadingSpinner(0f)
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.lavender),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Toolbar(
                    title = stringResource(R.string.dd_confirm_details_toolbar_title),
                    onBackAction
                )
                // weight(1f) gives the scroll area whatever height is left after the toolbar and
                // the button box, which keeps the button on screen however long the content grows.
                ScrollableContent(Modifier.weight(1f)) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    ) {
                        // The test tag lets UI tests find the title.
                        StyleableText(
                            text = stringResource(R.string.dd_confirm_details_title),
                            modifier = Modifier
                                .testTag("DD_Details_Confirm_Title_Tag")
                                .padding(vertical = 24.dp)
                                .padding(start = 16.dp),
                            textStyle = TextStyles.headlineStyle.copy(fontWeight = FontWeight.Bold)
                        )
                        Divider()
                        // ddTypeTitle holds a string resource id and is resolved to text here, not
                        // stored as text in the state.
                        DDConfirmDetailsItem(
                            itemTitle = stringResource(R.string.dd_confirm_details_type_label),
                            stringResource(state.ddTypeTitle)
                        )
                        // Locale.ENGLISH makes the upper-casing independent of the device
                        // language, so "Mr Sample" always becomes "MR SAMPLE".
                        DDConfirmDetailsItem(
                            itemTitle = stringResource(R.string.dd_confirm_details_account_holder_label),
                            state.customerName.uppercase(Locale.ENGLISH)
                        )
                        // Sort code and account number are shown exactly as held in the state,
                        // with no formatting applied here.
                        DDConfirmDetailsItem(
                            itemTitle = stringResource(R.string.dd_confirm_details_sort_code_label),
                            state.sortCode
                        )
                        DDConfirmDetailsItem(
                            itemTitle = stringResource(R.string.dd_confirm_details_account_number_label),
                            state.accountNumber
                        )
                    }

                    DDConfirmDetailsDescription()

                    DDGuarantee(onGuaranteeLearnMore)

                    // The fixed 50dp gap leaves space below the guarantee section at the end of
                    // the scroll.
                    Spacer(modifier = Modifier.height(50.dp))

                    // The error dialog is drawn alongside the form rather than replacing it.
                    // Confirming calls onTryAgainAction and dismissing calls onDialogueDismiss,
                    // and it stays up until the caller clears errorDialogueShowing.
                    if (state.errorDialogueShowing) {
                        CustomDialog(
                            modifier = Modifier
                                .testTag("ErrorDialogConfirmDetailsScreen"),
                            title = stringResource(R.string.dd_error_dialog_header),
                            body = stringResource(R.string.dd_error_dialog_text),
                            confirmButtonText = stringResource(R.string.dd_error_dialog_action),
                            confirmButtonColor = AppColors.coral,
                            onConfirm = onTryAgainAction,
                            onDismiss = onDialogueDismiss
                        )
                    }
                }

                // The button sits outside the scroll area on white with only the top corners
                // rounded, so it rests on the lavender background below the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                ) {
                    PrimaryButton(
                        stringResource(R.string.dd_confirm_details_continue),
                        onContinueAction
                    )
                }
            }
        }
    }
}

/**
 * Only the displayed fields are set, and the flags take DDScreenState's defaults.
 */
@Preview(showBackground = true)
@Composable
fun DDConfirmDetailsScreenPreview() {
    DDConfirmDetailsScreen(
        state = DDScreenState(
            customerName = "MR JOHN SAMPLE",
            sortCode = "12-34-56",
            accountNumber = "12345678",
            ddTypeTitle = R.string.dd_type_title
        ),
        onContinueAction = {},
        onTryAgainAction = {},
        onBackAction = {},
        onGuaranteeLearnMore = {},
        onDialogueDismiss = {}
    )
}

/**
 * Same data as the first preview, with errorDialogueShowing set to show the error dialog over the
 * form.
 */
@Preview(showBackground = true)
@Composable
fun DDConfirmDetailsScreenErrorDialogPreview() {
    DDConfirmDetailsScreen(
        state = DDScreenState(
            customerName = "MR JOHN SAMPLE",
            sortCode = "12-34-56",
            accountNumber = "12345678",
            ddTypeTitle = R.string.dd_type_title,
            errorDialogueShowing = true
        ),
        onContinueAction = {},
        onTryAgainAction = {},
        onBackAction = {},
        onGuaranteeLearnMore = {},
        onDialogueDismiss = {}
    )
}
