package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import app.ui.theme.AppColors
import units.TextUnits

/**
 * Tappable description text in redAccent at 14 sp, shown inside an AnimatedVisibility scope.
 * Unlike the other lambdas, it never checks $changed, so every call runs the whole body.
 */
internal class SelectAmountMainDescContent(
  private val mainDescBodyText: AnnotatedString,
  private val onShowMoreInfo: Function0<Unit>,
  private val `$dirty`: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

  // Composables.kt:172
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, `$composer`: Composer, `$changed`: Int) {
    if (ComposerKt.O())
      ComposerKt.traceEventStart(
        -2025789288,
        `$changed`,
        -1,
        "uk.co.alviro.creditcard.payments.ui.composables.SelectAmountCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Composables.kt:172)"
      )
    // The click handler is remembered until the text or the callback changes.
    `$composer`.y(511388516)
    // `or` rather than `||` makes both Q calls run on every pass, even when the first already
    // returns true.
    val invalid = `$composer`.Q(mainDescBodyText) or `$composer`.Q(onShowMoreInfo)
    var onClick = `$composer`.z()
    if (invalid || onClick == Composer.a.a()) {
      onClick = ShowMoreInfoOnClick(
        mainDescBodyText = mainDescBodyText,
        onShowMoreInfo = onShowMoreInfo
      )
      // Only a newly built handler is passed to q. Otherwise the value read from z() is reused as
      // is.
      `$composer`.q(onClick)
    }
    `$composer`.P()
    // onClick must be a Function1<Int, Unit>. ClickableText calls it with the clicked character
    // offset, and the cast throws ClassCastException for any other type.
    ClickableTextKt.ClickableText(
      mainDescBodyText,
      null,
      TextStyle.c(
        TextStyle.d.a(),
        AppColors.redAccent,
        TextUnits.sp(14),
        FontWeight.e.h(),
        null,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        0L,
        null,
        null,
        null,
        null,
        null,
        4194296,
        null
      ),
      false,
      0,
      0,
      null,
      onClick as Function1<Int, Unit>,
      `$composer`,
      0,
      122
    )
    if (ComposerKt.O())
      ComposerKt.Y()
  }
}
