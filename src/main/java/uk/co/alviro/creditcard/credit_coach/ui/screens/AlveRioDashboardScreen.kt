/*
 * Draws the credit coach dashboard from one AlveRioScreenState and sends every user action out
 * through a callback; besides the remembered sheet state, nothing here changes state. A loading
 * result shows only a spinner; any other result shows the toolbar, the scrolling cards, a settings
 * bottom sheet and up to three dialogs. The sheet and the dialogs are driven by boolean flags in
 * the state, so whoever handles the callbacks must flip those flags for anything to open or close.
 * The three previews call the screen with no-op callbacks and fixed states.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.AlveRioSettingsBottomSheet
import uk.co.alviro.creditcard.credit_coach.ui.composables.ToolbarWithSettings
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * The opt-in is needed because ModalBottomSheetLayout and rememberModalBottomSheetState are marked
 * experimental in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlveRioDashboardScreen(
    state: AlveRioScreenState,
    onBackAction: () -> Unit,
    onShowSettings: () -> Unit,
    onLearnMore: () -> Unit,
    onCreditReportSelected: () -> Unit,
    onScoreSimulatorSelected: () -> Unit,
    onRepaymentCalculatorSelected: () -> Unit,
    onCreditHubSelected: () -> Unit,
    onDismissSettingsBottomSheet: () -> Unit,
    onUnregisterWarning: () -> Unit,
    onViewCCAlerts: () -> Unit,
    onViewTCs: () -> Unit,
    onDismissUnregisterUserDialog: () -> Unit,
    onUnregisterUser: () -> Unit,
    onFeatureContinue: () -> Unit,
    onFeatureDismiss: () -> Unit,
    onRegisterUser: () -> Unit,
    onViewFAQs: () -> Unit,
    onRetryCreditViewUrl: () -> Unit,
    onRetryCreditViewUrlDismiss: () -> Unit
) {
    // The outer white column fills the screen and holds either the spinner or the whole dashboard,
    // never both.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only EmptyResult (the summary is loading) is singled out. Every other result, including
        // ErrorResult, renders the full dashboard with its sheet and dialogs.
        when (state.creditScoreResult) {
            is AlveRioScreenState.CreditScoreResult.EmptyResult -> {
                // While loading only this spinner is composed. No toolbar, settings sheet or
                // dialog can appear until the result changes.
                FullScreenLoadingSpinner(0f)
            }
            else -> {

                // The sheet state is remembered only inside the non-loading branch. If the result
                // becomes EmptyResult and then changes back, the sheet starts Hidden again, and
                // the LaunchedEffect below runs again for the current flag.
                val bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    confirmValueChange = {
                        if (it == ModalBottomSheetValue.Hidden) {
                            // The lambda returns true in every case, so no change of sheet value
                            // is refused. Its only side effect is this callback when the target is
                            // Hidden, for example after the user drags the sheet down. The
                            // callback should set showingSettingsBottomSheet to false. If the flag
                            // stays true, the LaunchedEffect key never changes, and a later
                            // request to show settings does nothing.
                            onDismissSettingsBottomSheet()
                        }
                        true
                    }
                )

                // The sheet holds only the three settings actions. The dashboard column and the
                // dialogs below are the layout's main content, drawn under the sheet.
                ModalBottomSheetLayout(
                    sheetContent = {
                        AlveRioSettingsBottomSheet(
                            onShowUnregisterWarning = onUnregisterWarning,
                            onViewCCAlerts = onViewCCAlerts,
                            onViewTCs = onViewTCs
                        )
                    },
                    sheetState = bottomSheetState
                ) {

                    // This inner column gives the dashboard its color12 background over the outer
                    // white one, and fills the space the sheet layout gives it.
                    Column(
                        modifier = Modifier
                            .background(colorResource(Colors.color12))
                            .fillMaxSize()
                    ) {
                        // In tabs view no toolbar is composed. onBackAction and onShowSettings are
                        // used only by the toolbar, so this screen then never calls them.
                        if (!state.isTabsView) {
                            // The toolbar's settings action reaches the caller only as
                            // onShowSettings. The sheet itself opens only once
                            // state.showingSettingsBottomSheet turns true.
                            ToolbarWithSettings(
                                title = stringResource(R.string.credit_coach_title),
                                isSettingsEnabled = state.isSettingsEnabled,
                                action = onBackAction,
                                onSaveChanges = onShowSettings
                            )
                        }

                        // Only the dashboard body scrolls. The toolbar above it stays fixed.
                        ScrollableContent {
                            // The whole state goes down, with the seven callbacks for card
                            // actions. The other twelve callbacks are used in this file, by the
                            // toolbar, the sheet and the dialogs.
                            AlveRioDashboardScrollableContent(
                                state = state,
                                onViewFAQs = onViewFAQs,
                                onLearnMore = onLearnMore,
                                onRegisterUser = onRegisterUser,
                                onCreditReportSelected = onCreditReportSelected,
                                onScoreSimulatorSelected = onScoreSimulatorSelected,
                                onRepaymentCalculatorSelected = onRepaymentCalculatorSelected,
                                onCreditHubSelected = onCreditHubSelected
                            )
                        }
                    }

                    // The three dialog flags are checked one by one, with no else, so more than
                    // one dialog can be composed in the same pass. They are composed in the order
                    // unregister, consent, retry.
                    if (state.onShowUnregisterWarning) {
                        // The dialog closes only when state.onShowUnregisterWarning becomes
                        // false. The dismiss and unregister callbacks must clear it, or the dialog
                        // reappears on the next recomposition.
                        CustomDialog(
                            title = stringResource(R.string.unregister_dialog_title),
                            body = stringResource(R.string.unregister_dialog_message),
                            confirmButtonText = stringResource(R.string.unregister_dialog_button),
                            confirmButtonColor = colorResource(Colors.color07),
                            onConfirm = onUnregisterUser,
                            onDismiss = onDismissUnregisterUserDialog,
                        )
                    }

                    // The consent dialog has no title, only a body and a confirm button. Like the
                    // others it stays up until onShowConsentDialog is false.
                    if (state.onShowConsentDialog) {
                        // onFeatureContinue and onFeatureDismiss must each lead to
                        // onShowConsentDialog being cleared, or the dialog is drawn again on the
                        // next recomposition.
                        CustomDialog(
                            body = stringResource(R.string.feature_consent_dialog_message),
                            confirmButtonText = stringResource(R.string.feature_consent_dialog_button),
                            confirmButtonColor = colorResource(Colors.color07),
                            onConfirm = onFeatureContinue,
                            onDismiss = onFeatureDismiss,
                        )
                    }

                    // This dialog is shown only while state.onShowRetryDialog holds, so the
                    // retry and dismiss callbacks must clear it.
                    if (state.onShowRetryDialog) {
                        // Unlike the other two dialogs, no confirmButtonText is passed here, so
                        // the button uses whatever CustomDialog gives when that argument is left
                        // out.
                        CustomDialog(
                            title = stringResource(R.string.retry_credit_view_dialog_title),
                            body = stringResource(R.string.retry_credit_view_dialog_message),
                            confirmButtonColor = colorResource(Colors.color07),
                            onConfirm = onRetryCreditViewUrl,
                            onDismiss = onRetryCreditViewUrlDismiss,
                        )
                    }

                    // Keeps the settings sheet in step with the state flag
                    LaunchedEffect(state.showingSettingsBottomSheet) {
                        // The effect restarts each time the flag changes, and Compose cancels the
                        // coroutine of the previous run. A show still animating is therefore cut
                        // off by a later hide, and the other way round. On the first pass with the
                        // flag false, hide is called on a sheet that is already Hidden.
                        if (state.showingSettingsBottomSheet) {
                            // show and hide suspend until the animation ends, so they must run in
                            // this coroutine and not directly in composition.
                            bottomSheetState.show()
                        } else {
                            // This path also runs after a user dismissal, once
                            // onDismissSettingsBottomSheet has cleared the flag.
                            bottomSheetState.hide()
                        }
                    }
                }
            }
        }
    }
}

/**
 * This preview uses SuccessResult, which takes the non-loading branch. It shows the dashboard for an
 * enrolled user with settings enabled and a score of 584, up by 5.
 */
