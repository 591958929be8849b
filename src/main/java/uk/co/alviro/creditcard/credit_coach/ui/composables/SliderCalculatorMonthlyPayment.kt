/*
 * Renders a monthly payment calculator card with a title, an editable amount field, a slider over
 * 0 to 1000, and minimum and maximum labels taken from the state's minimumPayment and
 * currentBalance. Values reach the caller only through callbacks. A slider drag sends its position
 * with false, and a release sends it with true. The keyboard's Done action sends the typed text
 * with true. AlveRioCalculatorState supplies the slider position and the text shown while the
 * slider moves, but typed text stays in remembered local state until Done is pressed. When the
 * field gains or loses focus, any slider movement in progress is closed through
 * onSliderProgressCompleted before the field itself reacts.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import format.formatClampedAmount

import ui.theme.primary.ThemeColors.color04
import uk.co.alviro.library_compose_widgets.theme.InactiveDotColor as sliderTrackColor

import uk.co.alviro.creditcard.core.utils.formatPlainTwoDecimals
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorState

/**
 * Every callback gets a Pair whose Boolean says whether the value is final: false for each slider
 * drag step, and true for a slider release or a confirmed manual entry. The caller is expected to
 * update state from these, since the slider and the displayed amount are read back from state on
 * each recomposition.
 */
