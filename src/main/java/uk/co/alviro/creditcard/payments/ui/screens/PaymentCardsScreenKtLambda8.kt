/*
 * Renders the secondDialogMessage string at 14 sp and weight 400, smaller and lighter than the
 * secondDialogTitle text.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.payments.PaymentsStrings

internal val PaymentCardsScreenKtLambda8: @Composable () -> Unit = {
  Text(
    stringResource(PaymentsStrings.secondDialogMessage),
    fontSize = 14.sp,
    fontWeight = FontWeight.W400
  )
}