@Preview
@Composable
fun AlveRioDashboardScreenPreview() {
    // Each preview builds the same 19 no-op lambdas, one for each callback parameter. Clicks in an
    // interactive preview therefore change nothing, and every flag keeps the value given below.
    val onBackAction: () -> Unit = {}
    val onShowSettings: () -> Unit = {}
    val onLearnMore: () -> Unit = {}
    val creditReportAction: () -> Unit = {}
    val creditScoreSimulatorAction: () -> Unit = {}
    val creditRepaymentCalculatorAction: () -> Unit = {}
    val creditHubAction: () -> Unit = {}
    val onDismissBottomSheet: () -> Unit = {}
    val onUnregisterWarning: () -> Unit = {}
    val onViewCCAlerts: () -> Unit = {}
    val onViewTCs: () -> Unit = {}
    val onDismissUnregisterUserDialog: () -> Unit = {}
    val onUnregisterUser: () -> Unit = {}
    val onFeatureContinue: () -> Unit = {}
    val onFeatureDismiss: () -> Unit = {}
    val onRegisterUser: () -> Unit = {}
    val onViewFAQs: () -> Unit = {}
    val onRetryCreditViewUrl: () -> Unit = {}
    val onRetryCreditViewUrlDismiss: () -> Unit = {}
    // onShowConsentDialog is true here, so this preview also shows the consent dialog over the
    // dashboard. The dialog cannot be closed, because onFeatureContinue and onFeatureDismiss do
    // nothing.
    AlveRioDashboardScreen(
        AlveRioScreenState(
            isFirstInterstitialShown = true,
            isSettingsEnabled = true,
            isUserRegistered = true,
            hasUserConsentBeenRetrieved = true,
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 5,
            hasScoreIncreased = true,
            onShowConsentDialog = true,
            hasErrorCreditSummary = false,
            creditScoreResult = AlveRioScreenState.CreditScoreResult.SuccessResult
        ),
        onBackAction = onBackAction,
        onShowSettings = onShowSettings,
        onLearnMore = onLearnMore,
        onCreditReportSelected = creditReportAction,
        onScoreSimulatorSelected = creditScoreSimulatorAction,
        onRepaymentCalculatorSelected = creditRepaymentCalculatorAction,
        onCreditHubSelected = creditHubAction,
        onDismissSettingsBottomSheet = onDismissBottomSheet,
        onUnregisterWarning = onUnregisterWarning,
        onViewCCAlerts = onViewCCAlerts,
        onViewTCs = onViewTCs,
        onDismissUnregisterUserDialog = onDismissUnregisterUserDialog,
        onUnregisterUser = onUnregisterUser,
        onFeatureContinue = onFeatureContinue,
        onFeatureDismiss = onFeatureDismiss,
        onRegisterUser = onRegisterUser,
        onViewFAQs = onViewFAQs,
        onRetryCreditViewUrl = onRetryCreditViewUrl,
        onRetryCreditViewUrlDismiss = onRetryCreditViewUrlDismiss
    )
}

