/*
 * Keeps three composable lambdas that take no parameters, each stored once in a @JvmField of a
 * nested object, so every caller reuses the same lambda instance. Each lambda draws a drawable
 * resource. The card image is tinted black and carries a description, while the two learn-more
 * icons share one drawable.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsStrings

internal object ComposableSingletons {

  internal object ComposablesLambdas {
    // Composables.kt:80
    @JvmField
    val imageContent: @Composable () -> Unit = {
      // Both the painter and the description are looked up on every run of
      // this body, never cached in the field.
      Image(
        painterResource(Drawables.cardIcon),
        stringResource(PaymentsStrings.cardIconDescription),
        colorFilter = ColorFilter.tint(Color.Black),
      )
    }
  }

  /**
   * The null content description marks this icon as decorative, so accessibility services give it
   * no label.
   */
  internal object BoostedPaymentLearnMoreDialogLambdas {
    // BoostedPaymentLearnMoreDialog.kt:38
    @JvmField
    val iconContent: @Composable () -> Unit = {
      Icon(
        painterResource(Drawables.learnMoreIcon),
        null,
      )
    }
  }

  /**
   * Uses the same drawable as the boosted-payment icon but labels it with a string resource.
   */
  internal object ContractualMinimumLearnMoreDialogLambdas {
    // ContractualMinimumLearnMoreDialog.kt:38
    @JvmField
    val iconContent: @Composable () -> Unit = {
      Icon(
        painterResource(Drawables.learnMoreIcon),
        stringResource(
          PaymentsStrings.contractualMinimumLearnMoreIconDescription
        ),
      )
    }
  }
}
