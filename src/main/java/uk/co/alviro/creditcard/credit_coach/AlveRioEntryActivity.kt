/*
 * Hosts the Credit Coach feature in Compose: the launch extras are handed to the view model, and
 * each screen state its LiveData emits is drawn or turned into navigation. A pending navigation
 * request in the state is acted on once, by starting the terms or calculator activity, and the
 * view model is then told to clear it. States that lead elsewhere (credit hub, FAQs, alerts,
 * feature web view) show a spinner and start the destination from a LaunchedEffect. The terms
 * result goes back into the view model, and the EXIT state routes using the same extras that were
 * read at creation.
 */
package uk.co.alviro.creditcard.credit_coach

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import config.RemoteConfig
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.recalculator.AlveRioRepaymentCalculatorActivity
import uk.co.alviro.creditcard.credit_coach.summary.AlveRioViewModelCompose
import uk.co.alviro.creditcard.credit_coach.terms_and_conditions.AlveRioRegisterTermsConditionsActivity
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioCreditScoreLevelScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioDashboardScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioStepsDetailsScreen
import uk.co.alviro.creditcard.credit_coach.ui.screens.AlveRioTabsScreen
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.Theme

/**
 * Credit Coach entry point.
 */
class AlveRioEntryActivity : BaseViewModelActivity() {

    /**
     * Created lazily on first access, which happens in onCreate after super.onCreate, so the
     * factory is read only at that point.
     */
    val viewModel: AlveRioViewModelCompose by this.viewModels { viewModelFactory }

