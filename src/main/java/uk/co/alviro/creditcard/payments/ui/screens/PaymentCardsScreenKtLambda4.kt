/*
 * Renders the firstDialogTitle string at 18 sp and weight 500, with no receiver.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.payments.PaymentsStrings

/**
 * It sets no color, so Text uses its default color, as for the other title lambdas.
 */
internal val PaymentCardsScreenKtLambda4: @Composable () -> Unit = {
  Text(
    stringResource(PaymentsStrings.firstDialogTitle),
    fontSize = 18.sp,
    fontWeight = FontWeight.W500
  )
}
