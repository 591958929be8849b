/*
 * Holds three button-label lambdas for an error screen, each a 14 sp medium-weight uppercase Text
 * with a RowScope receiver so it can be used as button content.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.payments.R

/**
 * Uppercasing goes through Compose's toUpperCase with Locale.current, so casing follows the active
 * locale, unlike the card-details labels.
 */
internal val errorFirstLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.error_screen_first_button).toUpperCase(Locale.current),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}


internal val errorSecondLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.error_screen_second_button).toUpperCase(Locale.current),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}


/**
 * Only this label sets a color; the other two take the content color supplied by their
 * surroundings.
 */
internal val errorThirdLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.error_screen_third_button).toUpperCase(Locale.current),
        color = colorResource(R.color.error_button_text),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
