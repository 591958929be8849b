/*
 * Renders the dialogButton string in upper case, in forest, at 14 sp and weight 500.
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
 * It has the same text and styling as PaymentCardsScreenKtLambda9. Locale.ENGLISH fixes how the
 * string is upper-cased, and the RowScope receiver fits RowScope slots.
 */
internal val PaymentCardsScreenKtLambda6: @Composable RowScope.() -> Unit = {
  Text(
    stringResource(PaymentsStrings.dialogButton).uppercase(Locale.ENGLISH),
    color = AppColors.forest,
    fontSize = 14.sp,
    fontWeight = FontWeight.W500
  )
}
