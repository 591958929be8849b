/*
 * Defines four composable lambdas that each draw the same freeze-card row: a LineItemWithSwitch
 * with the freezeCardIcon drawable, the tag "Freeze_Card", a localized title, a false flag and two
 * empty lambdas. The four differ only in the key given to composableLambdaInstance and in their
 * trace label, so each keeps its own identity in composition while giving identical output. Each
 * is stored as an object field, so it is built once and reused. None reads anything beyond the
 * composer and the change flags it receives.
 */
package uk.co.alviro.creditcard.mycard.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import resources.StringResources
import uk.co.alviro.creditcard.mycard.DrawableRes
import uk.co.alviro.creditcard.mycard.StringRes
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemWithSwitch

object `ComposableSingletons$MyCardSectionKt` {

    /**
     * First of the four freeze-card rows. Only its key and trace label set it apart from the three
     * siblings below.
     */
    val freezeCardSwitchItem1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-1602177681, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // Tracing runs only while a trace is in progress. The matching traceEventEnd
                    // below uses the same check, so start and end always pair up.
                    ComposerKt.traceEventStart(
                        -1602177681,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.mycard.composables.ComposableSingletons\$MyCardSectionKt.lambda-1.<anonymous> (MyCardSection.kt:66)",
                    )
                }
                // The title is resolved through StringResources with the current composer, so it
                // follows the active locale. The other arguments are constants, and the trailing
                // integer goes to LineItemWithSwitch unchanged.
                LineItemWithSwitch(
                    DrawableRes.freezeCardIcon,
                    "Freeze_Card",
                    StringResources.stringResource(StringRes.freezeCardTitle, composer, 0),
                    false,
                    {},
                    {},
                    composer,
                    224304,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Second copy, with the same arguments as freezeCardSwitchItem1. Editing one copy's arguments
     * leaves the other copies as they were.
     */
    val freezeCardSwitchItem2: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(718936105, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        718936105,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.mycard.composables.ComposableSingletons\$MyCardSectionKt.lambda-2.<anonymous> (MyCardSection.kt:85)",
                    )
                }
                // Identical call to the first row's, so any change to the freeze-card content has
                // to be made here as well.
                LineItemWithSwitch(
                    DrawableRes.freezeCardIcon,
                    "Freeze_Card",
                    StringResources.stringResource(StringRes.freezeCardTitle, composer, 0),
                    false,
                    {},
                    {},
                    composer,
                    224304,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Third copy, with its own key and trace label but the same row content.
     */
    val freezeCardSwitchItem3: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(-1094856598, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1094856598,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.mycard.composables.ComposableSingletons\$MyCardSectionKt.lambda-3.<anonymous> (MyCardSection.kt:95)",
                    )
                }
                // Same LineItemWithSwitch call, with the same tag, title resource and empty
                // callbacks as the other copies.
                LineItemWithSwitch(
                    DrawableRes.freezeCardIcon,
                    "Freeze_Card",
                    StringResources.stringResource(StringRes.freezeCardTitle, composer, 0),
                    false,
                    {},
                    {},
                    composer,
                    224304,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Fourth copy. Any change meant for every freeze-card row must be repeated in all four
     * lambdas.
     */
    val freezeCardSwitchItem4: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(1386317995, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1386317995,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.mycard.composables.ComposableSingletons\$MyCardSectionKt.lambda-4.<anonymous> (MyCardSection.kt:105)",
                    )
                }
                // Last identical call. Its flag is fixed at false here, just as in the other three
                // rows.
                LineItemWithSwitch(
                    DrawableRes.freezeCardIcon,
                    "Freeze_Card",
                    StringResources.stringResource(StringRes.freezeCardTitle, composer, 0),
                    false,
                    {},
                    {},
                    composer,
                    224304,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