/**
 * Shows the dashboard for a user who is not registered and has not given consent. Settings are
 * disabled and no dialog is open. The score of 584, up by 5, is the same as in the first preview.
 */
@Preview
@Composable
fun AlveRioDashboardScreenUnregisteredPreview() {
    // The no-op callbacks match those of the first preview, so only the state differs between
    // them.
    val onBackAction: () -> Unit = {}
    val onShowSettings: () -> Unit = {}
    val onLearnMore: () -> Unit = {}
    val creditReportAction: () -> Unit = {}
    val creditScoreSimulatorAction: () -> Unit = {}
    val creditRepaymentCalculatorAction: () -> Unit = {}
    val creditHubAction: () -> Unit = {}
    val onDismissBottomSheet: () -> Unit = {}
    val onUnregisterWarning: () -> Unit = {}
    val onViewCCAlerts: () -> Unit = {}
    val onViewTCs: () -> Unit = {}
    val onDismissUnregisterUserDialog: () -> Unit = {}
    val onUnregisterUser: () -> Unit = {}
    val onFeatureContinue: () -> Unit = {}
    val onFeatureDismiss: () -> Unit = {}
    val onRegisterUser: () -> Unit = {}
    val onViewFAQs: () -> Unit = {}
    val onRetryCreditViewUrl: () -> Unit = {}
    val onRetryCreditViewUrlDismiss: () -> Unit = {}
    // isSettingsEnabled is false, so the toolbar gets a disabled settings flag. The registration
    // and consent flags are read only inside the unshown dashboard content.
    AlveRioDashboardScreen(
        AlveRioScreenState(
            isFirstInterstitialShown = true,
            isSettingsEnabled = false,
            isUserRegistered = false,
            hasUserConsentBeenRetrieved = false,
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 5,
            hasScoreIncreased = true,
            onShowConsentDialog = false,
            hasErrorCreditSummary = false,
            creditScoreResult = AlveRioScreenState.CreditScoreResult.SuccessResult,
        ),
        onBackAction = onBackAction,
        onShowSettings = onShowSettings,
        onLearnMore = onLearnMore,
        onCreditReportSelected = creditReportAction,
        onScoreSimulatorSelected = creditScoreSimulatorAction,
        onRepaymentCalculatorSelected = creditRepaymentCalculatorAction,
        onCreditHubSelected = creditHubAction,
        onDismissSettingsBottomSheet = onDismissBottomSheet,
        onUnregisterWarning = onUnregisterWarning,
        onViewCCAlerts = onViewCCAlerts,
        onViewTCs = onViewTCs,
        onDismissUnregisterUserDialog = onDismissUnregisterUserDialog,
        onUnregisterUser = onUnregisterUser,
        onFeatureContinue = onFeatureContinue,
        onFeatureDismiss = onFeatureDismiss,
        onRegisterUser = onRegisterUser,
        onViewFAQs = onViewFAQs,
        onRetryCreditViewUrl = onRetryCreditViewUrl,
        onRetryCreditViewUrlDismiss = onRetryCreditViewUrlDismiss
    )
}

