/*
 * Shows the statements screen as a Compose view bound to StatementsViewModel and turns its
 * archivedStatements actions into navigation. initViews observes those actions and then calls
 * loadStatementDates. A details click opens a dialog fragment, and a PDF click starts the PDF
 * activity through AppNavigator. The open dialog is kept in detailsDialog so that onPause can
 * close it.
 */
package uk.co.alviro.creditcard.feature_statements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import statements.ui.StatementsAction
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.feature_statements.ui.screens.MainScreen
import uk.co.alviro.creditcard.navigation.AppNavigator

@AndroidEntryPoint
class StatementsFragment : StatementsHiltFragment() {
    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: StatementsViewModel by viewModels()
    /**
     * Null before any dialog is shown and after onPause has cleared it.
     */
    private var detailsDialog: BaseDialogHiltFragment? = null

    override fun shouldInject(): Boolean =
        false

    private fun showDetailsDialog(info: StatementDateInfo) {
        // Each call replaces the stored reference, so onPause can dismiss only the most recent
        // dialog.
        detailsDialog = StatementDetailsFragment.newInstance(info)
        val transaction = parentFragmentManager.beginTransaction()
        detailsDialog?.show(transaction, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context).apply {
            setContent {
                MaterialTheme {
                    MainScreen(
                        viewModel = viewModel
                    )
                }
            }
        }
        return view
    }

    override fun onPause() {
        // Clearing the field after dismissing means a later pause does nothing until another
        // dialog is shown.
        detailsDialog?.dismiss()
        detailsDialog = null
        super.onPause()
    }

    override fun initViews() {
        // The refresh runs only when the service is available, but loadStatementDates below runs
        // either way.
        if (isServiceAvailable()) {
            refreshActivity()
        }
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed.
        viewModel.archivedStatements.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is StatementsAction.OpenStatementDetailsClick -> showDetailsDialog(action.statementDateInfo)
                is StatementsAction.OnPdfClick -> {
                    // The PDF screen receives the statement's start date, a flag marking it as a
                    // transaction statement, and an origin tag.
                    val bundle = bundleOf(
                        "ARG_STATEMENT_DATES" to action.archivedStatementsModel.startDate,
                        "EXTRA_IS_TRANSACTION_STATEMENT" to true,
                        "origin" to "statements_archive_pdf"
                    )
                    navigator.navigateTo(requireContext(), AppNavigator.Destination.PDF_ACTIVITY, bundle)
                }
            }
        })
        viewModel.loadStatementDates()
    }
}
