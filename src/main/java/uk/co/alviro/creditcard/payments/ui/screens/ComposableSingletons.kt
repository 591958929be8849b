package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.x_2

import locale.Locale2

import app.ui.theme.AppColors

import resources.ColorResources
import resources.StringResources

import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.PaymentsStrings

import java.util.Locale

import units.TextUnits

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
    object LoadingScreenKt {
        /**
         * Text button content on the loading screen, drawn in the
         * button text colour resource.
         */
        @JvmField
        val loadingFirstLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                84527943,
                false,
                loadingFirstLambda@ { `$this$TextButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    // Skip when nothing has changed and the composer allows skipping
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        // Of the mask 81 (binary 1010001), only bits 0, 4 and 6 of $changed are
                        // tested. So $changed = 16 can reach this branch, while 17 or 80 cannot.
                        // The composer must be non-null whenever the mask matches, because !!
                        // throws otherwise.
                        `$composer`.I()
                        // Returning here also skips the trace start below. The closing call at the
                        // end of the lambda therefore never runs without a matching start.
                        return@loadingFirstLambda
                    }
                    if (ComposerKt.O()) {
                        // The first argument repeats the key passed to composableLambdaInstance
                        // (84527943). The two values are kept equal.
                        ComposerKt.traceEventStart(
                            84527943,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-1.<anonymous> (LoadingScreen.kt:53)",
                        )
                    }
                    // 131066 is 0x1FFFA, in which only bits 0 and 2 are clear. Those line up with
                    // the two supplied arguments, the text and the colour, in positions 0 and 2.
                    // Every other position passes a placeholder. Supplying another argument means
                    // clearing its bit here as well.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.loadingButton, `$composer`, 0),
                        null,
                        ColorResources.colorResource(PaymentsColors.buttonText, `$composer`, 0),
                        0L,
                        null,
                        null,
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
                        0,
                        0,
                        131066,
                    )
                    // This uses the same condition as the start call, so every started trace event
                    // gets exactly one close.
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * Text button content on the loading screen, upper-cased
         * in the English locale.
         */
        @JvmField
        val loadingSecondLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                1488397129,
                false,
                loadingSecondLambda@ { `$this$TextButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        // Same skip rule as the first button: $changed masked with 81 must equal
                        // 16.
                        return@loadingSecondLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            1488397129,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-2.<anonymous> (LoadingScreen.kt:65)",
                        )
                    }
                    // Upper-casing with Locale.ENGLISH makes the label independent of the device
                    // locale. With a Turkish default locale, for example, "i" would become a
                    // dotted capital İ.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.continueLabel, `$composer`, 0).uppercase(Locale.ENGLISH),
                        null,
                        AppColors.coral(),
                        0L,
                        null,
                        null,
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
                        0,
                        0,
                        131066,
                    )
                    // Paired with the start call at the top of this lambda under the same
                    // condition.
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * This variable stores the third lambda, a text
         * in the loading screen.
         */
        @JvmField
        val loadingThirdLambda: Function2<Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -1655750707,
                false,
                loadingThirdLambda@ { `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 11 == 2 && `$composer`!!.i()) {
                        // Of the mask 11 (binary 1011), only bits 0, 1 and 3 of $changed are
                        // tested. So $changed = 2 can reach this branch, while 3 or 10 cannot. As
                        // with the RowScope lambdas, !! throws if the composer is null once the
                        // mask matches.
                        `$composer`.I()
                        return@loadingThirdLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -1655750707,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-3.<anonymous> (LoadingScreen.kt:36)",
                        )
                    }
                    // 131038 is 0x1FFDE, in which only bits 0 and 5 are clear. Those match the two
                    // supplied arguments, text and fontWeight, in positions 0 and 5. 196608 is 3
                    // shl 16, the three-bit slot starting at bit 3*5+1 for the fontWeight argument
                    // in position 5. Every other argument is a placeholder such as null, 0 or 0L.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.loadingTitle, `$composer`, 0),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Companion.b(),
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
                        196608,
                        0,
                        131038,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function2<Composer?, Int, Unit>

        /**
         * This variable stores the fourth lambda, a text
         * in the loading screen. It is similar to loadingThirdLambda.
         */
        @JvmField
        val loadingFourthLambda: Function2<Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -953816114,
                false,
                loadingFourthLambda@ { `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 11 == 2 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@loadingFourthLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -953816114,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$LoadingScreenKt.lambda-4.<anonymous> (LoadingScreen.kt:42)",
                        )
                    }
                    // Same argument layout and masks as the title text above (131038 and 196608).
                    // Only the string resource differs.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.loadingSubtitle, `$composer`, 0),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Companion.b(),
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
                        196608,
                        0,
                        131038,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function2<Composer?, Int, Unit>
    }

    /**
     * This object provides lambda expressions for composable elements in the OtherAmountScreen.
     *
     * These lambdas are used to create specific UI components for this screen.
     */
    object OtherAmountScreenKt {
        /**
         * Text button content on the Other Amount screen, drawn in the
         * button text colour resource.
         */
        @JvmField
        val otherAmountFirstLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                1046995886,
                false,
                otherAmountFirstLambda@ { `$this$TextButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@otherAmountFirstLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            1046995886,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-1.<anonymous> (OtherAmountScreen.kt:157)",
                        )
                    }
                    // Same layout as the loading screen's first button: text and colour supplied,
                    // mask 131066.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.otherAmountButton, `$composer`, 0),
                        null,
                        ColorResources.colorResource(PaymentsColors.buttonText, `$composer`, 0),
                        0L,
                        null,
                        null,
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
                        0,
                        0,
                        131066,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * Text button content on the Other Amount screen, upper-cased
         * in the English locale.
         */
        @JvmField
        val otherAmountSecondLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -1394461904,
                false,
                otherAmountSecondLambda@ { `$this$TextButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@otherAmountSecondLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -1394461904,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-2.<anonymous> (OtherAmountScreen.kt:169)",
                        )
                    }
                    // Like the loading screen's continue label, this is upper-cased with
                    // Locale.ENGLISH and drawn in AppColors.coral().
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.continueLabel, `$composer`, 0).uppercase(Locale.ENGLISH),
                        null,
                        AppColors.coral(),
                        0L,
                        null,
                        null,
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
                        0,
                        0,
                        131066,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * This variable stores the third lambda, a text
         * in the Other Amount screen.
         */
        @JvmField
        val otherAmountThirdLambda: Function2<Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -456712524,
                false,
                otherAmountThirdLambda@ { `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 11 == 2 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@otherAmountThirdLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -456712524,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$OtherAmountScreenKt.lambda-3.<anonymous> (OtherAmountScreen.kt:130)",
                        )
                    }
                    // Same masks as the other bold titles: 196608 for the fontWeight slot and
                    // 131038 leaving bits 0 and 5 clear.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.otherAmountTitle, `$composer`, 0),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Companion.b(),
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
                        196608,
                        0,
                        131038,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function2<Composer?, Int, Unit>
    }

    /**
     * This object provides lambda expressions for composable elements in the ErrorScreen.
     *
     * These lambdas create specific composables such as buttons and text
     * that are used in the error screen.
     */
    object ErrorScreenKt {
        /**
         * This variable stores the first lambda, a text button
         * content in the Error screen.
         */
        @JvmField
        val errorFirstLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -1874754571,
                false,
                errorFirstLambda@ { `$this$errorButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@errorFirstLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -1874754571,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-1.<anonymous> (ErrorScreen.kt:43)",
                        )
                    }
                    // The retry label is upper-cased with Locale.ENGLISH, matching the continue
                    // labels, so it does not vary with device locale.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.errorRetry, `$composer`, 0).uppercase(Locale.ENGLISH),
                        null,
                        AppColors.coral(),
                        0L,
                        null,
                        null,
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
                        0,
                        0,
                        131066,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * This variable stores the second lambda in the Error screen.
         */
        @JvmField
        val errorSecondLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -1867209492,
                false,
                errorSecondLambda@ { `$this$ErrorCardContent`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@errorSecondLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -1867209492,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-2.<anonymous> (ErrorScreen.kt:49)",
                        )
                    }
                    // No content is emitted between the two trace calls, so this slot draws
                    // nothing.
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * This variable stores the third lambda, a text
         * in the Error screen.
         */
        @JvmField
        val errorThirdLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                485648749,
                false,
                errorThirdLambda@ { `$this$ErrorCardContent`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@errorThirdLambda
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            485648749,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-3.<anonymous> (ErrorScreen.kt:58)",
                        )
                    }
                    // The argument layout matches the other bold titles: text and fontWeight
                    // supplied, masks 196608 and 131038.
                    TextKt.Text(
                        StringResources.stringResource(PaymentsStrings.errorTitle, `$composer`, 0),
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Companion.b(),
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
                        196608,
                        0,
                        131038,
                    )
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>

        /**
         * This variable stores the fourth lambda, a text button content
         * in the Error screen, upper-cased in the current locale list at 14 sp.
         */
        @JvmField
        val errorFourthLambda: Function3<RowScope, Composer?, Int, Unit> =
            ComposableLambdaKt.composableLambdaInstance(
                -1456460306,
                false,
                errorFourthLambda@ { `$this$TextButton`: RowScope, `$composer`: Composer?, `$changed`: Int
                        ->
                    if (`$changed` and 81 == 16 && `$composer`!!.i()) {
                        `$composer`.I()
                        return@errorFourthLambda
                    }
                    // The key 1456460306 in the trace call is the negated key of this lambda's
                    // composableLambdaInstance call, carried over with its sign as -1456460306.
                    if (ComposerKt.O()) {
                        ComposerKt.traceEventStart(
                            -1456460306,
                            `$changed`,
                            -1,
                            "uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons\$ErrorScreenKt.lambda-4.<anonymous> (ErrorScreen.kt:186)",
                        )
                    }
                    // 131030 is 0x1FFD6, in which only bits 0, 3 and 5 are clear. Those match the
                    // three supplied arguments: text, the 14 sp fontSize and the fontWeight, in
                    // positions 0, 3 and 5. 199680 is 196608 plus 3072, where 3072 is 3 shl 10,
                    // the three-bit slot starting at bit 3*3+1 for the fontSize argument. The text
                    // is built from Locale2.Companion.current() instead of the fixed
                    // Locale.ENGLISH used by the other retry label, so its result can differ
                    // between device locales.
                    TextKt.Text(
                        x_2.g(StringResources.stringResource(PaymentsStrings.errorRetry, `$composer`, 0), Locale2.Companion.current()),
                        null,
                        0L,
                        TextUnits.sp(14),
                        null,
                        FontWeight.Companion.i(),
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
                        131030,
                    )
                    if (ComposerKt.O()) {
                        // Closing call for the trace started above. It is reached only when the
                        // skip branch did not return early.
                        ComposerKt.Y()
                    }
                },
            ) as Function3<RowScope, Composer?, Int, Unit>
    }
}
