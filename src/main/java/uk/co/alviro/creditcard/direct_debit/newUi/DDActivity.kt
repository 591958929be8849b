package uk.co.alviro.creditcard.direct_debit.newUi

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import common.origin.Origin.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.direct_debit.screens.DDAccountDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDBoostedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDConfirmDetailsScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDFixedPlusScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDRequestedPaymentScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSetupScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDStatementBalanceScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessNoticeScreen
import uk.co.alviro.creditcard.direct_debit.screens.DDSuccessScreen

class DDActivity : BaseViewModelActivity() {
    
    val viewModel: DDViewModel by viewModels { viewModelFactory }
    
    /**
     * trackContinue runs before setResult and finish, so it is recorded on every successful exit.
     */
    private fun finishWithSuccess() {
        viewModel.trackContinue()
        setResult(RESULT_OK)
        finish()
    }
    
    private fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }
    
    /**
     * System back never closes the activity directly. It asks the view model to step back, and the
     * activity only finishes when a screen callback or a terminal state says so.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Read origin from intent and set on view model
        val origin = intent.extras?.getString("dd_origin") ?: Unknown.name
        viewModel.setDdOrigin(origin)
        
        setContent {
            // The default DDScreenState is shown until the LiveData first emits.
            val state: State<DDScreenState> = viewModel.getScreenState().observeAsState(
                initial = DDScreenState()
            )
            MaterialTheme {
                when (state.value.screenState) {
                    DDScreenState.ScreenState.InitialScreen -> {
                        // On the first screen the on-screen back cancels the whole flow, unlike
                        // later screens, which step back through goBack.
                        DDSetupScreen(
                            state = state.value,
                            onTypeSelected = viewModel::onTypeSelected,
                            onBackPressed = { finishWithCancel() },
                            onFindOutMore = viewModel::onShowContractualMinimumLearnMore,
                            onGuaranteeClicked = viewModel::onGuaranteeLearnMore,
                            clearError = viewModel::dismissDialogues,
                            onContinue = viewModel::fetchData
                        )
                    }

                    DDScreenState.ScreenState.BoostedScreen -> {
                        DDBoostedPaymentScreen(
                            state = state.value,
                            onConsentChecked = viewModel::onConsentChecked,
                            onFindOutMore = viewModel::onShowBoostedPaymentLearnMore,
                            clearError = viewModel::dismissDialogues,
                            onContinue = viewModel::goNext,
                            onBackPressed = viewModel::goBack
                        )
                    }

                    DDScreenState.ScreenState.StatementScreen -> {
                        DDStatementBalanceScreen(
                            state = state.value,
                            onConsentChecked = viewModel::onConsentChecked,
                            onContinue = viewModel::goNext,
                            onBackPressed = viewModel::goBack
                        )
                    }

                    DDScreenState.ScreenState.FixedScreen -> {
                        DDFixedPlusScreen(
                            state = state.value,
                            onConsentChecked = viewModel::onConsentChecked,
                            onAmountChanged = viewModel::onAmountChanged,
                            onDone = viewModel::onDone,
                            onFindOutMore = viewModel::onRecommendedLearnMore,
                            clearError = viewModel::dismissDialogues,
                            onContinue = viewModel::goNext,
                            onBackPressed = viewModel::goBack
                        )
                    }

                    DDScreenState.ScreenState.RequestedScreen -> {
                        DDRequestedPaymentScreen(
                            state = state.value,
                            onFindOutMore = viewModel::onShowContractualMinimumLearnMore,
                            onConsentChecked = viewModel::onConsentChecked,
                            clearError = viewModel::dismissDialogues,
                            onContinue = viewModel::goNext,
                            onBackPressed = viewModel::goBack
                        )
                    }

                    DDScreenState.ScreenState.SummaryScreen -> {
                        // Confirm starts the first update attempt, and try-again runs retryUpdate
                        // instead.
                        DDConfirmDetailsScreen(
                            state = state.value,
                            onConfirmClicked = viewModel::initialUpdate,
                            onTryAgain = viewModel::retryUpdate,
                            onBackPressed = viewModel::goBack,
                            onShowRetryGuarantee = viewModel::onGuaranteeLearnMore,
                            clearError = viewModel::dismissDialogues
                        )
                    }

                    // ConfirmationScreen collects and validates the sort code and account number.
                    DDScreenState.ScreenState.ConfirmationScreen -> {
                        DDAccountDetailsScreen(
                            state = state.value,
                            onSortCodeChange = viewModel::onSortCodeChanged,
                            onAccountNumberChange = viewModel::onAccountNumberChanged,
                            clearError = viewModel::dismissDialogues,
                            validateAccount = viewModel::validateAccount,
                            onRetryValidation = viewModel::retryValidate,
                            onBackPressed = viewModel::goBack
                        )
                    }

                    // ReviewScreen and SuccessScreen both end with RESULT_OK when continue is
                    // pressed.
                    DDScreenState.ScreenState.ReviewScreen -> {
                        DDSuccessScreen(
                            onContinue = {
                                finishWithSuccess()
                            }
                        )
                    }

                    DDScreenState.ScreenState.SuccessScreen -> {
                        DDSuccessNoticeScreen(
                            onContinue = {
                                finishWithSuccess()
                            }
                        )
                    }
                    
                    // Reaching ErrorScreen closes the activity with RESULT_CANCELED straight away;
                    // no error UI is composed here.
                    DDScreenState.ScreenState.ErrorScreen -> {
                        finishWithCancel()
                    }
                    
                    // Reaching LoadingScreen ends the flow at once with RESULT_OK, running
                    // trackContinue just as the success screens do, with nothing drawn first.
                    DDScreenState.ScreenState.LoadingScreen -> {
                        finishWithSuccess()
                    }

                    else -> {}
                }
            }
        }
    }
}
