/*
 * Renders the thirdDialogMessage string at 14 sp and weight 400, smaller and lighter than the
 * thirdDialogTitle text.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.payments.PaymentsStrings

/**
 * It sets no color, so Text uses its default color.
 */
internal val PaymentCardsScreenKtLambda2: @Composable () -> Unit = {
  Text(
    stringResource(PaymentsStrings.thirdDialogMessage),
    fontSize = 14.sp,
    fontWeight = FontWeight.W400
  )
}
