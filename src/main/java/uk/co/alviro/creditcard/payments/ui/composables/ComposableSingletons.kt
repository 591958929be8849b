package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.ImageKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import kotlin.jvm.functions.Function2
import resources.PainterResources
import resources.StringResources
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsStrings

internal object ComposableSingletons {

  internal object ComposablesKt {
    // Composables.kt:80
    @JvmField
    val imageContent: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
        1681992228,
        false
      ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 0b1011) != 0b0010 || !`$composer`.i()) {
          // Reached unless $changed masked with 0b1011 equals 0b0010 and $composer.i() is true.
          // For example, 2 masks to 2 and may skip, while 3 masks to 3 and always runs.
          if (ComposerKt.O())
            // This key matches the one given to composableLambdaInstance above. Each lambda here
            // keeps its own matching pair.
            ComposerKt.traceEventStart(
              1681992228,
              `$changed`,
              -1,
              "uk.co.alviro.creditcard.payments.ui.composables.ComposableSingletons\$ComposablesKt.lambda-1.<anonymous> (Composables.kt:80)"
            )
          // Both the painter and the description are looked up through $composer on every run of
          // this body, never cached in the field.
          ImageKt.Image(
            PainterResources.painterResource(Drawables.cardIcon, `$composer`, 0),
            StringResources.stringResource(PaymentsStrings.cardIconDescription, `$composer`, 0),
            null,
            null,
            null,
            0f,
            ColorFilter.Companion.b(
              ColorFilter.b,
              Color.b.a(),
              0,
              2,
              null
            ),
            `$composer`,
            1572872,
            60
          )
          if (ComposerKt.O())
            ComposerKt.Y()
        } else
          `$composer`.I()
      } as Function2<Composer, Int, Unit>
  }

  /**
   * Uses the same learnMoreIcon drawable as the ContractualMinimum dialog, but passes null where
   * that one passes a description string.
   */
  internal object BoostedPaymentLearnMoreDialogKt {
    // BoostedPaymentLearnMoreDialog.kt:38
    @JvmField
    val iconContent: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
        -265373864,
        false
      ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 0b1011) != 0b0010 || !`$composer`.i()) {
          // Same skip rule as imageContent: the body runs unless the masked bits equal 0b0010 and
          // $composer.i() holds.
          if (ComposerKt.O())
            ComposerKt.traceEventStart(
              -265373864,
              `$changed`,
              -1,
              "uk.co.alviro.creditcard.payments.ui.composables.ComposableSingletons\$BoostedPaymentLearnMoreDialogKt.lambda-1.<anonymous> (BoostedPaymentLearnMoreDialog.kt:38)"
            )
          IconKt.Icon(
            PainterResources.painterResource(Drawables.learnMoreIcon, `$composer`, 0),
            null,
            null,
            0L,
            `$composer`,
            56,
            12
          )
          if (ComposerKt.O())
            ComposerKt.Y()
        } else
          `$composer`.I()
      } as Function2<Composer, Int, Unit>
  }

  /**
   * The icon gets its description from PaymentsStrings.contractualMinimumLearnMoreIconDescription.
   */
  internal object ContractualMinimumLearnMoreDialogKt {
    // ContractualMinimumLearnMoreDialog.kt:38
    @JvmField
    val iconContent: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
        -37976240,
        false
      ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 0b1011) != 0b0010 || !`$composer`.i()) {
          // Key -37976240 must stay equal in both places it appears in this lambda.
          if (ComposerKt.O())
            ComposerKt.traceEventStart(
              -37976240,
              `$changed`,
              -1,
              "uk.co.alviro.creditcard.payments.ui.composables.ComposableSingletons\$ContractualMinimumLearnMoreDialogKt.lambda-1.<anonymous> (ContractualMinimumLearnMoreDialog.kt:38)"
            )
          IconKt.Icon(
            PainterResources.painterResource(Drawables.learnMoreIcon, `$composer`, 0),
            StringResources.stringResource(
              PaymentsStrings.contractualMinimumLearnMoreIconDescription,
              `$composer`,
              0
            ),
            null,
            0L,
            `$composer`,
            8,
            12
          )
          if (ComposerKt.O())
            ComposerKt.Y()
        } else
          `$composer`.I()
      } as Function2<Composer, Int, Unit>
  }
}
