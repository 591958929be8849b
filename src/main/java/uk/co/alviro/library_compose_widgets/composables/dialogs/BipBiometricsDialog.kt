/*
 * Builds a biometrics prompt on top of BipDialog, taking the icon and all texts from fixed
 * resources and passing on only the two button callbacks. A preview renders it with no-op actions.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import resources.DefaultValues
import resources.RewardsState

@Composable
fun BipBiometricsDialog(
    ctaOnClickAction: () -> Unit,
    secondaryCtaOnClickAction: () -> Unit,
) {
        // An empty dismiss handler is passed, so only the two button actions reach the caller.
        BipDialog(
            icon = RewardsState.biometricsDialogIcon,
            title = stringResource(DefaultValues.biometricsDialogTitle),
            message = stringResource(DefaultValues.biometricsDialogMessage),
            ctaText = stringResource(DefaultValues.biometricsDialogCtaText),
            secondaryCtaText = stringResource(DefaultValues.biometricsDialogSecondaryCtaText),
            ctaOnClickAction = ctaOnClickAction,
            secondaryCtaOnClickAction = secondaryCtaOnClickAction,
            onDismissRequest = {}
        )
}

@Preview
@Composable
fun BipBiometricsDialogPreview() {
        // Both actions are empty because the preview only renders the dialog.
        BipBiometricsDialog({}, {})
}
