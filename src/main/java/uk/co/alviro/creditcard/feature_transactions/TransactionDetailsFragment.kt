/*
 * Shows one statement transaction in a frameless dialog drawn with Compose, and sends the screen's
 * actions to analytics, a deeplink, the browser or the dispute activity. newInstance stores the
 * transaction in the arguments. onCreateView reads it back, passes it to the view model and builds
 * the screen. Dispute events from the view model, observed from onViewCreated, choose between
 * starting TransactionDisputeActivity and showing an alert that leads to a contact page. Injection
 * in onAttach has to fill the injected fields before any of them or the view model is used.
 */
package uk.co.alviro.creditcard.feature_transactions

import analytics.trackEvent
import analytics.trackScreen
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.android.support.AndroidSupportInjection
import presentation.AppSession
import javax.inject.Inject
import config.RemoteConfig
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.core.utils.openExternalBrowser
import uk.co.alviro.creditcard.core.utils.showDialog
import uk.co.alviro.creditcard.feature_transactions.dispute.TransactionDisputeActivity
import uk.co.alviro.creditcard.feature_transactions.ui.screens.TransactionDetailScreen
import uk.co.alviro.creditcard.navigation.AppNavigator

class TransactionDetailsFragment : BaseHiltDialogFragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var appState: AppSession

    @Inject
    lateinit var navigator: AppNavigator

    private val transactionDetailsViewModel: TransactionDetailsViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Stays null when the argument is missing or is not a StatementTransaction. In that case
     * nothing is loaded and openDispute does nothing.
     */
    private var transaction: StatementTransaction? = null
    private val screenName = "TransactionsDetails"

    companion object {

        /**
         * The key written here must match the one read in onCreateView. If only one of them
         * changes, transaction stays null.
         */
        fun newInstance(statementTransaction: StatementTransaction): TransactionDetailsFragment {
            return TransactionDetailsFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putSerializable("ARG_STATEMENT_TRANSACTION_INFO", statementTransaction)
                        }
                }
        }

    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields and the view model factory are set
        // before any lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Core_PaymentCard_SuccessMessageDialog_NoTitle)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The safe cast gives null instead of throwing when the stored value has another type.
        transaction = arguments
            ?.getSerializable("ARG_STATEMENT_TRANSACTION_INFO") as? StatementTransaction

        // The transaction is handed to the view model before composition, so the screen can draw
        // it from the view model.
        transaction?.let {
            transactionDetailsViewModel.loadTransaction(it)
        }

        return ComposeView(requireContext())
            .apply {
                setContent {
                    MaterialTheme {
                        TransactionDetailScreen(
                            transactionDetailsViewModel = transactionDetailsViewModel,
                            onBackAction = { dismiss() },
                            openDontRecogniseThisClick = transactionDetailsViewModel::onTransactionDisputeClick,
                            onCarbonCalculatedInfoIconClick = { onCarbonInfoClicked(viewModel = transactionDetailsViewModel) },
                            openHelpAndSupportClick = ::openNeedHelpScreen,
                            isAppSupportsOrionServicing = appState.isOnline()
                        )
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { analytics.trackScreen(screenName) }
        // Each event either starts the dispute flow or shows the contact alert. A null value is
        // ignored.
        transactionDetailsViewModel.disputeEvents.observe(this) { disputeEvent ->
            when (disputeEvent) {
                TransactionDetailsViewModel.TransactionDisputeEvent.DisputeAllowed -> {
                    openDispute()
                }

                TransactionDetailsViewModel.TransactionDisputeEvent.DisputeBlocked -> {
                    openDontRecogniseThis()
                }

                null -> {}
            }
        }
    }

    private fun onCarbonInfoClicked(viewModel: TransactionDetailsViewModel?) {
        analytics.trackEvent("CarbonCalcDetailedTransaction", "InfoIcon")
        // Closing the dialog does nothing more. Only the second button action runs the lambda that
        // opens the carbon calculator.
        val alertDialog = requireContext().showDialog(
            R.string.transactions,
            R.string.transactions_carbon_calculation_info,
            R.string.core_close,
            R.string.core_calculate,
            {
                viewModel?.openCarbonCalculator(requireContext())
            }
        )

        // showDialog can return null, and then both button lookups and the recolouring below are
        // skipped.
        val confirmButton = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        val cancelButton = alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)

        // Both buttons get the same colour, whichever action they perform.
        val disabledButtonColor = ContextCompat.getColor(requireContext(), R.color.core_green)
        confirmButton?.setTextColor(disabledButtonColor)
        cancelButton?.setTextColor(disabledButtonColor)
    }

    private fun openNeedHelpScreen() {
        analytics.trackEvent("TransactionsDetails", "NeedHelp")
        // Opens the help address built by remote config, then closes this dialog so it is not left
        // behind the help screen.
        navigator.deeplink(requireContext(), remoteConfig.buildUrl("help"))
        dismiss()
    }

    private fun openDontRecogniseThis() {
        // The address is built when the alert is shown, not when its button is pressed.
        val url = remoteConfig.buildUrl("contact_us_logged_in")
        requireContext().showDialog(
            R.string.transactions_dont_recognise_alert_title,
            R.string.transactions_dont_recognise_alert_subtitle,
            R.string.transactions_dont_recognise_alert_primary_button,
            R.string.core_ok,
            {
                // Empties the arguments bundle before leaving, so the transaction key no longer
                // resolves from it.
                arguments?.clear()
                requireContext().openExternalBrowser(url)
                dismiss()
            },
            cancelable = false
        )
    }

    private fun openDispute() {
        // With no transaction, no activity starts and the dialog stays open.
        if (transaction != null) {
            val arguments =
                bundleOf("arg_transaction_dispute" to transaction)
            val intent = Intent(
                context,
                TransactionDisputeActivity::class.java
            )
            intent.putExtras(arguments)
            startActivity(intent)
            dismiss()
        }
    }
}
