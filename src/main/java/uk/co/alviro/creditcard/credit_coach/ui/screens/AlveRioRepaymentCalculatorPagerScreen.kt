/*
 * Renders one page of a repayment calculator in one of two modes, chosen by showMonthlyPayment: a
 * monthly-payment page or an end-date page. A full-size box holds a top column and a bottom
 * column. The top column has the title, three summary rows read from AlveRioCalculatorState, and a
 * footer with a learn-more link. The bottom column holds the mode's slider. The only local state
 * is showDatePicker: the end-date slider's trailing lambda sets it, and the date picker clears it
 * when a date is chosen or the picker is dismissed.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.Pair
import uk.co.alviro.library_compose_widgets.theme.BipColors.enabledContentColor as primaryTextColor
import uk.co.alviro.library_compose_widgets.theme.backgroundColor as screenBackgroundColor
import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorState
import uk.co.alviro.creditcard.credit_coach.ui.composables.appendLearnMoreRepaymentCalculator
import uk.co.alviro.creditcard.credit_coach.ui.composables.RepaymentCalculatorItem
import uk.co.alviro.creditcard.credit_coach.ui.composables.SliderCalculatorEndDate
import uk.co.alviro.creditcard.credit_coach.ui.composables.SliderCalculatorMonthlyPayment
import uk.co.alviro.library_compose_widgets.composables.datepicker.PredefinedDatePicker

/**
 * Most callbacks are passed unchanged to the slider composables; only onLearnMore and
 * onManualEndDateEntry are invoked here. Test tags are prefixed "MP_" or "ED_" by mode, so both
 * pages can be told apart when they are composed side by side.
 */
