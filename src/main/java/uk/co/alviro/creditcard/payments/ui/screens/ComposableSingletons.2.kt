package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsStrings

// Composable lambdas shared as singletons by the payment screens.
internal object ComposableSingletons {
  /**
   * Each value holds one composable block as a single shared instance, so the screens reuse it on
   * every recomposition instead of building a new lambda each time.
   */
  internal object PaymentCardsScreenKt {
    /**
     * The Int is this lambda's composition key and must stay unique among these entries; false
     * means it is not tracked for changes to captured values. Blocks with a RowScope receiver fill
     * row-shaped slots such as Button content; the plain ones fill slots without a scope.
     */
    internal val lambda1: RowScope.(Composer, Int) -> Unit = composableLambdaInstance(
        -565991328, false, PaymentCardsScreenLambda1) as RowScope.(Composer, Int) -> Unit

        internal val lambda2: (Composer, Int) -> Unit =
        composableLambdaInstance(-771150473, false, PaymentCardsScreenLambda2) as (Composer, Int) -> Unit

        internal val lambda3: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(832962274, false, PaymentCardsScreenLambda3) as RowScope.(Composer, Int) -> Unit

        internal val lambda4: (Composer, Int) -> Unit =
        composableLambdaInstance(257341542, false, PaymentCardsScreenLambda4) as (Composer, Int) -> Unit

        internal val lambda5: (Composer, Int) -> Unit =
        composableLambdaInstance(-1190665305, false, PaymentCardsScreenLambda5) as (Composer, Int) -> Unit

        internal val lambda6: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(-690890483, false, PaymentCardsScreenLambda6) as RowScope.(Composer, Int) -> Unit

        internal val lambda7: (Composer, Int) -> Unit =
        composableLambdaInstance(258015123, false, PaymentCardsScreenLambda7) as (Composer, Int) -> Unit

        internal val lambda8: (Composer, Int) -> Unit =
        composableLambdaInstance(292839060, false, PaymentCardsScreenLambda8) as (Composer, Int) -> Unit

        internal val lambda9: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(-595437922, false, PaymentCardsScreenLambda9) as RowScope.(Composer, Int) -> Unit

        internal val lambda10: (Composer, Int) -> Unit =
        composableLambdaInstance(1646547928, false, PaymentCardsScreenLambda10) as (Composer, Int) -> Unit
      }

  internal object SelectAmountScreenKt {
    internal val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(
        -606125773, false, @Composable {
      // The label has weight 1f, so it takes all the width the icon leaves. This keeps the icon at
      // the row's end and makes long text wrap rather than push the icon out.
      Row(
          modifier = Modifier.fillMaxWidth().padding(16.dp).width(IntrinsicSize.Max),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
          content = {
          Text(modifier = Modifier.weight(1f), text = stringResource(PaymentsStrings.selectAmountLabel))
          Image(
              painter = painterResource(Drawables.selectAmountIcon),
              contentDescription = stringResource(PaymentsStrings.selectAmountIconDescription),
              alignment = Alignment.CenterEnd
          ) })
    }) as (Composer, Int) -> Unit
  }
}