    /**
     * Both fields are lateinit, so reading either before it is injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var theme: Theme
    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, so the view model gets null only when the
        // intent carries no extras at all.
        viewModel.setupScreen(
            intent.extras?.getBoolean("MY_ACCOUNT"),
            intent.extras?.getBoolean("MORE_MENU"),
            intent.extras?.getBoolean("KEY_CC_DEEPLINK")
        )

        setContent {
            // Until the LiveData emits, composition uses a default AlveRioScreenState, so the
            // first frame follows that state's defaults.
            val uiState = viewModel.screenState.observeAsState(initial = AlveRioScreenState())
            // The request is read during composition, and clearing it afterwards keeps the next
            // emission of the same state from starting the activity again.
            val pendingNavigation = uiState.value.pendingNavigation
            if (pendingNavigation != null) {
                when (pendingNavigation) {
                    // NavigateForward opens the terms and conditions screen for a result, and
                    // NavigateBack opens the repayment calculator.
                    AlveRioScreenState.PendingNavigation.NavigateForward -> {
                        openTermsConditions()
                    }
                    AlveRioScreenState.PendingNavigation.NavigateBack -> {
                        openRepaymentCalculator()
                    }
                }
                viewModel.clearPendingNavigation()
            }

            ComposableTheme(theme) {
                // States not listed fall into the empty else branch and draw nothing.
                when (uiState.value.screenState) {
                    AlveRioScreenState.ScreenState.ENTRY_SCREEN -> {
                        // isCCSEnabled selects the tabbed layout, which shows the steps tab and the
                        // dashboard as its second tab.
                        if (uiState.value.isCCSEnabled) {
                            AlveRioTabsScreen(
                                state = uiState.value,
                                onTabChange = viewModel::onStepsTab,
                                onShowSettings = viewModel::onCreditToolsSettings,
                                onBackAction = viewModel::onMainHubBack,
                                onFindOutMore = viewModel::onStepsDetails,
                                onWelcomeStateChange = viewModel::trackWelcomeAccordion,
                                onOtherLevelSelected = viewModel::trackLevelSection,
                                onMainScreenView = viewModel::trackMainHubScreen,
                                onErrorScreenView = viewModel::trackErrorWarningScreen,
                                dashboard = { dashboard(it) },
                            )
                        } else {
                            dashboard(uiState.value)
                        }
                    }
                    AlveRioScreenState.ScreenState.STEPS_DETAILS -> {
                        AlveRioStepsDetailsScreen(
                            state = uiState.value,
                            onEvent = viewModel::onScreenEvent,
                            )
                    }
                    AlveRioScreenState.ScreenState.LEARN_MORE -> {
                        AlveRioCreditScoreLevelScreen(
                            state = uiState.value,
                            onBackAction = viewModel::returnToEntry,
                        )
                    }
                    AlveRioScreenState.ScreenState.CREDIT_HUB -> {
                        // Unit as the key starts the web view once each time this branch enters
                        // composition, not on every recomposition.
                        FullScreenLoadingSpinner(0f)
                        // The URL comes from remote config each time this state is entered; the
                        // page opens once per entry, not on every recomposition.
                        LaunchedEffect(Unit) { openInternalWebView(remoteConfig.getCreditHubUrl()) }
                    }
                    AlveRioScreenState.ScreenState.CC_ALERTS -> {
                        FullScreenLoadingSpinner(0f)
                        LaunchedEffect(Unit) {
                            // The deeplink target is whatever the view model builds from remote
                            // config for the brand.
                            navigator.deeplink(this@AlveRioEntryActivity,
                                viewModel.getBrandEmail(remoteConfig))
                        }
                    }
                    // The FAQs URL is read from remote config when the effect runs.
                    AlveRioScreenState.ScreenState.FAQS -> {
                        FullScreenLoadingSpinner(0f)
                        LaunchedEffect(Unit) { openInternalWebView(remoteConfig.faqsUrl) }
                    }
                    AlveRioScreenState.ScreenState.LOADING -> {
                        FullScreenLoadingSpinner(0f)
                    }
                    // When the feature has no URL this branch draws nothing, not even the spinner.
                    AlveRioScreenState.ScreenState.FEATURE_WEBVIEW -> {
                        val url = uiState.value.alveRioFeature.url
                        if (url != null) {
                            FullScreenLoadingSpinner(0f)
                            // Keying on the URL means that a different feature URL in a later
                            // state cancels the effect and opens the new page.
                            LaunchedEffect(url) { openInternalWebView(url) }
                        }
                    }
                    // The exit state does not draw any content; it only routes, once on entering it,
                    // to the destination chosen from the launch extras.
                    AlveRioScreenState.ScreenState.EXIT -> {
                        LaunchedEffect(Unit) { routeFromIntent() }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from the child activities this screen
        // starts, so the main hub view is tracked each time.
        viewModel.trackMainHubScreen()
    }

    /**
     * Registered in a property initializer so that the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val termsConditionsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing result intent or a missing extra both count as not registered.
            val isUserRegistered = result.data?.getBooleanExtra("isUserRegistered", false) ?: false
            viewModel.updateDashboardAfterTCs(isUserRegistered)
        } else if (result.resultCode == RESULT_CANCELED) {
            // On cancel, a logged-in user goes back to the dashboard and anyone else leaves the
            // feature. Result codes other than OK and CANCELED are ignored.
            if (appState.isLoggedIn()) {
                viewModel.returnToDashboard()
            } else {
                finish()
            }
        }
    }

    /**
     * Resolves the destination when the entry activity exits, reusing the extras
     * (`MY_ACCOUNT`, `MORE_MENU`, `KEY_CC_DEEPLINK`) that the launching screen attached
     * to the intent.
     */
    private fun routeFromIntent() {
        // The ?: false covers only the case where the intent has no extras at all; a missing key
        // already reads as false.
        val isMyAccount = intent.extras?.getBoolean("MY_ACCOUNT") ?: false
        val isMoreMenu = intent.extras?.getBoolean("MORE_MENU") ?: false
        val isCurrentAccountDeeplink = intent.extras?.getBoolean("KEY_CC_DEEPLINK") ?: false

        // A current-account deeplink overrides the more-menu flag. For example, MORE_MENU true
        // with KEY_CC_DEEPLINK false gives TAB_MORE, while both true gives HOME_ACTIVITY.
        val target = if (isMoreMenu && !isCurrentAccountDeeplink) {
            AppNavigator.Destination.TAB_MORE
        } else {
            AppNavigator.Destination.HOME_ACTIVITY
        }

        // The MY_ACCOUNT flag is passed on only when the launch was not a deeplink. If MY_ACCOUNT
        // and KEY_CC_DEEPLINK are both true, the navigation goes to HOME_ACTIVITY with null args.
        val args = if (isMyAccount && !isCurrentAccountDeeplink) {
            Bundle().also { it.putBoolean("MY_ACCOUNT", true) }
        } else null

        navigator.navigateTo(this, target, args, this)
        // The activity finishes only when it was opened from My Account or the more menu. With all
        // three extras false it goes to HOME_ACTIVITY and stays in the back stack.
        if (isMyAccount || isMoreMenu) finish()
    }

