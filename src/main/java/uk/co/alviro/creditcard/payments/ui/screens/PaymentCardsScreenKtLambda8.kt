package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import resources.StringResourceLoader
import uk.co.alviro.creditcard.payments.PaymentsStrings
import units.TextUnits

/**
 * Message body of the second dialog. The trace label calls this lambda-7.
 */
internal object PaymentCardsScreenKtLambda8 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0xb) == 2 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          292839060, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-7.<anonymous> (PaymentCardsScreen.kt:274)"
        )
      }
      // Message text is 14 sp with the same weight as the other two dialog messages, and smaller
      // than the 18 sp title.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.secondDialogMessage, composer, 0),
        null, 0L, TextUnits.fromSp(14), null, FontWeight.e.h(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131030
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
