/*
 * Shows one statement's details as a frameless dialog whose Compose UI is driven by
 * StatementDetailsViewModel. newInstance stores the StatementDateInfo as a serializable argument.
 * onViewCreated reads it back, hands it to the view model and starts loading. The PDF action calls
 * trackPresentPdf and opens PdfActivity for the same statement.
 */
package uk.co.alviro.creditcard.feature_statements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfActivity
import uk.co.alviro.creditcard.feature_statements.ui.screens.StatementDetailScreen

class StatementDetailsFragment: StatementDetailsHiltFragment() {

    private val viewModel: StatementDetailsViewModel by viewModels()

    private lateinit var statementDateInfo: StatementDateInfo

    override fun shouldLogLifecycle(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for STYLE_NO_FRAME to take
        // effect.
        setStyle(STYLE_NO_FRAME, StatementsStyles.styleResourceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            StatementDetailScreen(
                viewModel = viewModel,
                onBackAction = { dismissAllowingStateLoss() },
                onPdfClick = {
                    viewModel.trackPresentPdf()
                    PdfActivity.start(requireContext(), statementDateInfo)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statementDateInfoArg =
            arguments?.getSerializable(ARG_STATEMENT_DATE_INFO) as? StatementDateInfo

        // A missing argument or one of another type throws here, because as? yields null for a
        // wrong type.
        statementDateInfo = statementDateInfoArg ?: throw RuntimeException("Must provide statement dates info")

        viewModel.apply {
            // The info is set before loading starts, and this runs on every onViewCreated,
            // including after recreation.
            setStatementDateInfo(statementDateInfo)
            loadStatementDetails()
        }
    }

    companion object {

        private const val ARG_STATEMENT_DATE_INFO = "ARG_STATEMENT_DATE_INFO"

        /**
         * Fills the argument that onViewCreated requires.
         */
        fun newInstance(statementDateInfo: StatementDateInfo): StatementDetailsFragment {
            return StatementDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_STATEMENT_DATE_INFO, statementDateInfo)
                }
            }
        }
    }
}
