/*
 * Shows the success screen after card activation, with a done button and an optional
 * add-to-Google-Wallet button, both routed to the activity-scoped CardActivationViewModel.
 * onAttach gets that view model with the injected factory, and setupBackStackListener and
 * initViews rely on it being set by then. Whether the wallet button shows depends first on the
 * session repository's first-time check and then on the view model's walletAvailable value. A
 * spinner follows walletLoading, and the button state is checked again whenever an activity result
 * returns.
 */
package uk.co.alviro.creditcard.ui.card_activation.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import app.databinding.CardActivationSuccessBinding
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel
import javax.inject.Inject

class CardActivationSuccessfulFragment : BaseViewModelFragment() {

    private var _binding: CardActivationSuccessBinding? = null
    private lateinit var viewModel: CardActivationViewModel

    private val binding get() = _binding!!

    @Inject
    lateinit var walletRepository: SessionRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardActivationSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        binding.doneButton.setOnClickListener { onPrimaryClicked(it) }
        binding.addToGpayButton.root.setOnClickListener { onSecondaryClicked(it) }
        // The repository is checked before asking the view model, whose walletAvailable result can
        // later change visibility again through the observer in initViews.
        updateGpayButton()
        viewModel.checkIfCanPromptGoogleWallet()
    }

    private fun onPrimaryClicked(view: View) {
        viewModel.onSuccessContinue()
    }

    private fun onSecondaryClicked(view: View) {
        viewModel.addToGoogleWallet(this.activity)
    }

    private fun updateGpayButton() {
        // On a first-time session the wallet button is both hidden and disabled.
        val shouldHide = walletRepository.isFirstTime()
        binding.addToGpayButton.root.setVisibilityFromBoolean(!shouldHide)
        binding.addToGpayButton.root.isEnabled = !shouldHide
    }

    override fun initViews() {
        val cardActivationBoolean: LiveData<Boolean> = viewModel.walletAvailable
        cardActivationBoolean.observe(viewLifecycleOwner, Observer { addButton ->
            binding.addToGpayButton.root.setVisibilityFromBoolean(addButton)
        })

        val tokenLoadingStatus = viewModel.walletLoading
        tokenLoadingStatus.observe(this, Observer {
            // A true value shows the spinner with the loading text, and false hides it.
            if (it) {
                binding.loadingSpinner.showLoading(R.string.content_loading)
            } else {
                binding.loadingSpinner.hide()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity's instance, whose events the activity observes to finish the flow.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CardActivationViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-reads the repository so the button reflects any change made by the screen that just
        // returned a result.
        updateGpayButton()
    }

}
