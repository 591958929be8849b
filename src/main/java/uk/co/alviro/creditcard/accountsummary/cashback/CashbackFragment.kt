/*
 * Fills a CashbackSummary with three formatted amounts from the account and binds it to a dialog
 * layout. onAttach injects GetAccountUseCase, and onCreateView binds the summary. onViewCreated
 * launches one read in the view's lifecycle scope and writes the amounts straight onto the
 * summary. Unlike the balance breakdown, there is no loading or error state, and a failure is only
 * logged.
 */
package uk.co.alviro.creditcard.accountsummary.cashback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.accountsummary.CashbackSummary
import com.newday.pulse.BR
import com.newday.pulse.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase

/**
 * Dialog with the cashback earned since the last statement, carried over and in total, read from
 * the account details.
 */
class CashbackFragment : BaseDialogHiltFragment() {

    @Inject
    lateinit var getAccountUseCase: GetAccountUseCase

    /**
     * Created with the fragment, so a recreated view binds the same summary and the read runs
     * again.
     */
    private val cashbackSummary = CashbackSummary()

    override fun shouldLogLifecycle(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as CashbackInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.dialog_fragment_cashback, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, cashbackSummary)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips wiring the click if the layout has no view with this id.
        view.findViewById<View>(R.id.cashback_close)?.setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Passes false where BalanceBreakdownFragment passes true.
                val account = getAccountUseCase.getAccount(false)
                // Amounts are set one at a time. If a later one throws, the earlier ones stay
                // written and the rest keep their previous values.
                cashbackSummary.earnedSinceLastStatement = account.earnedSinceLastStatementAmount.formatCurrency()
                cashbackSummary.carriedOver = account.carriedOverAmount.formatCurrency()
                cashbackSummary.totalCashback = account.totalCashbackAmount.formatCurrency()
            } catch (e: Exception) {
                // The summary keeps its zero amounts when the account cannot be read.
                logger.onThrowableLogged(e)
            }
        }
    }
}
