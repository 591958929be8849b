package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.x_2
import kotlin.jvm.functions.Function3
import locale.Locale2
import units.TextUnits

/**
 * Row content for the bottom bar button: the given text at 14 sp, passed through x_2.g with
 * Locale2's default locale.
 */
internal class BottomBarTextButtonContent(private val text: String) :
  Function3<RowScope, Composer, Int, Unit> {

  // Composables.kt:255
  override fun invoke(textButtonScope: RowScope, `$composer`: Composer, `$changed`: Int) {
    // Skipped only when $changed masked with 0b1010001 (81) equals 0b10000 (16) and $composer.i()
    // is true. For example, 16 may skip, while 17 masks to 17 and runs.
    if ((`$changed` and 0b1010001) != 0b10000 || !`$composer`.i()) {
      if (ComposerKt.O())
        ComposerKt.traceEventStart(
          -1718970312,
          `$changed`,
          -1,
          "uk.co.alviro.creditcard.payments.ui.composables.BottomBar.<anonymous>.<anonymous> (Composables.kt:255)"
        )
      TextKt.Text(
        x_2.g(text, Locale2.Companion.getDefault()),
        null,
        0L,
        TextUnits.sp(14),
        null,
        FontWeight.e.i(),
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        `$composer`,
        199680,
        0,
        131030
      )
      if (ComposerKt.O())
        ComposerKt.Y()
    } else
      `$composer`.I()
  }
}
