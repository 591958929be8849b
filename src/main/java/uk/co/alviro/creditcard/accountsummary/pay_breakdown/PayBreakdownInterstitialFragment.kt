/*
 * Hosts a data-bound dialog backed by PayBreakdownInterstitialViewModel, which gets four injected
 * use cases through a view-model factory. onAttach injects the use cases, and the viewModels
 * delegate builds the model on first access in onCreateView. onViewCreated wires the two buttons
 * and asks the model to check direct debit and load the account summary. The primary button calls
 * the host's Listener, if one is set, and then closes the dialog.
 */
package uk.co.alviro.creditcard.accountsummary.pay_breakdown

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.newday.pulse.BR
import com.newday.pulse.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseDialogHiltFragment
import uk.co.alviro.creditcard.shared_usecases.CanShowInstalmentsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentStatementBalanceUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWelcomeContentUseCase

/**
 * Dialog that breaks the payment due down (requested, minimum, recommended extra, balances). Its
 * primary action (instalments / payment plans) is handed back to the host through [Listener].
 */
class PayBreakdownInterstitialFragment : BaseDialogHiltFragment() {

    /**
     * Implemented by the account summary screens that show this dialog.
     */
    interface Listener {
        /**
         * Called once per tap of the primary button, just before the dialog dismisses itself.
         */
        fun onPrimaryAction()
    }

    @Inject
    lateinit var getWelcomeContentUseCase: GetWelcomeContentUseCase

    @Inject
    lateinit var getAccountUseCase: GetAccountUseCase

    @Inject
    lateinit var getMostRecentStatementBalanceUseCase: GetMostRecentStatementBalanceUseCase

    @Inject
    lateinit var canShowInstalmentsUseCase: CanShowInstalmentsUseCase

    /**
     * The initializer reads the injected fields, so the delegate must not be first accessed before
     * onAttach. The model is kept in the fragment's ViewModelStore, so it outlives view
     * recreation.
     */
    private val viewModel: PayBreakdownInterstitialViewModel by viewModels {
        viewModelFactory {
            initializer {
                PayBreakdownInterstitialViewModel(
                    getWelcomeContentUseCase,
                    getAccountUseCase,
                    getMostRecentStatementBalanceUseCase,
                    canShowInstalmentsUseCase
                )
            }
        }
    }

    /**
     * Held only in memory. After the fragment is recreated it is null until the host calls
     * setListener again, and the primary button then only dismisses.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun shouldLogLifecycle(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PayBreakdownInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.dialog_fragment_pay_breakdown, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.pay_breakdown_close)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.pay_breakdown_primary_action)?.setOnClickListener {
            // The listener runs before dismiss, so the host acts while the dialog is still
            // showing.
            listener?.onPrimaryAction()
            dismiss()
        }
        // Both requests start on every view creation, even when a retained model already holds
        // data.
        viewModel.checkIfDirectDebitIsSetUp()
        viewModel.getAccountSummary(requireContext())
    }
}
