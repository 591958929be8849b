/*
 * Shows one statement transaction, taken from the launching intent, as an enriched Compose screen
 * that appears only once the view model's screen state is Success. onCreate sets the Compose
 * content, then setupUI registers back handling, starts the enriched-data load and observes the
 * view model's UI events. Taps on the screen call view model methods, which answer through
 * uiEvents. This activity maps each of those events to an action: the maps app, the dispute
 * screen, the internal webview, the external browser, the help deeplink or an alert dialog.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import config.RemoteConfig
import javax.inject.Inject
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity
import app.transactions.TransactionDetailResult as EnrichedTransactionUiState
import uk.co.alviro.creditcard.feature_transactions.ui.screens.EnrichedTransactionDetailScreen
import uk.co.alviro.creditcard.navigation.AppNavigator

class TransactionDetailActivity : BaseViewModelActivity() {
    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Built by viewModelFactory on first access, so the Compose content and setupUI share the same
     * instance.
     */
    val transactionDetailsViewModel: TransactionDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Read once, on first use. It is null when the extra is missing or is not a
     * StatementTransaction, and then no data loads and openDispute returns early.
     */
    private val transactionDetail: StatementTransaction? by lazy {
        intent.getSerializableExtra("arg_statement_transaction_detail") as? StatementTransaction
    }

    companion object {}

    private fun setupUI() {
        // Handle back button
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Every back press goes through closeScreen, so the custom exit animation also
                // plays for the screen's own back arrow, which calls onBackPressed.
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            },
        )
        // With no transaction the load never starts, the state never becomes Success, and the
        // screen stays blank.
        transactionDetail?.let { transactionDetailsViewModel.loadEnrichedTransactionData(it) }
        transactionDetailsViewModel.uiEvents.observe(this) { uiEvent ->
            when (uiEvent) {
                is TransactionDetailsViewModel.UiEvent.OpenGoogleMaps ->
                    openMap(uiEvent.coordinates, uiEvent.retailerName)
                is TransactionDetailsViewModel.UiEvent.DontReconcileAllowed -> {
                    // Allowed leads straight to the dispute flow, while DontReconcileBlocked below
                    // shows the contact-us dialog instead.
                    openDispute()
                }

                is TransactionDetailsViewModel.UiEvent.OpenWebview -> {
                    navigator.navigateTo(
                        this,
                        AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
                        bundleOf(
                            "url" to uiEvent.url,
                            "title" to getString(StringResources.webviewTitle),
                        ),
                    )
                }

                is TransactionDetailsViewModel.UiEvent.OpenExternalBrowser -> {
                    openExternalBrowser(uiEvent.url)
                }
                is TransactionDetailsViewModel.UiEvent.DontReconcileBlocked -> {
                    openDontRecogniseThis()
                }

                is TransactionDetailsViewModel.UiEvent.HelpAndSupportClick -> navigateToDestination()
                is TransactionDetailsViewModel.UiEvent.CarbonInfoIconClick -> onCarbonInfoClicked()
            }
        }
    }

    /**
     * Closes screen with animation.
     */
    fun closeScreen() {
        finish()
        // Called after finish so it applies to this close. An enter animation of 0 means the
        // screen underneath appears without one.
        overridePendingTransition(0, TransitionAnim.closeExit)
    }

    private fun openMap(
        coordinates: Coordinates,
        retailerName: String,
    ) {
        // The maps format string is filled with latitude, longitude and retailer name, in that
        // order, before it is parsed into a URI.
        val gmmIntentUri =
            Uri.parse(
                getString(
                    StringResources.mapsUriFormat,
                    coordinates.latitude,
                    coordinates.longitude,
                    retailerName,
                ),
            )
        val mapIntent =
            Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                setPackage("com.google.android.apps.maps")
            }

        // Check if Google Maps app is available and show a dialog if not
        mapIntent.resolveActivity(packageManager)?.let {
            // resolveActivity returns null when no activity in the maps package handles the
            // intent, so the dialog shows instead of startActivity failing.
            startActivity(mapIntent)
        } ?: showAlertDialog(
            title = StringResources.mapsUnavailableTitle,
            message = StringResources.mapsUnavailableMessage,
            negText = StringResources.commonDialogButton,
        )
    }

    private fun openDispute() {
        // The whole StatementTransaction is placed under the dispute key, not just an id.
        val transactionId = transactionDetail ?: return

        val bundle: Bundle =
            bundleOf(
                "arg_transaction_dispute" to transactionId,
            )

        Intent(
            this,
            TransactionDisputeActivity::class.java,
        ).apply {
            putExtras(bundle)
            startActivity(this)
        }
        // Runs after startActivity so the dispute enter and exit animations apply to this
        // transition.
        overridePendingTransition(TransitionAnim.disputeEnter, TransitionAnim.disputeExit)
    }

    private fun onCarbonInfoClicked() =
        showAlertDialog(
            title = StringResources.carbonInfoTitle,
            message = StringResources.carbonInfoMessage,
            posText = StringResources.carbonInfoPositiveButton,
            negText = StringResources.carbonInfoNegativeButton,
            posButton = { transactionDetailsViewModel.openCarbonCalculator(this) },
        )

    private fun navigateToDestination() {
        // The help URL comes from remote config. finish then removes this screen, so back does not
        // return to it.
        navigator.deeplink(this, remoteConfig.buildUrl("help"))
        finish()
    }

    private fun openDontRecogniseThis() {
        // The URL is built before the dialog opens. The positive button opens it and closes this
        // screen. cancelable = false means the dialog can only be dismissed with a button.
        val url = remoteConfig.buildUrl("contact_us_logged_in")
        showAlertDialog(
            title = StringResources.dontRecogniseTitle,
            message = StringResources.dontRecogniseMessage,
            posText = StringResources.commonDialogButton,
            negText = StringResources.dontRecogniseNegativeButton,
            posButton = {
                openExternalBrowser(url)
                finish()
            },
            cancelable = false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uiState starts as null, and any state other than Success renders nothing.
        setContent {
            MaterialTheme {
                val uiState by transactionDetailsViewModel.screenState.observeAsState()
                if (uiState is EnrichedTransactionUiState.Success) {
                    // isDisputable follows the brand feature flag. Every callback is a view model
                    // call whose result comes back as a uiEvent handled in setupUI.
                    EnrichedTransactionDetailScreen(
                        transactionDetailUiModel = (uiState as EnrichedTransactionUiState.Success).transactionDetailUiModel,
                        isDisputable = transactionDetailsViewModel.isBrandFeatureEnabled(),
                        onBackAction = { onBackPressedDispatcher.onBackPressed() },
                        openDontRecogniseThisClick = transactionDetailsViewModel::onDontReconcileDialogClick,
                        onCarbonCalculatedInfoIconClick = transactionDetailsViewModel::onCarbonCalInfoIconClick,
                        onMapClick = transactionDetailsViewModel::onMapClick,
                        openHelpAndSupportClick = transactionDetailsViewModel::onHelpAndSupportClick,
                        onReceiptClick = transactionDetailsViewModel::openWebview,
                        onUrlClick = transactionDetailsViewModel::openExternalBrowser,
                        onMakePaymentClick = {
                            transactionDetailsViewModel.onMakePaymentClick(
                                context = this,
                            )
                        },
                    )
                }
            }
        }
        // Runs after setContent. The observer is tied to this activity's lifecycle, so events are
        // delivered only while it is active.
        setupUI()
    }
}
