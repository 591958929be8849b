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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.AppColors

import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.PaymentsStrings

import java.util.Locale

/**
 * Provides lambda expressions for composable elements.
 *
 * This object provides static lambda expressions used in composables to ensure
 * that they are not recreated during recompositions.
 */
internal object ComposableSingletons {
    /**
     * This object provides lambda expressions for composable elements in the LoadingScreen.
     */
    object LoadingScreenLambdas {
        /**
         * Text button content on the loading screen, drawn in the
         * button text colour resource.
         */
        @JvmField
        val loadingFirstLambda: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(PaymentsStrings.loadingButton),
                color = colorResource(PaymentsColors.buttonText),
            )
        }

        /**
         * Text button content on the loading screen, upper-cased
         * in the English locale.
         */
        @JvmField
        val loadingSecondLambda: @Composable RowScope.() -> Unit = {
            // Upper-casing with Locale.ENGLISH makes the label independent of the device
            // locale. With a Turkish default locale, for example, "i" would become a
            // dotted capital İ.
            Text(
                stringResource(PaymentsStrings.continueLabel).uppercase(Locale.ENGLISH),
                color = AppColors.coral,
            )
        }

        /**
         * This variable stores the third lambda, a text
         * in the loading screen.
         */
        @JvmField
        val loadingThirdLambda: @Composable () -> Unit = {
            Text(
                stringResource(PaymentsStrings.loadingTitle),
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * This variable stores the fourth lambda, a text
         * in the loading screen. It is similar to loadingThirdLambda.
         */
        @JvmField
        val loadingFourthLambda: @Composable () -> Unit = {
            // Only the string resource differs from the title text above.
            Text(
                stringResource(PaymentsStrings.loadingSubtitle),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * This object provides lambda expressions for composable elements in the OtherAmountScreen.
     *
     * These lambdas are used to create specific UI components for this screen.
     */
    object OtherAmountScreenLambdas {
        /**
         * Text button content on the Other Amount screen, drawn in the
         * button text colour resource.
         */
        @JvmField
        val otherAmountFirstLambda: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(PaymentsStrings.otherAmountButton),
                color = colorResource(PaymentsColors.buttonText),
            )
        }

        /**
         * Text button content on the Other Amount screen, upper-cased
         * in the English locale.
         */
        @JvmField
        val otherAmountSecondLambda: @Composable RowScope.() -> Unit = {
            // Like the loading screen's continue label, this is upper-cased with
            // Locale.ENGLISH and drawn in AppColors.coral.
            Text(
                stringResource(PaymentsStrings.continueLabel).uppercase(Locale.ENGLISH),
                color = AppColors.coral,
            )
        }

        /**
         * This variable stores the third lambda, a text
         * in the Other Amount screen.
         */
        @JvmField
        val otherAmountThirdLambda: @Composable () -> Unit = {
            Text(
                stringResource(PaymentsStrings.otherAmountTitle),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * This object provides lambda expressions for composable elements in the ErrorScreen.
     *
     * These lambdas create specific composables such as buttons and text
     * that are used in the error screen.
     */
    object ErrorScreenLambdas {
        /**
         * This variable stores the first lambda, a text button
         * content in the Error screen.
         */
        @JvmField
        val errorFirstLambda: @Composable RowScope.() -> Unit = {
            // The retry label is upper-cased with Locale.ENGLISH, matching the continue
            // labels, so it does not vary with device locale.
            Text(
                stringResource(PaymentsStrings.errorRetry).uppercase(Locale.ENGLISH),
                color = AppColors.coral,
            )
        }

        /**
         * This variable stores the second lambda in the Error screen.
         */
        @JvmField
        val errorSecondLambda: @Composable RowScope.() -> Unit = {
            // No content is emitted, so this slot draws nothing.
        }

        /**
         * This variable stores the third lambda, a text
         * in the Error screen.
         */
        @JvmField
        val errorThirdLambda: @Composable RowScope.() -> Unit = {
            Text(
                stringResource(PaymentsStrings.errorTitle),
                fontWeight = FontWeight.Bold,
            )
        }

        /**
         * This variable stores the fourth lambda, a text button content
         * in the Error screen, upper-cased in the current locale list at 14 sp.
         */
        @JvmField
        val errorFourthLambda: @Composable RowScope.() -> Unit = {
            // The text is built from the current locale instead of the fixed
            // Locale.ENGLISH used by the other retry label, so its result can differ
            // between device locales.
            Text(
                stringResource(PaymentsStrings.errorRetry).toUpperCase(androidx.compose.ui.text.intl.Locale.current),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            )
        }
    }

  /**
   * Each value holds one composable block as a single shared instance, so the screens reuse it on
   * every recomposition instead of building a new lambda each time.
   */
  internal object PaymentCardsScreenLambdas {
    /**
     * Blocks with a RowScope receiver fill
     * row-shaped slots such as Button content; the plain ones fill slots without a scope.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = PaymentCardsScreenKtLambda1

        internal val lambda2: @Composable () -> Unit = PaymentCardsScreenKtLambda2

        internal val lambda3: @Composable RowScope.() -> Unit = PaymentCardsScreenKtLambda3

        internal val lambda4: @Composable () -> Unit = PaymentCardsScreenKtLambda4

        internal val lambda5: @Composable () -> Unit = PaymentCardsScreenKtLambda5

        internal val lambda6: @Composable RowScope.() -> Unit = PaymentCardsScreenKtLambda6

        internal val lambda7: @Composable () -> Unit = PaymentCardsScreenKtLambda7

        internal val lambda8: @Composable () -> Unit = PaymentCardsScreenKtLambda8

        internal val lambda9: @Composable RowScope.() -> Unit = PaymentCardsScreenKtLambda9

        internal val lambda10: @Composable () -> Unit = PaymentCardsScreenKtLambda10
      }

  internal object SelectAmountScreenLambdas {
    internal val lambda1: @Composable () -> Unit = {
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
    }
  }
}
