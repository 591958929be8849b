/*
 * Holds one shared composable lambda that draws the month picker button's label. The label's text
 * and colour come from resource tables, and its style is the theme's body2 typography.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import resources.ButtonColors
import resources.DefaultValues
import java.util.Locale

/**
 * A val in an object is built once, so every caller reuses the same lambda instance.
 */
internal object ComposableSingletonsMonthPickerDialog {
    // Content of the month picker's outlined button: an upper-cased label.
    val monthPickerLambda: @Composable RowScope.() -> Unit = {
            val nextButtonText = stringResource(DefaultValues.monthPickerButtonText)
            Text(
                nextButtonText.uppercase(Locale.ENGLISH),
                color = colorResource(ButtonColors.monthPickerButtonTextColor),
                style = MaterialTheme.typography.body2
            )
    }
}
