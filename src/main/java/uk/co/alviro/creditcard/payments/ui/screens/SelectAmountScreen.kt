/*
 * Draws a screen for choosing a payment amount from one PaymentsScreenState and sends every user
 * action back through callbacks, keeping no state of its own. Two dialog flags are checked first,
 * and either one replaces the screen. Otherwise a toolbar, a scrollable list of amount cards and a
 * bottom bar are shown. Each card shows only when its flag is set and reports its own AmountOption
 * through onOptionSelected. Both the bottom bar and the Other button lead to onContinueAction, and
 * PreviewView draws the screen from a given state with callbacks that do nothing.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.AmountOption
import uk.co.alviro.creditcard.payments.ui.composables.BoostedPaymentLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.ContractualMinimumLearnMoreDialog
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.SelectAmountCard
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The screen changes only when it is recomposed with a new state. For example, tapping the Boosted
 * card calls onOptionSelected(Boosted), but the card is highlighted only after the caller stores
 * Boosted in optionSelected and passes the updated state back in.
 */
@Composable
fun SelectAmountScreen(
    state: PaymentsScreenState,
    onOptionSelected: (PaymentsScreenState.AmountOption) -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
    onBoostedPaymentLearnMore: () -> Unit,
    onContractualMinimumLearnMore: () -> Unit,
    onLearnMoreDialogDismiss: () -> Unit,
) {
    // A learn-more dialog replaces the whole screen while it is showing.
    if (state.boostedPaymentLearnMoreDialogShowing) {
        // The boosted flag is tested first, so if both dialog flags are true only the boosted
        // dialog appears. Both dialogs share onLearnMoreDialogDismiss, so the caller must clear
        // whichever flag is set, or the dialog stays on screen.
        BoostedPaymentLearnMoreDialog(onLearnMoreDialogDismiss)
    } else if (state.contractualMinimumLearnMoreDialogShowing) {
        ContractualMinimumLearnMoreDialog(onLearnMoreDialogDismiss)
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.pinkLight), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(
                title = stringResource(R.string.select_amount_title),
                action = onBackAction
            )
            // weight(1f) gives the scrolling area all the height left over after the toolbar and
            // bottom bar. Long content then scrolls inside that space, and the bottom bar stays in
            // place at the foot of the column.
            ScrollableContent(Modifier.weight(1f)) {
                Column(
                    modifier = Modifier
                        .background(color = Color.White)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        text = stringResource(R.string.select_amount_header),
                        fontSize = 20.sp,
                        modifier = Modifier.padding(
                            top = 16.dp,
                            bottom = 4.dp
                        )
                    )
                    // paymentRequestedBody holds a string resource id, and 0 is handled as having
                    // no resource. In that case an empty string fills the subheader argument, so
                    // stringResource is never called with 0.
                    Text(
                        text = stringResource(R.string.select_amount_subheader, if (state.paymentRequestedBody != 0) stringResource(state.paymentRequestedBody) else ""),
                        fontSize = 16.sp,
                        modifier = Modifier.padding(
                            top = 4.dp,
                            bottom = 16.dp
                        )
                    )
                }
                // Each card is shown only when its own flag is set. A card is highlighted when
                // optionSelected equals the option that card reports, and every card reports
                // a different option, so at most one card is highlighted at a time.
                Column(
                    modifier = Modifier
                        .background(color = AppColors.pinkLight)
                        .padding(bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // This card reports AmountOption.Statement. It shows brandName as its amount
                    // and statementBalanceStr as its hint. Its enabled value is fixed at true,
                    // while the other cards take theirs from state. Because showMoreInfo is false,
                    // the learn-more callback it receives is never offered to the user.
                    if (state.transferDetailsVisible) {
                        SelectAmountCard(
                            amount = state.brandName,
                            description = stringResource(R.string.select_amount_card_label),
                            hint = state.statementBalanceStr,
                            showMoreInfo = false,
                            onShowMoreInfo = onBoostedPaymentLearnMore,
                            selected = state.optionSelected == AmountOption.Statement,
                            onSelected = { onOptionSelected.invoke(AmountOption.Statement) },
                            enabled = true
                        )
                    }
                    // The hint passes statementBalanceBody straight to stringResource, without the
                    // zero check used in the subheader. The caller must therefore supply a real
                    // resource id whenever statementBalanceShown is true.
                    if (state.statementBalanceShown) {
                        SelectAmountCard(
                            amount = state.statementBalanceStr,
                            description = stringResource(R.string.select_amount_default_label),
                            hint = stringResource(state.statementBalanceBody),
                            showMoreInfo = false,
                            onShowMoreInfo = onBoostedPaymentLearnMore,
                            selected = state.optionSelected == AmountOption.Default,
                            onSelected = { onOptionSelected.invoke(AmountOption.Default) },
                            enabled = state.statementBalanceEnabled
                        )
                    }
                    // The hint formats state.delta into the boosted subtitle. This is the only
                    // card with showMoreInfo true that opens the boosted learn-more dialog through
                    // onBoostedPaymentLearnMore.
                    if (state.boostedPaymentShown) {
                        SelectAmountCard(
                            amount = state.boostedPaymentStr,
                            description = stringResource(R.string.select_amount_boosted_label),
                            hint = stringResource(
                                R.string.select_amount_boosted_subtitle,
                                state.delta,
                            ),
                            showMoreInfo = true,
                            onShowMoreInfo = onBoostedPaymentLearnMore,
                            selected = state.optionSelected == AmountOption.Boosted,
                            onSelected = { onOptionSelected.invoke(AmountOption.Boosted) },
                            enabled = state.boostedPaymentEnabled
                        )
                    }

                    // This is the only card that leads to onContractualMinimumLearnMore. Like the
                    // statement card, it passes paymentRequestedBody to stringResource without a
                    // zero check, so a real id is needed whenever paymentRequestedShown is true.
                    if (state.paymentRequestedShown) {
                        SelectAmountCard(
                            amount = state.paymentRequestedStr,
                            description = stringResource(R.string.select_amount_payment_requested_label),
                            hint = stringResource(state.paymentRequestedBody),
                            showMoreInfo = true,
                            onShowMoreInfo = onContractualMinimumLearnMore,
                            selected = state.optionSelected == AmountOption.PaymentRequested,
                            onSelected = {
                                onOptionSelected.invoke(AmountOption.PaymentRequested)
                            },
                            enabled = state.paymentRequestedEnabled
                        )
                    }
                    // The spacer adds 8dp below the last visible card. Together with the Surface's
                    // 32dp top padding, this separates the Other option from the cards above it,
                    // even when no card is shown.
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // The "Other" option works as its own button. Tapping it reports
                    // AmountOption.Other and then continues straight away, without using the
                    // bottom bar. The selection is reported before onContinueAction runs. It is
                    // tappable only while okButtonVisible is true, and it is dimmed to
                    // ContentAlpha.disabled otherwise, so its look always matches whether it can
                    // be tapped.
                    Surface(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 32.dp,
                                end = 24.dp
                            )
                            .clickable(
                                enabled = state.okButtonVisible,
                                onClick = {
                                    onOptionSelected.invoke(AmountOption.Other)
                                    onContinueAction.invoke()
                                }
                            )
                            .alpha(
                                if (state.okButtonVisible) ContentAlpha.high else ContentAlpha.disabled
                            ),
                        shape = RoundedCornerShape(20),
                        color = Color.White
                    ) {
                        // The label has no padding of its own, so the Surface's rounded white
                        // background fits tightly around the text.
                        Text(
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold,
                            text = stringResource(R.string.select_amount_other_label)
                        )
                    }
                    // The footer is the last item inside ScrollableContent, so it scrolls with the
                    // cards and may be off screen until the user scrolls down.
                    Text(
                        fontSize = 12.sp,
                        text = stringResource(R.string.select_amount_footer),
                        modifier = Modifier.padding(
                            top = 32.dp
                        )
                    )
                }

            }
            // The bottom bar sits outside ScrollableContent, so it is not part of the scrolled
            // content. Continue is enabled once any option other than Unselected has been chosen, and
            // that includes a card that was later disabled.
            BottomBar(
                text = stringResource(R.string.continue_label),
                enabled = state.optionSelected != AmountOption.Unselected,
                onAction = onContinueAction
            )
        }
    }
}

@Composable
fun PreviewView(
    model: PaymentsScreenState
) {
    // Every callback is empty, so taps in the preview change nothing, and the output depends only
    // on model. For example, a model with contractualMinimumLearnMoreDialogShowing true and the
    // boosted flag false previews only the contractual minimum dialog.
    SelectAmountScreen(
        state = model,
        onOptionSelected = {},
        onContinueAction = {},
        onBackAction = {},
        onBoostedPaymentLearnMore = {},
        onContractualMinimumLearnMore = {},
        onLearnMoreDialogDismiss = {}
    )
}
