/*
 * Shows a dialog for choosing a month and year that must fall between a minimum and a maximum
 * month and year, and reports the choice as text. MonthPickerDialog keeps the selected month
 * abbreviation and year in remembered state. The arrow icons step the year, and the month cells
 * set the month. After each of these clicks, isMonthInRange recomputes whether the OK button is
 * enabled. OK passes a string such as "Mar 2024" to confirmButtonCLicked, while Cancel and
 * dismissing from outside call dismissDialog.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import uk.co.alviro.library_compose_widgets.R

/**
 * currentMonth, minMonth and maxMonth are 1-based, so 1 means Jan. A currentMonth outside 1..12
 * makes the lookup into months throw when the dialog is first composed.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
internal fun MonthPickerDialog(
    currentMonth: Int,
    currentYear: Int,
    maxMonth: Int,
    maxYear: Int,
    minMonth: Int,
    minYear: Int,
    confirmButtonCLicked: (String) -> Unit,
    dismissDialog: () -> Unit
) {

    // These strings are both the cell labels and the first half of the confirmed text. The month
    // state always holds one of them, so indexOf turns it back into a 0-based index for
    // isMonthInRange.
    val months = listOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    // remember has no keys, so new currentMonth or currentYear values passed on later
    // recompositions do not reset what the user has picked.
    var month by remember { mutableStateOf(months[currentMonth - 1]) }
    var year by remember { mutableStateOf(currentYear) }
    // One interaction source is shared by the arrows and all month cells. Every clickable passes
    // indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // This flag starts as true and is recomputed only inside the click handlers below, not when
    // the dialog opens.
    val enabled = remember { mutableStateOf(true) }

    Dialog(onDismissRequest = dismissDialog) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The down arrow is rotated 90 degrees so it points left and acts as the
                // previous-year control.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(90f)
                        .align(Alignment.CenterVertically)
                        .clickable(interactionSource = interactionSource, indication = null, enabled = (year >= minYear)) {
                            // The decrement is clamped, so year never goes below minYear. For
                            // example, with minYear 2023, 2024 becomes 2023, and 2023 stays 2023.
                            if (year > minYear) {
                                year = (year.minus(1))
                            }
                            // The recheck pairs the new year with the already selected month. For
                            // example, with a minimum of Aug 2023, stepping from Mar 2024 to Mar
                            // 2023 gives index 2 below 7, so OK is disabled.
                            enabled.value = isMonthInRange(months.indexOf(month), year, minYear, minMonth, maxYear, maxMonth)
                        },
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    tint = colorResource(R.color.black),
                    contentDescription = stringResource(R.string.previous_year)
                )

                Text(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    text = year.toString(),
                    color = colorResource(R.color.primary),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h6
                )

                // This is the mirror of the left arrow, rotated -90 degrees to point right. It
                // steps the year up but never past maxYear.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(-90f)
                        .align(Alignment.CenterVertically)
                        .clickable(interactionSource = interactionSource, indication = null, enabled = (year <= maxYear)) {
                            if (year < maxYear){
                                year = (year.plus(1))
                            }
                            enabled.value = isMonthInRange(months.indexOf(month), year, minYear, minMonth,maxYear, maxMonth)
                        },
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    tint = colorResource(R.color.black),
                    contentDescription = stringResource(R.string.next_year)
                )

            }

            Card(
                modifier = Modifier
                    .testTag("cardMYP")
                    .padding(top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                elevation = 0.dp
            ) {
                // Cells are a fixed 72 dp wide with 8 dp gaps, so how many fit on each line
                // depends on the dialog width.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("FlowRow"),
                    mainAxisAlignment = MainAxisAlignment.Center,
                    mainAxisSpacing = 8.dp,
                    crossAxisAlignment = FlowCrossAxisAlignment.Center,
                    crossAxisSpacing = 8.dp
                ) {

                    // Each month cell is an outer clickable box holding an animated highlight with
                    // the label drawn over it.
                    months.forEach { monthText ->
                        Box(
                            modifier = Modifier
                                .width(72.dp)
                                .height(36.dp)
                                .testTag("outer_box_month_${monthText.lowercase()}")
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    // Any month can be selected, even one outside the allowed
                                    // range. Picking an out-of-range month only disables OK; it
                                    // does not block the selection.
                                    month = monthText
                                    enabled.value = isMonthInRange(months.indexOf(month), year, minYear, minMonth,maxYear, maxMonth)

                                }
                                .background(color = Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {

                            // The highlight animates between 0 and 72 dp over 500 ms as the cell
                            // gains or loses selection. The outer 72 by 36 dp box constrains its
                            // size, so the 36 dp corners make it a pill.
                            Box(
                                modifier = Modifier
                                    .size(
                                        size = animateDpAsState(
                                            targetValue = if (month == monthText) {
                                                72.dp
                                            } else {
                                                0.dp
                                            },
                                            animationSpec = tween(
                                                durationMillis = 500,
                                                easing = LinearOutSlowInEasing,
                                            )
                                        )
                                            .value
                                    )
                                    .testTag("box_month_${monthText.lowercase()}")
                                    .background(
                                        shape = RoundedCornerShape(36.dp),
                                        color = if (month == monthText) colorResource(R.color.primary) else Color.Transparent
                                    )
                            )

                            // The label is declared after the highlight, so it draws on top of it.
                            // It turns white when the cell is selected, to contrast with the
                            // primary-colour pill.
                            Text(
                                text = monthText,
                                color = if (month == monthText) Color.White else Color.Black,
                                fontWeight = FontWeight.Normal,
                                style = MaterialTheme.typography.body1
                            )

                        }
                    }


                }
            }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {

                // Cancel only calls dismissDialog and reports no selection.
                OutlinedButton(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag("outline_button_cancel"),
                    contentPadding = PaddingValues(8.dp),
                    border = BorderStroke(1.dp, Color.Transparent),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    onClick = { dismissDialog() }) {
                    Text(
                        text = "Cancel",
                        color = colorResource(R.color.primary),
                        style = MaterialTheme.typography.button
                    )
                }

                // OK sends the month text and year joined by a space. It does not call
                // dismissDialog itself, so closing the dialog is left to the caller's callback.
                OutlinedButton(
                    modifier = Modifier
                        .testTag("outline_button_okay"),
                    contentPadding = PaddingValues(8.dp),
                    enabled = enabled.value,
                    border = BorderStroke(1.dp, Color.Transparent),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                    onClick = {
                        confirmButtonCLicked("$month $year")
                    }) {

                    // The button background and border are transparent, so halving the text alpha
                    // is the only visible sign that OK is disabled.
                    Text(
                        text = stringResource(R.string.okay),
                        color = colorResource(R.color.primary).copy(alpha = if (enabled.value) 1f else 0.5f),
                        style = MaterialTheme.typography.button
                    )

                }
            }

        }


    }

}

/**
 * The preview opens at Aug 2023 with an allowed range of Aug 2023 to Apr 2026.
 */
