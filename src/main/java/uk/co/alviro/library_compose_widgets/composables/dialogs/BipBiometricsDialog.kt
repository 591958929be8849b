package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import q0.h
import resources.DefaultValues
import resources.RewardsState

fun BipBiometricsDialog(
    ctaOnClickAction: () -> Unit,
    secondaryCtaOnClickAction: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    // A null composer throws here.
    val restartComposer = composer!!.startRestartGroup(-931179019)
    // Mark each click action as changed or unchanged unless the caller already did.
    var dirty = changed
    // Bits under mask 14 hold the first action's state: 4 means changed and 2 means unchanged.
    // Mask 112 does the same for the second action with 32 and 16.
    if ((changed and 14) == 0) {
        dirty = (if (restartComposer.changed(ctaOnClickAction)) 4 else 2) or changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or if (restartComposer.changed(secondaryCtaOnClickAction)) 32 else 16
    }
    // Skipping needs both actions unchanged: 2 or 16 gives 18 under mask 91, while a 4 or 32
    // breaks the match.
    if ((dirty and 91) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                -931179019,
                dirty,
                -1,
                "uk.co.alviro.library_compose_widgets.composables.dialogs.BipBiometricsDialog (BipBiometricsDialog.kt:8)"
            )
        }
        // In the flag argument, dirty is shifted left by 3 to move each action's bits into
        // BipDialog's slots. For example, 4 becomes 32 under mask 112, and 32 becomes 256 under
        // mask 896.
        BipDialog(
            RewardsState.biometricsDialogIcon,
            0L,
            null,
            h.a(DefaultValues.biometricsDialogTitle, restartComposer, 0),
            h.a(DefaultValues.biometricsDialogMessage, restartComposer, 0),
            null,
            null,
            null,
            false,
            h.a(DefaultValues.biometricsDialogCtaText, restartComposer, 0),
            h.a(DefaultValues.biometricsDialogSecondaryCtaText, restartComposer, 0),
            ctaOnClickAction,
            secondaryCtaOnClickAction,
            {},
            restartComposer,
            0,
            3072 or (dirty shl 3 and 112) or (dirty shl 3 and 896),
            486
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // Re-run this dialog with the same arguments when it is recomposed.
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        // The caller's changed value is passed on, not dirty, so the action checks run again on
        // the next pass.
        endRestartGroup.updateScope { nextComposer, _ ->
            BipBiometricsDialog(
                ctaOnClickAction,
                secondaryCtaOnClickAction,
                nextComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

fun BipBiometricsDialogPreview(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(509258969)
    // Any nonzero changed value redraws the preview. Only 0 with a skipping composer reuses it.
    if (changed != 0 || !restartComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                509258969,
                changed,
                -1,
                "uk.co.alviro.library_compose_widgets.composables.dialogs.BipBiometricsDialogPreview (BipBiometricsDialog.kt:26)"
            )
        }
        // 54 has bits set under both 14 and 112, so no changed() calls are made. Also, 54 under
        // mask 91 is 18, so the dialog skips whenever the composer can.
        BipBiometricsDialog({}, {}, restartComposer, 54)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            BipBiometricsDialogPreview(
                nextComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
