/*
 * Hosts a Compose transaction list inside a fragment and turns view model detail events into
 * navigation. onCreateView builds a ComposeView that renders TransactionListScreen with the shared
 * view model. setupViewModel then observes detailsEvent and asks the view model to load
 * unstatemented transactions. Enriched transactions open TransactionDetailActivity with a custom
 * transition, and plain ones show TransactionDetailsFragment in the child fragment manager.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.feature_transactions.ui.screens.TransactionListScreen

class TransactionsListComposeFragment :
    BaseViewModelFragment() {

    private val viewModel: TransactionsListComposeViewModel by viewModels { viewModelFactory }

    private fun startDetailActivity(transaction: StatementTransaction) {
        val bundle = bundleOf("arg_statement_transaction_detail" to transaction)
        val c = requireActivity()
        val i = Intent(c, TransactionDetailActivity::class.java)
        i.putExtras(bundle)
        c.startActivity(i)
        // Called right after startActivity so these animations replace the default transition for
        // this launch.
        c.overridePendingTransition(
            TransitionAnim.enterAnim,
            TransitionAnim.exitAnim
        )
    }

    private fun showDetailsFragment(transaction: StatementTransaction) {
        childFragmentManager.beginTransaction().run {
            TransactionDetailsFragment.newInstance(transaction).apply {
                // Passing the transaction to show commits it, so no separate commit call follows.
                this.show(this@run, this.tag)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    TransactionListScreen(viewModel)
                }
            }
        }
    }

    override fun setupViewModel() {
        // The observer is bound to the view's lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.detailsEvent.observe(viewLifecycleOwner) {
            when (it) {
                is TransactionsListComposeViewModel.DetailsEvent.EnrichedTransactionDetails -> {
                    startDetailActivity(it.data)
                }
                is TransactionsListComposeViewModel.DetailsEvent.TransactionDetails -> {
                    showDetailsFragment(it.data)
                }
            }
        }
        // The load starts only after the observer is registered.
        viewModel.getUnStatementedTransactions()
    }
}