@Composable
@Preview(showBackground = true)
internal fun MPDPreview() {
    MonthPickerDialog(
        currentMonth = 8, currentYear = 2023,
        maxMonth = 4,
        maxYear = 2026,
        minMonth = 8,
        minYear = 2023,
        confirmButtonCLicked = {},
        dismissDialog = {}
    )
}

/**
 * monthIndex is 0-based, while minMonth and maxMonth are 1-based, so the checks below subtract one
 * from the bounds.
 */
internal fun isMonthInRange(
    monthIndex: Int,
    year: Int,
    minYear: Int,
    minMonth: Int,
    maxYear: Int,
    maxMonth: Int
): Boolean {

    // The first branch covers the minimum year: the month must be on or after minMonth and, if
    // that year is also maxYear, on or before maxMonth. The second covers a distinct maximum year:
    // the month must be on or before maxMonth. Otherwise, only years strictly between the two
    // bounds pass, with any month. With bounds Aug 2023 and Apr 2026, Sep 2023 passes (8 >= 7),
    // May 2026 fails (4 > 3) and any month of 2024 passes. With both bounds in 2023 and months 3
    // to 6, Jul fails, because the range 2024 until 2023 is empty.
    return if (year == minYear && monthIndex >= (minMonth - 1) && (year != maxYear || monthIndex <= (maxMonth - 1))) return true
    else if (year == maxYear && year != minYear && monthIndex <= (maxMonth -1)) return true
    else year in (minYear + 1) until maxYear
}
