/*
 * Shows the personal loan flow as Compose UI driven by the view model's LiveData state. The state
 * picks a one-shot success effect, a not-eligible screen or the main loan screen. Every user exit
 * through leaveToHome records the close, finishes this activity and opens the home activity.
 */
package uk.co.alviro.creditcard.loans

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import javax.inject.Inject
import presentation.MapViewModelFactory
import res.Animations
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.runDelayed
import uk.co.alviro.creditcard.loans.composables.NotEligibleForALoanScreen
import uk.co.alviro.creditcard.loans.composables.PersonalLoanScreen
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

class PersonalLoanActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var theme: Theme

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is read on first access of viewModel, so the lateinit field must be injected
     * before onCreate touches viewModel.
     */
    val viewModel: PersonalLoanViewModel by viewModels { viewModelFactory }

    /**
     * Tracking runs before finish, and overridePendingTransition comes after the navigation so it
     * applies to that transition.
     */
    private fun leaveToHome() {
        viewModel.trackClose()
        finish()
        appNavigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
        overridePendingTransition(Animations.enter, Animations.exit)
    }

    override fun isToolbarEnabled(): Boolean = false

    /**
     * Unlike leaveToHome, this path opens home without calling trackClose.
     */
    override fun onBackPressed() {
        appNavigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or missing key gives false, since null == true is false.
        viewModel.setPreselected(intent.extras?.getBoolean("preselected_for_offer") == true)
        setContent {
            // Until the LiveData holds a value, a default PersonalLoanScreenState() is used.
            val uiState = viewModel.state.observeAsState(PersonalLoanScreenState())
            ComposableTheme(theme) {
                // Any screen state other than the two named ones falls through to
                // PersonalLoanScreen.
                when (uiState.value.screenState) {
                    ScreenState.SUCCESS_SCREEN -> {
                        // This branch calls leaveToHome from a composition effect rather than from a click.
                        // The delayed open below runs after this activity has finished.
                        LaunchedEffect(Unit) {
                            // With the Unit key, the effect runs once while this branch stays in
                            // composition; if personalLoanData is null, no browser is opened.
                            leaveToHome()
                            // Open the loan destination shortly after leaving this screen
                            uiState.value.personalLoanData?.let { data ->
                                runDelayed({ this@PersonalLoanActivity.openExternalBrowser(data.destination) }, 500L)
                            }
                        }
                    }
                    ScreenState.NO_VALID_OFFER -> {
                        NotEligibleForALoanScreen(
                            isAqua = uiState.value.isAqua,
                            onClick = { leaveToHome() },
                            onReturnToAlveRio = { viewModel.navigateToAlveRio(this) })
                    }
                    else -> {
                        // Continue asks the view model to load data, and the resulting state flows
                        // back through LiveData to choose the branch again, for example
                        // SUCCESS_SCREEN.
                        PersonalLoanScreen(
                            state = uiState.value,
                            onContinueAction = { viewModel.loadPersonalLoanData() },
                            onCloseAction = { leaveToHome() },
                            onDismissAlertAction = { viewModel.resetState() }
                        )
                    }
                }
            }
        }
    }
}
