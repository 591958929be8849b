/*
 * Hosts a Compose repayment calculator whose content is driven entirely by view model state. The
 * activity observes that state as LiveData and chooses what to draw from its screen state: a
 * full-screen spinner while loading, the calculator screen when ready, or finishing the activity
 * on exit. Screen callbacks go to view model methods, except back, which finishes the activity
 * directly; each new state recomposes the content.
 */
package uk.co.alviro.creditcard.credit_coach.recalculator

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioCalculatorState.ScreenState
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioRepaymentCalculatorScreen
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

class AlveRioRepaymentCalculatorActivity : BaseViewModelActivity() {

    /**
     * Read inside setContent, so it must be injected before the content first composes, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var theme: Theme

    /**
     * Created lazily on first access, using the factory supplied by the base activity.
     */
    val viewModel by viewModels<AlveRioCalculatorViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The default state is shown until the LiveData first emits, so its screen state
            // decides the first frame.
            val state by viewModel.getState().observeAsState(AlveRioCalculatorState())
            ComposableTheme(theme = theme) {
                // Any other screen state renders nothing.
                when (state.screenState) {
                    ScreenState.LOADING -> FullScreenLoadingSpinner()
                    ScreenState.REPAYMENT_ACTIVITY -> {
                        // Both slider callbacks send the same value to the view model, so dragging
                        // and releasing update state the same way.
                        AlveRioRepaymentCalculatorScreen(
                            state = state,
                            onBackAction = {
                                finish()
                            },
                            onLearnMore = {
                                viewModel.onLearnMore()
                            },
                            onValueChange = { value ->
                                viewModel.onSliderValueChange(data = value)
                            },
                            onManualPaymentAmountEntry = { input ->
                                viewModel.onManualPaymentAmountEntry(input)
                            },
                            onManualEndDateEntry = { input ->
                                viewModel.onManualEndDateEntry(input)
                            },
                            onValueChangeFinished = { value ->
                                viewModel.onSliderValueChange(data = value)
                            },
                            onLearnMoreDialogDismiss = {
                                viewModel.clearDialog()
                            },
                            onDismissErrorDialog = {
                                viewModel.exit()
                            },
                            onSliderProgressCompleted = {
                                viewModel.clearTransientState()
                            },
                            onTabChange = {
                                viewModel.toggleMode()
                            },
                        )
                    }
                    ScreenState.EXIT -> {
                        // This runs during composition, so it repeats on every recomposition while
                        // the state stays EXIT.
                        finish()
                    }
                    else -> {
                        // no -op
                    }
                }
            }
        }
    }
}