    /**
     * Shared by the tabbed layout, which passes the state it receives, and by the direct path.
     * Both retry and continue map to onContinue, so a retry repeats the continue action.
     */
    @Composable
    private fun dashboard(state: AlveRioScreenState) {
        AlveRioDashboardScreen(
            state = state,
            onBackAction = viewModel::onMainHubBack,
            onShowSettings = viewModel::onCreditToolsSettings,
            onLearnMore = viewModel::onLearnMore,
            onCreditReportSelected = viewModel::onCreditReportClicked,
            onScoreSimulatorSelected = viewModel::onScoreSimulator,
            onRepaymentCalculatorSelected = viewModel::onPaymentCalculator,
            onCreditHubSelected = viewModel::onCreditHub,
            onDismissSettingsBottomSheet = viewModel::hideSettings,
            onUnregisterWarning = viewModel::onTurnOffCC,
            onViewCCAlerts = viewModel::onAlerts,
            onViewTCs = viewModel::onTerms,
            onDismissUnregisterUserDialog = viewModel::hideUnregisterWarning,
            onUnregisterUser = viewModel::unregister,
            onFeatureContinue = viewModel::onContinue,
            onFeatureDismiss = viewModel::onCancelCreditReport,
            onRegisterUser = viewModel::onTermsClick,
            onViewFAQs = viewModel::onFaqs,
            onRetryCreditViewUrl = viewModel::onContinue,
            onRetryCreditViewUrlDismiss = viewModel::hideExit,
        )
    }

    /**
     * Started with no result expected, so nothing returns to this activity when the calculator
     * closes.
     */
    private fun openRepaymentCalculator() {
        val intent = Intent(this, AlveRioRepaymentCalculatorActivity::class.java)
        startActivity(intent)
        overridePendingTransition(
            AlveRioColorIds.transitionEnter,
            AlveRioColorIds.transitionExit
        )
    }

    private fun openTermsConditions() {
        val intent = Intent(this, AlveRioRegisterTermsConditionsActivity::class.java)
        // Launched through the registered launcher so that the outcome reaches the callback above,
        // which updates the dashboard or finishes the activity.
        termsConditionsLauncher.launch(intent)
        // The same enter and exit animations are applied to every screen opened from here,
        // overriding the default transition.
        overridePendingTransition(
            AlveRioColorIds.transitionEnter,
            AlveRioColorIds.transitionExit
        )
    }

    private fun openInternalWebView(url: String) {
        // The item is built only to resolve the title; the URL is passed separately in the extras.
        val item = SectionItem(SectionItem.Companion.Section.CREDIT_COACH, url)
        // The web view title is the label resolved for the Credit Coach section for the brand.
        val label = item.getLabel(resources, buildConfigInfoProvider.brandName)

        // The web view gets the URL and the label as extras under the keys "url" and "title".
        navigator.navigateTo(
            context = this,
            destination = AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            extras = bundleOf(
                "url" to url,
                "title" to label
            )
        )
        overridePendingTransition(
            AlveRioColorIds.transitionEnter,
            AlveRioColorIds.transitionExit
        )
    }
}
