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
 * Same dialogButton label and forest colour as PaymentCardsScreenKtLambda6. Only the trace key and
 * label (lambda-8) differ, so the two must be edited together to stay alike.
 */
internal object PaymentCardsScreenKtLambda9 : Lambda<Unit>(3), TriFunction<RowScope, Composer?, Int, Unit> {
  override fun invoke(textButtonScope: RowScope, composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0x51) == 16 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          -595437922, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-8.<anonymous> (PaymentCardsScreen.kt:326)"
        )
      }
      // Locale.ENGLISH fixes the uppercase result regardless of the device language.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.dialogButton, composer, 0).uppercase(Locale.ENGLISH),
        null, AppColors.forest, TextUnits.fromSp(14), null, FontWeight.e.i(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131026
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
