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

internal object PaymentCardsScreenKtLambda2 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  /**
   * composer is forced non-null only when the changed test passes. Otherwise it reaches the string
   * loader and Text exactly as given.
   */
  override fun invoke(composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0xb) == 2 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          -771150473, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-10.<anonymous> (PaymentCardsScreen.kt:314)"
        )
      }
      // Message body of the third dialog, at 14 sp. The trace label calls this lambda-10, not
      // lambda-2.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.thirdDialogMessage, composer, 0),
        null, 0L, TextUnits.fromSp(14), null, FontWeight.e.h(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131030
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
