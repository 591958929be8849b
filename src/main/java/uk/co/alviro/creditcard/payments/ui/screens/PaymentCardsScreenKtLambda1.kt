package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import functions.TriFunction
import java.util.Locale
import kotlin.jvm.internal.Lambda
import resources.StringResourceLoader
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.PaymentsStrings
import units.TextUnits

/**
 * Shared singleton for the first dialog's primary button label. The button's RowScope is accepted
 * but never used by the body.
 */
internal object PaymentCardsScreenKtLambda1 : Lambda<Unit>(3), TriFunction<RowScope, Composer?, Int, Unit> {
  override fun invoke(textButtonScope: RowScope, composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0x51) == 16 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          -565991328, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-1.<anonymous> (PaymentCardsScreen.kt:233)"
        )
      }
      // A fixed English locale keeps the casing independent of the device language: "i" becomes
      // "I" here, where a Turkish locale would give "İ". The label is peach at 14 sp.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.firstDialogPrimaryButton, composer, 0).uppercase(Locale.ENGLISH),
        null, AppColors.peach, TextUnits.fromSp(14), null, FontWeight.e.i(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131026
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
