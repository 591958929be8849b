/*
 * Renders the firstDialogSecondaryButton string in upper case, in sand, at 14 sp and weight 500.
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
 * Its styling matches PaymentCardsScreenKtLambda1 except for the color. Locale.ENGLISH keeps the
 * upper-casing the same whatever the device locale is, and the RowScope receiver fits RowScope
 * slots.
 */
internal val PaymentCardsScreenKtLambda3: @Composable RowScope.() -> Unit = {
  Text(
    stringResource(PaymentsStrings.firstDialogSecondaryButton).uppercase(Locale.ENGLISH),
    color = AppColors.sand,
    fontSize = 14.sp,
    fontWeight = FontWeight.W500
  )
}
