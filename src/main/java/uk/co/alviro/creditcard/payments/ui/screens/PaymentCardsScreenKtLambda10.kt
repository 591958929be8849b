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
 * Title text of the third dialog. The trace label calls this lambda-9, so the class number is not
 * the lambda index.
 */
internal object PaymentCardsScreenKtLambda10 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0xb) == 2 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          1646547928, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-9.<anonymous> (PaymentCardsScreen.kt:307)"
        )
      }
      // At 18 sp, the title is larger than the 14 sp message shown beneath it, and it uses a
      // different weight from the message.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.thirdDialogTitle, composer, 0),
        null, 0L, TextUnits.fromSp(18), null, FontWeight.e.i(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131030
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
