/*
 * Draws a 220 dp white panel for choosing a forecast end date. It shows a centred title, a
 * tappable label with the current end date, a slider, and start and end captions in the bottom
 * corners. Every value shown comes from the AlveRioCalculatorState passed in, so the slider only
 * moves when the caller sends updated state back after onValueChange. Dragging reports (value,
 * false) on each step and (value, true) on release, which lets callers tell live updates from the
 * final pick.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import uk.co.alviro.library_compose_widgets.theme.InactiveDotColor as SliderInactiveColor
import uk.co.alviro.library_compose_widgets.theme.labelTextColor as SliderLabelColor

import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorState

/**
 * Values are slider positions from 0 to 1000, not dates, so turning them into months is up to the
 * caller. The Boolean in each Pair is false for a drag step and true once the drag ends.
 */
@Composable
fun SliderCalculatorEndDate(
    state: AlveRioCalculatorState,
    onValueChange: (Pair<Float, Boolean>) -> Unit,
    onValueChangeFinished: (Pair<Float, Boolean>) -> Unit,
    onShowMonthlyPickerDialog: () -> Unit
) {
    // The label is shown exactly as given, because this composable does no date formatting.
    val mainLabel = state.endDateForecastEndDateString
    // Despite the Year names, these are shown as plain strings. The preview passes month-and-year
    // values such as "Jan 2025".
    val minYearString = state.forecastStartYear
    val maxYearString = state.forecastEndYear
    // Plain local captured by the slider callbacks; re-read from state on every composition
    var sliderValue = state.sliderProgressED.toFloat()
    // navigationBarsPadding keeps the bottom-aligned start and end captions clear of the system
    // navigation bar.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(220.dp)
        .background(Color.White)
        .navigationBarsPadding()
        .testTag("ED_SliderCalculator")
    ) {
        // Content area
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
                .padding(horizontal = 16.dp).padding(bottom = 16.dp)
        ) {
            Text(
                text = stringResource(AlveRioStringIds.endDateSliderTitle),
                modifier = Modifier
                    .fillMaxWidth().padding(top = 8.dp)
                    .testTag("ED_Slider_Title"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

            // Tapping the date calls onShowMonthlyPickerDialog, which gives a second way to set
            // the end date besides dragging.
            Text(
                modifier = Modifier
                    .testTag("ED_Slider_Row1")
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { onShowMonthlyPickerDialog() }
                ,
                text = mainLabel,
                color = colorResource(Colors.primary),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )

            // On release, onValueChangeFinished sends sliderValue with true. That is the last
            // value onValueChange wrote in this composition, or the state's value if the
            // composable has recomposed since. For example, dragging to 250.0 reports (250.0,
            // false) and then, with no recomposition, (250.0, true).
            Slider(
                modifier = Modifier.testTag("ED_slider"),
                value = sliderValue,
                onValueChange = {
                    sliderValue = it
                    onValueChange((it to false))
                                },
                valueRange = 0f..1000f,
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(Colors.primary),
                    disabledThumbColor = SliderInactiveColor,
                    activeTrackColor = colorResource(Colors.primary),
                    inactiveTrackColor = SliderInactiveColor
                ),
                onValueChangeFinished = { onValueChangeFinished((sliderValue to true)) }
            )
        }

        // Labels area
        // Min label - left aligned
        Column(
            modifier = Modifier.align(Alignment.BottomStart)
                .width(100.dp).padding(top = 24.dp, bottom = 16.dp)
                .testTag("ED_Min_Column"),
            horizontalAlignment = Alignment.Start
        ) {
            // The 60 dp width makes a long start string wrap onto more lines instead of widening
            // the 100 dp column.
            Text(
                text = minYearString,
                modifier = Modifier.width(60.dp).padding(start = 8.dp),
                color = SliderLabelColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
            // Sits under the start string in the column anchored to the bottom-left corner.
            Text(
                text = stringResource(AlveRioStringIds.sliderMinLabel),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp).width(40.dp),
                color = SliderLabelColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
        }

        // Max label - right aligned
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).width(100.dp).padding(top = 24.dp, end = 16.dp, bottom = 16.dp)
                .testTag("ED_Max_Column"),
            horizontalAlignment = Alignment.End
        ) {
            // Right-aligned so the end string lines up with the panel's right edge, mirroring the
            // left column.
            Text(
                text = maxYearString,
                modifier = Modifier.width(60.dp),
                color = SliderLabelColor,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
            // Unlike the end string above it, this caption is centred within its own 40 dp width.
            Text(
                text = stringResource(AlveRioStringIds.sliderMaxLabel),
                modifier = Modifier.padding(top = 8.dp).width(40.dp),
                color = SliderLabelColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Uses fixed strings and no-op callbacks, so the slider looks static because nothing writes back
 * to the state.
 */
@Preview
@Composable
fun SliderCalculatorEndDatePreview() {
    // Only the text fields and the monthly payment are set, so sliderProgressED takes the
    // constructor's default.
    val state = AlveRioCalculatorState(
        endDateForecastEndDateString = "Aug 2025",
        forecastStartYear = "Jan 2025",
        forecastEndYear = "Jan 2028",
        endDateMonthlyPayment = 130.0
    )
    // All three callbacks are empty, so taps and drags in the preview have no effect.
    SliderCalculatorEndDate(
        state = state,
        onValueChange = { },
        onValueChangeFinished = {  },
        onShowMonthlyPickerDialog = { },
    )
}