@Composable
fun SliderCalculatorMonthlyPayment(
    state: AlveRioCalculatorState,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onManualPaymentAmountEntry: (Pair<String, Boolean>) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onSliderProgressCompleted: () -> Unit
) {

    // This already-formatted amount from state is shown in the field while the slider moves, and
    // as the placeholder before the user edits.
    val currentValue = state.monthlyMonthlyPaymentString

    // Both edge labels use the same amountFormat resource over a two-decimal plain rendering, so
    // minimum and maximum read alike.
    val minimumPaymentString =  stringResource(
        id = AlveRioStringIds.amountFormat,
        formatPlainTwoDecimals(state.minimumPayment)
    )

    val currentBalanceString = stringResource(
        id = AlveRioStringIds.amountFormat,
        formatPlainTwoDecimals(state.currentBalance)
    )


    // This plain local is rebuilt from state.sliderProgressMP on every recomposition. Assigning it
    // in the slider callback only changes what the callbacks in this composition pass on; the
    // thumb position itself follows the state.
    var sliderValue = state.sliderProgressMP.toFloat()

    val focusManager = LocalFocusManager.current

    // This is seeded from currentValue only on first composition. Later changes to
    // state.monthlyMonthlyPaymentString do not overwrite it, which is why the field switches to
    // currentValue while the slider is changing.
    val textState = remember { mutableStateOf(currentValue) }

    // This is remembered across recompositions. Once the field is focused or typed into, it stays
    // true and hides the placeholder amount until Done resets it.
    var hasValueChange by remember { mutableStateOf(false) }
    // This is not remembered, so every recomposition sets it back to false. It becomes true only
    // inside onDone, just before clearFocus, so the focus loss caused by that same Done sees it as
    // true.
    var hasValueChangeFinished = false

    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(220.dp)
            .background(androidx.compose.ui.graphics.Color.White)
            .imePadding()
            .testTag("MP_SliderCalculator")
    ) {
        // Monthly payment input
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(AlveRioStringIds.monthlyPaymentTitle),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .testTag("MP_Slider_Title"),
                textAlign = TextAlign.Center,
            )

            // The slider has priority: while it moves, the field mirrors the state amount instead
            // of the user's text.
            val inputText = if (state.isSliderValueChanging) {
                currentValue
            } else {
                textState.value
            }

            val modifierTextFieldMP =  Modifier
                .fillMaxWidth()
                .testTag("MP_Slider_Row1")
                .onFocusChanged {
                    // A focus change while a drag is still marked in progress first tells the
                    // caller the slider is done, so the two inputs are not active together.
                    if (state.isSliderValueChanging) {
                        onSliderProgressCompleted()
                    }

                    // On focus the text is emptied so the user types a fresh amount, and the
                    // placeholder is hidden at the same time.
                    if (it.isFocused) {
                        hasValueChange = true
                        textState.value = ""
                    } else {
                        // This runs only on the blur that follows Done. The typed text is passed
                        // with minimumPayment and currentBalance to formatClampedAmount, and the
                        // field keeps the returned string.
                        if (!it.isFocused && hasValueChangeFinished) {
                            textState.value = formatClampedAmount(
                                textState.value,
                                state.minimumPayment,
                                state.currentBalance
                            )
                        }
                    }
                }

            // Background and underline colours are made transparent, so only the centred text
            // shows.
            val textFieldColors =
                TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )

            // Keystrokes only update local text and do not call the caller. Each edit also clears
            // hasValueChangeFinished, so a blur without Done leaves the text unformatted.
            TextField(
                value = inputText,
                onValueChange = { text ->
                    hasValueChange = true
                    hasValueChangeFinished = false
                    textState.value = text
                },
                modifier = modifierTextFieldMP,
                placeholder = {
                    Text(
                        text = if (hasValueChange) {
                            ""
                        } else {
                            // Until the field has been focused or edited, the placeholder shows
                            // the state amount, so an empty field still shows the current payment.
                            currentValue
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(Colors.primaryText)
                    )
                },
                textStyle = MaterialTheme.typography.body1.copy(
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    color = colorResource(Colors.primaryText)
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done, // Set the action for the "Return" key
                    keyboardType = KeyboardType.Number
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Hide keyboard when "Return" is pressed
                        if(textState.value == ""){
                            // Confirming an empty field falls back to the current balance as text.
                            // For example, if the user focuses the field, types nothing and
                            // presses Done, the full balance is what gets sent.
                            textState.value = state.currentBalance.toString()
                        }
                        hasValueChangeFinished = true
                        hasValueChange = false
                        onManualPaymentAmountEntry(Pair(textState.value.ifEmpty {
                            state.currentBalance.toString()
                        },true))
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true,
                colors = textFieldColors
            )

            // Positions run from 0 to 1000; for example, the midpoint is 500. Each drag step
            // reports false, and the release reports the last value this composition held, with
            // true.
            Slider(
                modifier = Modifier
                    .testTag("MP_slider"),
                value = sliderValue,
                onValueChange = {
                    sliderValue = it
                    onValueChange(Pair(sliderValue, false))
                },
                valueRange = 0f..1000f,
                onValueChangeFinished = {
                    onValueChangeFinished(Pair(sliderValue, true))
                },
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(Colors.primaryText),
                    disabledThumbColor = sliderTrackColor,
                    activeTrackColor = colorResource(Colors.primaryText),
                    inactiveTrackColor = sliderTrackColor
                )
            )
        }

        // Min column
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .width(100.dp)
                .padding(
                    top = 24.dp,
                    bottom = 16.dp
                )
                .testTag("MP_Min_Column"),
            horizontalAlignment = Alignment.Start
        ) {
            // The minimum payment amount is pinned bottom-left under the slider's start.
            Text(
                text = minimumPaymentString,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Normal,
                color = color04,
                modifier = Modifier
                    .width(60.dp)
                    .padding(start = 8.dp)
                ,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )

            // The caption under the minimum amount comes from a string resource.
            Text(
                text = stringResource(
                    AlveRioStringIds.minimumLabel
                ),
                color = color04,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        start = 16.dp
                    )
                    .width(40.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }

        // Max column
        Column(
            Modifier
                .align(Alignment.BottomEnd)
                .width(100.dp)
                .padding(
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .testTag("MP_Max_Column"),
            horizontalAlignment = Alignment.End
        ) {
            // The current balance is shown bottom-right as the slider's upper amount.
            Text(
                text = currentBalanceString,
                color = color04,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .width(60.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.End
            )

            // The caption under the maximum amount comes from a string resource.
            Text(
                text = stringResource(
                    AlveRioStringIds.maximumLabel
                ),
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Normal,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    )
                    .width(40.dp),
                color = color04
            )
        }
    }
}

/**
 * The preview uses sample amounts and no-op callbacks, so interacting with it changes nothing
 * beyond local text and focus.
 */
@Preview
@Composable
fun SliderCalculatorMonthlyPaymentPreview() {
        // currentBalance and the slider fields are left at their AlveRioCalculatorState
        // defaults here.
        SliderCalculatorMonthlyPayment(
            state = AlveRioCalculatorState(
                monthlyMonthlyPaymentString = "£1222",
                monthlyMonthlyPayment = 253.0,
                minimumPayment = 1.0,
                monthlyEstimatedInterestSavings = 800.0,
            ),
            onValueChange = { },
            onValueChangeFinished = { },
            onManualPaymentAmountEntry = { },
            onSliderProgressCompleted = { }
        )
}
