/*
 * Holds prebuilt composable lambdas that supply the text of two card-details dialogs. The button
 * labels take a RowScope receiver, so they can be passed as the content of a Row-based button, and
 * the title and message blocks fill the dialog's text slots. Each lambda looks up its string and
 * color only when it is composed, so the text follows the current configuration.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.ui.theme.AppColors

import uk.co.alviro.creditcard.payments.R

/**
 * The label is uppercased with Kotlin's uppercase(), which ignores the device locale.
 */
val textButtonLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.card_details_dialog_confirm).uppercase(),
        color = colorResource(R.color.button_text),
    )
}


val textButtonLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.card_details_dialog_dismiss).uppercase(),
        color = AppColors.sand,
    )
}


internal val textLambda3: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.card_details_dialog_title),
        fontWeight = FontWeight.Bold,
    )
}


internal val textLambda4: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.card_details_dialog_message),
        fontWeight = FontWeight.Bold,
    )
}


/**
 * Unlike the first dialog's buttons, this label keeps the resource's own casing.
 */
internal val textButtonLambda5: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.card_details_second_dialog_button),
        color = colorResource(R.color.button_text),
    )
}


val textLambda6: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.card_details_second_dialog_title),
        fontWeight = FontWeight.Bold,
    )
}


val textLambda7: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.card_details_second_dialog_message),
        fontWeight = FontWeight.Bold,
    )
}
