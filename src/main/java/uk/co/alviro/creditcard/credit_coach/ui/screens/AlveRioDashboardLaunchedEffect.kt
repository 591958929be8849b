/*
 * Drives the modal bottom sheet from the screen state: while showingSettingsBottomSheet is true
 * the sheet is shown, otherwise hidden, and the call suspends until the sheet's animation
 * finishes.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState

// Keeps the settings bottom sheet in line with the screen state.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CoroutineScope.AlveRioDashboardLaunchedEffect(
    state: AlveRioScreenState,
    bottomSheet: ModalBottomSheetState
) {
    if (state.showingSettingsBottomSheet) {
        bottomSheet.show()
    } else {
        bottomSheet.hide()
    }
}
