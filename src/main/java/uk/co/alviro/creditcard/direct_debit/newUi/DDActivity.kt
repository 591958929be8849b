/*
 * Runs a multi-step direct debit setup flow in one Compose activity, where the step on screen is
 * picked only from the screenState field of the view model's LiveData. Each step composable gets
 * the current DDScreenState and sends user actions back through view model method references. The
 * view model answers by emitting a new state, which recomposes the when block onto another step.
 * The activity itself only decides how the flow ends, by setting RESULT_OK or RESULT_CANCELED and
 * finishing.
 */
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
    
    /**
     * Created lazily through viewModelFactory and scoped to this activity, so the same instance
     * and its state survive configuration changes.
     */
    val viewModel: DDViewModel by viewModels { viewModelFactory }
    
    /**
     * Records the continue event before setting RESULT_OK and finishing. Reached from the review
     * and success steps' continue actions, and whenever the LoadingScreen state is composed.
     */
    private fun finishWithSuccess() {
        viewModel.trackContinue()
        setResult(RESULT_OK)
        finish()
    }
    
    /**
     * Ends the flow with no tracking call. Used by the initial step's back action and by the
     * ErrorScreen state.
     */
    private fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }
    
    /**
     * Does not call super, so this override does not finish the activity itself. The view model
     * handles back by emitting whatever screen state should follow.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Read origin from intent and set on view model
        val origin = intent.extras?.getString("dd_origin") ?: Unknown.name
        // When the intent has no extras or no "dd_origin" string, the name of Origin.Unknown is
        // passed instead, so the view model always gets a non-null origin.
        viewModel.setDdOrigin(origin)
        
        setContent {
            // Until the LiveData first emits, a default-constructed DDScreenState is used, so the
            // first step shown depends on that class's default screenState. Each later emission
            // recomposes this block.
            val state: State<DDScreenState> = viewModel.screenState.observeAsState(
                initial = DDScreenState()
            )
            MaterialTheme {
                // The first seven branches pass the whole state to their step and wire callbacks
                // to view model methods. A screenState value not listed here renders nothing.
                when (state.value.screenState) {
                    DDScreenState.ScreenState.InitialScreen -> {
                        // Back on this first step ends the flow as cancelled directly, unlike
                        // later steps, whose back goes through the view model.
                        DDSetupScreen(
                            state = state.value,
                            onTypeSelected = viewModel::onTypeSelected,
                            onBackAction = { finishWithCancel() },
                            onContractualMinimumLearnMore = viewModel::onShowFindMore,
                            onGuaranteeLearnMore = viewModel::onGuaranteeClicked,
                            onDialogueDismiss = viewModel::clearError,
                            onRetryFetchData = viewModel::fetchData
                        )
                    }

                    DDScreenState.ScreenState.BoostedScreen -> {
                        DDBoostedPaymentScreen(
                            state = state.value,
                            onConsentChecked = viewModel::toggleAmountVisibility,
                            onBoostedPaymentLearnMore = viewModel::onShowHelp,
                            onDialogueDismiss = viewModel::clearError,
                            onContinueAction = viewModel::onConfirmed,
                            onBackAction = viewModel::onBackPressed
                        )
                    }

                    DDScreenState.ScreenState.StatementScreen -> {
                        DDStatementBalanceScreen(
                            state = state.value,
                            onConsentChecked = viewModel::toggleAmountVisibility,
                            onContinueAction = viewModel::onConfirmed,
                            onBackAction = viewModel::onBackPressed
                        )
                    }

                    DDScreenState.ScreenState.FixedScreen -> {
                        // onAmountChanged receives each amount edit, while formatAmount runs only
                        // through the onDone callback.
                        DDFixedPlusScreen(
                            state = state.value,
                            onConsentChecked = viewModel::toggleAmountVisibility,
                            onAmountChanged = viewModel::onAmountChanged,
                            onDone = viewModel::formatAmount,
                            onRecommendedPaymentLearnMore = viewModel::onShowInfo,
                            onDialogueDismiss = viewModel::clearError,
                            onContinueAction = viewModel::onConfirmed,
                            onBackAction = viewModel::onBackPressed
                        )
                    }

                    DDScreenState.ScreenState.RequestedScreen -> {
                        DDRequestedPaymentScreen(
                            state = state.value,
                            onContractualMinimumLearnMore = viewModel::onShowFindMore,
                            onConsentChecked = viewModel::toggleAmountVisibility,
                            onDialogueDismiss = viewModel::clearError,
                            onContinueAction = viewModel::onConfirmed,
                            onBackAction = viewModel::onBackPressed
                        )
                    }

                    DDScreenState.ScreenState.SummaryScreen -> {
                        // Continue here calls onConfirmClicked rather than the onConfirmed used by
                        // the payment-choice steps.
                        DDConfirmDetailsScreen(
                            state = state.value,
                            onContinueAction = viewModel::onConfirmClicked,
                            onTryAgainAction = viewModel::onTryAgain,
                            onBackAction = viewModel::onBackPressed,
                            onGuaranteeLearnMore = viewModel::onGuaranteeClicked,
                            onDialogueDismiss = viewModel::clearError
                        )
                    }

                    DDScreenState.ScreenState.ConfirmationScreen -> {
                        // Continue triggers validateAccount, and retry calls onRetryValidation.
                        DDAccountDetailsScreen(
                            state = state.value,
                            onSortCodeChanged = viewModel::onSortCodeChanged,
                            onAccountNumberChanged = viewModel::onAccountNumberChanged,
                            onDialogueDismiss = viewModel::clearError,
                            onContinueAction = viewModel::validateAccount,
                            onRetryAction = viewModel::onRetryValidation,
                            onBackAction = viewModel::onBackPressed
                        )
                    }

                    DDScreenState.ScreenState.ReviewScreen -> {
                        // This step and the success notice below end the flow the same way and
                        // receive no state.
                        DDSuccessScreen(
                            onContinueAction = {
                                finishWithSuccess()
                            }
                        )
                    }

                    DDScreenState.ScreenState.SuccessScreen -> {
                        DDSuccessNoticeScreen(
                            onContinueAction = {
                                finishWithSuccess()
                            }
                        )
                    }
                    
                    DDScreenState.ScreenState.ErrorScreen -> {
                        // Composing this state shows no UI and ends the activity as cancelled.
                        finishWithCancel()
                    }
                    
                    DDScreenState.ScreenState.LoadingScreen -> {
                        // Composing this state shows no UI, records the continue event and ends
                        // the activity with RESULT_OK.
                        finishWithSuccess()
                    }

                    else -> {}
                }
            }
        }
    }
}
