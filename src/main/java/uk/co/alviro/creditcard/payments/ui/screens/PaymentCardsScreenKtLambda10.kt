/*
 * Renders the thirdDialogTitle string at 18 sp and weight 500. It sets no color, so Text uses its
 * default color.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.payments.PaymentsStrings

internal val PaymentCardsScreenKtLambda10: @Composable () -> Unit = {
  Text(
    stringResource(PaymentsStrings.thirdDialogTitle),
    fontSize = 18.sp,
    fontWeight = FontWeight.W500
  )
}
