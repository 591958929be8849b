/*
 * Shows a prompt to add a card to Google Pay, with a title and subtitle built from the
 * PRODUCT_NAME_FOR_GPAY intent extra. onCreate inflates the binding, gets the view model and
 * stores the card name on it, then sets up the loading observer and click listeners. That order
 * matters because the observer and listeners use _b and viewModel. The add button hands off to the
 * view model, whose loadingState swaps the button for a spinner, and any activity result that
 * comes back switches between the add and added layouts. Skip and Done each log an event, then go
 * to the main tab.
 */
package uk.co.alviro.creditcard.gpay.ui

import analytics.trackEvent
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.WalletLoadInterstitialBinding
import resources.R
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

/**
 * Activity which asks user to add to GPay.
 */
class WalletLoadInterstitialActivity : BaseViewModelActivity() {
    /**
     * View Model fetched through ViewModelFactory.
     */
    private lateinit var viewModel: WalletLoadInterstitialViewModel

    /**
     * View Binding.
     */
    private var _b: WalletLoadInterstitialBinding? = null

    /**
     * Method used to navigate to the main tab and close this page.
     */
    private fun navigateToMainTab() {
        viewModel.navigateToMain(this)
        // finish closes this screen once navigation to the main tab has been requested.
        finish()
    }

    /**
     * Method used to bind click listeners.
     */
    private fun bindClickListeners() {
        _b!!.skipButton.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "Skip"
            )
            navigateToMainTab()
        }
        _b!!.addToGpayButton.root.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "AddToGooglePay"
            )
            viewModel.addToGoogleWallet(this)
        }
        _b!!.doneButton.setOnClickListener {
            analytics.trackEvent(
                "WalletLoadInterstitial",
                "Done"
            )
            navigateToMainTab()
        }
    }

    /**
     * Observe loading.
     */
    private fun observeLoading() {
        viewModel.loadingState.observe(
            this
        ) { isLoading ->
            if (isLoading) {
                // While the push is running, the add button is hidden so it cannot be tapped
                // again, and the spinner takes its place.
                _b!!.addToGpayButton.root.setInvisible()
                _b!!.wlInterstitialGpaySpinner.setVisible()
            } else {
                _b!!.addToGpayButton.root.setVisible()
                _b!!.wlInterstitialGpaySpinner.setInvisible()
            }
        }
    }

    /**
     * requestCode and resultCode are ignored. The layout shown depends only on
     * walletRepository.isSessionValid, so any result returning here re-checks it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (walletRepository.isSessionValid()) {
            _b!!.addCardLayout.setInvisible()
            _b!!.addedCardLayout.setVisible()
        } else {
            _b!!.addCardLayout.setVisible()
            _b!!.addedCardLayout.setInvisible()
        }
    }

    // region ACTIVITY LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding
        _b = WalletLoadInterstitialBinding.inflate(layoutInflater)
        setContentView(_b!!.root)

        // VM
        viewModel = ViewModelProvider(this, viewModelFactory)[WalletLoadInterstitialViewModel::class.java]
        // A missing extra gives an empty name. It is still assigned, so the lateinit property is
        // set before getString and the view model read it.
        viewModel.cardDisplayName = intent.extras?.getString("PRODUCT_NAME_FOR_GPAY") ?: ""
        // Localisations
        _b!!.titleText.text = getString(
            R.string.wallet_load_interstitial_title,
            viewModel.cardDisplayName
        )
        _b!!.subtitleText.text = getString(
            R.string.wallet_load_interstitial_subtitle,
            viewModel.cardDisplayName
        )
        // Observers
        observeLoading()

        // Listeners are bound last, after viewModel exists, because every handler calls into it.
        bindClickListeners()
    }

    override fun onDestroy() {
        // Releases the binding's view references when the activity is destroyed.
        _b = null
        super.onDestroy()
    }
    // endregion
}
