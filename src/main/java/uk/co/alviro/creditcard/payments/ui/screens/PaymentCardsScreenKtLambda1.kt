/*
 * Renders the firstDialogPrimaryButton string in upper case, in peach, at 14 sp and weight 500.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.PaymentsStrings

/**
 * The RowScope receiver lets this lambda fill a slot typed RowScope.() -> Unit. Locale.ENGLISH
 * keeps the upper-casing the same whatever the device locale is.
 */
internal val PaymentCardsScreenKtLambda1: @Composable RowScope.() -> Unit = {
  Text(
    stringResource(PaymentsStrings.firstDialogPrimaryButton).uppercase(Locale.ENGLISH),
    color = AppColors.peach,
    fontSize = 14.sp,
    fontWeight = FontWeight.W500
  )
}
