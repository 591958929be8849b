/*
 * Shows a data-bound dialog whose model is filled from the account read by GetAccountUseCase.
 * onAttach injects the use case, and onCreateView binds the model. onViewCreated then launches a
 * coroutine in the view's lifecycle scope that moves the model from LOADING to LOADED,
 * NO_CONNECTION or ERROR. The coroutine is cancelled with the view, so a late result never reaches
 * a destroyed view.
 */
package uk.co.alviro.creditcard.accountsummary.balance_breakdown

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.newday.pulse.BR
import com.newday.pulse.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.accountsummary.model.BalanceBreakdownUIModel
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase

/**
 * Dialog that explains the balance: the statement balance and the real-time balance of the
 * account. A failed read shows the model's error text (no connection or generic).
 */
class BalanceBreakdownFragment : BaseDialogHiltFragment() {

    @Inject
    lateinit var getAccountUseCase: GetAccountUseCase

    /**
     * Created with the fragment, not the view, so a recreated view's binding gets the same model,
     * and onViewCreated loads it again.
     */
    private val uiModel = BalanceBreakdownUIModel()

    override fun shouldLogLifecycle(): Boolean = false

    /**
     * getAccountUseCase is lateinit and set only here, so it must not be read before the fragment
     * is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as BalanceBreakdownInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.balance_breakdown_fragment, container, false
        )
        // Ties binding updates to the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, uiModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.balance_breakdown_close)?.setOnClickListener { dismiss() }
        viewLifecycleOwner.lifecycleScope.launch {
            uiModel.setState(BalanceBreakdownUIModel.State.LOADING)
            try {
                // Passes true where CashbackFragment passes false; what the flag changes is
                // decided inside GetAccountUseCase.
                val account = getAccountUseCase.getAccount(true)
                uiModel.setCurrentBalance(account.currentBalanceAmount.formatCurrency())
                uiModel.setTotalBalance(account.currentBalanceRealTimeAmount.formatCurrency())
                uiModel.setState(BalanceBreakdownUIModel.State.LOADED)
            } catch (e: IOException) {
                uiModel.setState(BalanceBreakdownUIModel.State.NO_CONNECTION)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                uiModel.setState(BalanceBreakdownUIModel.State.ERROR)
            }
        }
    }
}