/**
 * Shows the dashboard when the credit score is turned off and the summary reports an error.
 */
@Preview
@Composable
fun CreditScoreUnavailablePreview() {
    // These no-op callbacks match those of the other previews.
    val onBackAction: () -> Unit = {}
    val onShowSettings: () -> Unit = {}
    val onLearnMore: () -> Unit = {}
    val creditReportAction: () -> Unit = {}
    val creditScoreSimulatorAction: () -> Unit = {}
    val creditRepaymentCalculatorAction: () -> Unit = {}
    val creditHubAction: () -> Unit = {}
    val onDismissBottomSheet: () -> Unit = {}
    val onUnregisterWarning: () -> Unit = {}
    val onViewCCAlerts: () -> Unit = {}
    val onViewTCs: () -> Unit = {}
    val onDismissUnregisterUserDialog: () -> Unit = {}
    val onUnregisterUser: () -> Unit = {}
    val onFeatureContinue: () -> Unit = {}
    val onFeatureDismiss: () -> Unit = {}
    val onRegisterUser: () -> Unit = {}
    val onViewFAQs: () -> Unit = {}
    val onRetryCreditViewUrl: () -> Unit = {}
    val onRetryCreditViewUrlDismiss: () -> Unit = {}
    // Only four fields are set; the rest keep the defaults of AlveRioScreenState. The result is
    // still SuccessResult, so the full dashboard is drawn, not the spinner. This file never reads
    // isCreditScoreEnabled or hasErrorCreditSummary; they reach the cards only through the state
    // passed to AlveRioDashboardScrollableContent.
    AlveRioDashboardScreen(
        AlveRioScreenState(
            isFirstInterstitialShown = true,
            isCreditScoreEnabled = false,
            hasErrorCreditSummary = true,
            creditScoreResult = AlveRioScreenState.CreditScoreResult.SuccessResult,
        ),
        onBackAction = onBackAction,
        onShowSettings = onShowSettings,
        onLearnMore = onLearnMore,
        onCreditReportSelected = creditReportAction,
        onScoreSimulatorSelected = creditScoreSimulatorAction,
        onRepaymentCalculatorSelected = creditRepaymentCalculatorAction,
        onCreditHubSelected = creditHubAction,
        onDismissSettingsBottomSheet = onDismissBottomSheet,
        onUnregisterWarning = onUnregisterWarning,
        onViewCCAlerts = onViewCCAlerts,
        onViewTCs = onViewTCs,
        onDismissUnregisterUserDialog = onDismissUnregisterUserDialog,
        onUnregisterUser = onUnregisterUser,
        onFeatureContinue = onFeatureContinue,
        onFeatureDismiss = onFeatureDismiss,
        onRegisterUser = onRegisterUser,
        onViewFAQs = onViewFAQs,
        onRetryCreditViewUrl = onRetryCreditViewUrl,
        onRetryCreditViewUrlDismiss = onRetryCreditViewUrlDismiss
    )
}
