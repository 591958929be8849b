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
 * Secondary button label of the first dialog. It matches the primary label except for the colour,
 * which is sand instead of peach.
 */
internal object PaymentCardsScreenKtLambda3 : Lambda<Unit>(3), TriFunction<RowScope, Composer?, Int, Unit> {
  override fun invoke(textButtonScope: RowScope, composer: Composer?, changed: Int) {
    // Nothing changed and the composer may skip: jump to the end of the group
    if ((changed and 0x51) == 16 && composer!!.i()) {
      composer.I()
    } else {
      if (ComposerKt.O()) {
        ComposerKt.traceEventStart(
          832962274, changed, -1,
          "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$PaymentCardsScreenKt.lambda-2.<anonymous> (PaymentCardsScreen.kt:247)"
        )
      }
      // Uppercasing with Locale.ENGLISH gives the same letters on every device. The default locale
      // would not guarantee that.
      TextKt.Text(
        StringResourceLoader.loadString(PaymentsStrings.firstDialogSecondaryButton, composer, 0).uppercase(Locale.ENGLISH),
        null, AppColors.sand, TextUnits.fromSp(14), null, FontWeight.e.i(), null, 0L, null, null, 0L, 0, false, 0, 0,
        null, null, composer, 199680, 0, 131026
      )
      if (ComposerKt.O()) {
        ComposerKt.Y()
      }
    }
  }
}