@Suppress("LongMethod")
@Composable
fun AlveRioRepaymentCalculatorPagerScreen(
    state: AlveRioCalculatorState,
    showMonthlyPayment: Boolean,
    onLearnMore: () -> Unit,
    onValueChange: (newSliderValueAndFlag: Pair<Float, Boolean>) -> Unit,
    onManualPaymentAmountEntry: (newPaymentAmountAndIsExact: Pair<String, Boolean>) -> Unit,
    onManualEndDateEntry: (newEndDate: String) -> Unit,
    onValueChangeFinished: (newSliderValueAndFlag: Pair<Float, Boolean>) -> Unit,
    onSliderProgressCompleted: () -> Unit,
) {
    // remember keeps the flag across recompositions but not across configuration changes. It
    // starts false, so the picker is hidden when the page is first composed.
    var showDatePicker by remember { mutableStateOf(false) }

    // The two columns are aligned independently inside the box, so the slider stays at the bottom
    // edge whatever the height of the summary content.
    Box(
        modifier =
            Modifier
                .background(color = screenBackgroundColor)
                .fillMaxSize(),
    ) {
        // Summary rows and footer, aligned to the top
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        ) {
            // The picker is composed only while the flag is true. The sole place that sets it true
            // is the end-date slider's trailing lambda below.
            if (showDatePicker) {
                // The picker's selectable range comes from the state's min and max month and year.
                // onDateSelected clears the flag before forwarding the chosen string, so the
                // picker leaves the composition on the next recomposition.
                PredefinedDatePicker(
                    currentMonth = state.currentMonth,
                    currentYear = state.currentYear,
                    maxMonth = state.maxMonth,
                    maxYear = state.maxYear,
                    minMonth = state.minMonth,
                    minYear = state.minYear,
                    onDateSelected = {
                        showDatePicker = false
                        onManualEndDateEntry(it)
                    },
                    onDismiss = {
                        showDatePicker = false
                    },
                )
            }

            // The title text is the same in both modes; only its test tag changes.
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 24.dp)
                    .testTag(if (showMonthlyPayment) "MP_Title" else "ED_Title"),
                text = stringResource(AlveRioStringIds.repaymentCalculatorTitle),
                color = primaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // The balance is turned into text with formatPlainTwoDecimals and then passed as the
            // argument of the amountFormat string resource.
            RepaymentCalculatorItem(
                title = AlveRioStringIds.currentBalanceLabel,
                itemValue = stringResource(AlveRioStringIds.amountFormat, state.currentBalance.formatPlainTwoDecimals()),
                tag = if (showMonthlyPayment) "MP_Row1" else "ED_Row1",
            )

            // The second row depends on the mode. In monthly-payment mode it shows the forecast
            // end date string exactly as the state holds it, with no formatting applied.
            if (showMonthlyPayment) {
                RepaymentCalculatorItem(
                    title = AlveRioStringIds.forecastEndDateLabel,
                    itemValue = state.monthlyForecastEndDateString,
                    tag = "MP_Row2",
                )
            } else {
                // In end-date mode the second row shows the monthly payment, formatted the same
                // way as the balance.
                RepaymentCalculatorItem(
                    title = AlveRioStringIds.monthlyPaymentLabel,
                    itemValue = stringResource(AlveRioStringIds.amountFormat, state.endDateMonthlyPayment.formatPlainTwoDecimals()),
                    tag = "ED_Row2",
                )
            }

            // Both modes share the interest-savings title, but each reads its own savings field
            // from the state.
            RepaymentCalculatorItem(
                title = AlveRioStringIds.interestSavingsLabel,
                itemValue =
                    stringResource(
                        AlveRioStringIds.amountFormat,
                        ((if (showMonthlyPayment) state.monthlyEstimatedInterestSavings else state.endDateEstimatedInterestSavings)).formatPlainTwoDecimals(),
                    ),
                tag = if (showMonthlyPayment) "MP_Row3" else "ED_Row3",
            )
            // The footer row carries a mode-specific tag so tests can locate the learn-more text
            // on each page.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(all = 16.dp)
                        .testTag(if (showMonthlyPayment) "MP_ReCalc_Footer" else "ED_ReCalc_Footer"),
            ) {
                // The same AnnotatedString instance is both displayed and searched for
                // annotations, so the tap offsets line up with its characters.
                val textToDisplay =
                    AnnotatedString(stringResource(AlveRioStringIds.learnMoreFooterText),
                    ).appendLearnMoreRepaymentCalculator()

                ClickableText(
                    text = textToDisplay,
                    onClick = { offset ->
                        // Only react to taps on the "learn more" annotated span
                        if (textToDisplay.getStringAnnotations("learn_more_repayment", offset, offset).firstOrNull() != null) {
                            // Taps whose offset falls outside a span tagged "learn_more_repayment"
                            // do nothing.
                            onLearnMore()
                        }
                    },
                    style =
                        TextStyle(
                            color = primaryTextColor,
                            fontSize = 14.sp,
                            letterSpacing =
                                0.03.em,
                            textAlign = TextAlign.Start,
                            lineHeight = 24.sp,
                        ),
                    modifier = Modifier.testTag(if (showMonthlyPayment) "MP_Learn_more" else "ED_Learn_more"),
                )
            }
        }

        // Slider, aligned to the bottom
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        ) {
            // Only the monthly-payment slider receives onManualPaymentAmountEntry and
            // onSliderProgressCompleted. In end-date mode these two callbacks are never invoked.
            if (showMonthlyPayment) {
                SliderCalculatorMonthlyPayment(
                    state,
                    onValueChange,
                    onManualPaymentAmountEntry,
                    onValueChangeFinished,
                    onSliderProgressCompleted,
                )
            } else {
                // The trailing lambda is the end-date slider's way to request the date picker. It
                // only sets the flag; the picker itself is composed in the top column.
                SliderCalculatorEndDate(
                    state,
                    onValueChange,
                    onValueChangeFinished,
                ) {
                    // Setting this flag triggers recomposition, which then shows
                    // PredefinedDatePicker with the current state bounds.
                    showDatePicker = true
                }
            }
        }
    }
}

/**
 * Previews the monthly-payment page with a balance of 650.0, a minimum payment of 12.0 and a fixed
 * end date string. All callbacks are no-ops, so interaction changes nothing.
 */
@Preview
@Composable
fun ShowMonthlyPaymentPreview() {
    // Fields not given here take their defaults in AlveRioCalculatorState.
    AlveRioRepaymentCalculatorPagerScreen(
        state =
            AlveRioCalculatorState(
                minimumPayment = 12.0,
                monthlyForecastEndDateString = "Jan 2058",
                currentBalance = 650.0,
            ),
        showMonthlyPayment = true,
        onLearnMore = {},
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onSliderProgressCompleted = {},
    )
}

@Preview
@Composable
fun ShowEndDatePreview() {
    // Previews the end-date page with a balance of 150.0, a minimum payment of 5.46 and forecast
    // years given as strings. Tapping the slider's date action still opens the picker, because
    // showDatePicker is local to the screen.
    AlveRioRepaymentCalculatorPagerScreen(
        state =
            AlveRioCalculatorState(
                forecastStartYear = "2020",
                forecastEndYear = "2034",
                currentBalance = 150.0,
                minimumPayment = 5.46,
            ),
        showMonthlyPayment = false,
        onLearnMore = { },
        onValueChange = {},
        onManualPaymentAmountEntry = {},
        onManualEndDateEntry = {},
        onValueChangeFinished = {},
        onSliderProgressCompleted = {},
    )
}
