/*
 * Renders the repayment calculator screen as a stateless composable: every value comes from
 * AlveRioCalculatorState and every user action goes back out through a callback parameter, so the
 * caller owns all state changes. When the learn-more flag is set, the dialog replaces the whole
 * screen. Otherwise a black full-size column stacks the toolbar, the tabs, an optional error
 * dialog and the pager content. The two no-op wrappers at the end compose the screen with a
 * default state and with the dialog flag set.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color.Companion.Black
import uk.co.alviro.creditcard.credit_coach.Strings
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCTabsComponent
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioRepaymentCalculatorLearnMoreDialog
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The Pair callbacks carry a value with a Boolean flag and go unchanged to the pager screen;
 * onTabChange gets no index, so the caller must work out the new tab itself.
 */
@Composable
internal fun AlveRioRepaymentCalculatorScreen(
    state: AlveRioCalculatorState,
    onBackAction: () -> Unit,
    onLearnMore: () -> Unit,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onManualPaymentAmountEntry: (Pair<String, Boolean>) -> Unit,
    onManualEndDateEntry: (String) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onLearnMoreDialogDismiss: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onSliderProgressCompleted: () -> Unit,
    onTabChange: () -> Unit,
) {
    // Checked first so the dialog is shown instead of, not over, the toolbar, tabs and pager;
    // while it is up, only the dismiss callback is wired to anything on screen.
    if (state.repaymentCalculatorLearnMoreDialogShowing) {
        AnimatedVisibility(visible = true) {
            AlveRioRepaymentCalculatorLearnMoreDialog(
                onLearnMoreDialogDismiss,
            )
        }
    } else {
        Column(
            modifier =
                Modifier
                    .background(Black)
                    .fillMaxSize(),
        ) {
            Toolbar(
                title = stringResource(Strings.repaymentCalculatorTitle),
                action = onBackAction,
            )

            CCTabsComponent(
                selectedIndex = state.tabIndex,
                onTabChange = onTabChange,
                tabsList = state.tabsList,
            )

            // Shown only while shouldShowErrorDialog is true; errorMessage is passed to
            // stringResource as a resource id, so it must hold a valid one whenever the flag is
            // set.
            if (state.shouldShowErrorDialog) {
                ErrorDialog(
                    title = stringResource(Strings.errorDialogTitle),
                    body = stringResource(state.errorMessage),
                    onDismiss = onDismissErrorDialog,
                )
            }

            // Tab index 0 passes true to select the monthly-payment view; any other index, such as
            // 1, passes false.
            AlveRioRepaymentCalculatorPagerScreen(
                state = state,
                showMonthlyPayment = state.tabIndex == 0,
                onLearnMore = onLearnMore,
                onValueChange = onValueChange,
                onManualPaymentAmountEntry = onManualPaymentAmountEntry,
                onManualEndDateEntry = onManualEndDateEntry,
                onValueChangeFinished = onValueChangeFinished,
                onSliderProgressCompleted = onSliderProgressCompleted,
            )
        }
    }
}

/**
 * Uses a default state and empty callbacks, so which branch appears depends on the state's default
 * dialog flag.
 */
@Composable
internal fun AlveRioRepaymentCalculatorScreenReview() {
    AlveRioRepaymentCalculatorScreen(
        state = AlveRioCalculatorState(),
        onBackAction = {},
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onLearnMoreDialogDismiss = {},
        onDismissErrorDialog = {},
        onSliderProgressCompleted = {},
        onTabChange = {},
    )
}

/**
 * Sets only the learn-more flag, so this composes just the dialog branch.
 */
@Composable
internal fun CCRCLearnMoreDialogReview() {
    AlveRioRepaymentCalculatorScreen(
        state = AlveRioCalculatorState(
            repaymentCalculatorLearnMoreDialogShowing = true,
        ),
        onBackAction = {},
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onLearnMoreDialogDismiss = {},
        onDismissErrorDialog = {},
        onSliderProgressCompleted = {},
        onTabChange = {},
    )
}
