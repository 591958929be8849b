/*
 * Hosts the whole pay-by-bank flow in one activity by observing three LiveData of the view model.
 * The view state picks which step fragment fills the content view. A navigation event either
 * restarts the view model with an optional preset amount or moves it to the technical issue state.
 * A payment result opens the returned URL outside the app and closes the activity.
 */
package uk.co.alviro.feature_faster_payments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import config.RemoteConfig
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.NavigationEvent
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.PaymentResult
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel.ViewState
import uk.co.alviro.feature_faster_payments.fragments.FPChooseAmountFragment
import uk.co.alviro.feature_faster_payments.fragments.FPConfirmPaymentFragment
import uk.co.alviro.feature_faster_payments.fragments.FPEnterCustomAmountFragment
import uk.co.alviro.feature_faster_payments.fragments.FPTechIssuePaymentFragment

/**
 * Pay by bank (FASTER_PAYMENT). Loads the pay online amounts, then follows the view model's
 * states; a created payment continues at the bank's URL. An amount passed as EXTRA_AMOUNT skips
 * amount selection.
 */
class FasterPaymentActivity : BaseViewModelActivity() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val viewModel: FasterPaymentViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.navigationLiveData.observe(this) { event ->
            when (event) {
                // A PaymentSuccess event calls start with EXTRA_AMOUNT when the intent has that
                // key, e.g. 25.0, and with null when it does not; containsKey is checked first
                // because getDouble gives 0.0 for a missing key.
                NavigationEvent.PaymentSuccess -> viewModel.start(
                    intent.extras?.takeIf { it.containsKey(EXTRA_AMOUNT) }?.getDouble(EXTRA_AMOUNT)
                )
                is NavigationEvent.Error -> viewModel.showTechnicalIssue()
            }
        }
        viewModel.viewStateLiveData.observe(this) { state ->
            when (state) {
                ViewState.TechnicalIssue -> showFragment(FPTechIssuePaymentFragment())
                ViewState.SelectAmount -> showFragment(FPChooseAmountFragment())
                ViewState.CustomAmount -> showFragment(FPEnterCustomAmountFragment())
                ViewState.Ready -> showFragment(FPConfirmPaymentFragment())
            }
        }
        // Success hands the URL to whatever handles ACTION_VIEW and finishes, so coming back does
        // not land on the confirm step. Failure goes through the same technical issue state as
        // navigation errors, and a null value does nothing.
        viewModel.paymentResultLiveData.observe(this) { result ->
            when (result) {
                is PaymentResult.Success -> {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.url)))
                    finish()
                }
                PaymentResult.Failure -> viewModel.showTechnicalIssue()
                null -> Unit
            }
        }

        // On recreation the view model survives and its LiveData hand the observers their last
        // values again, so the amounts are fetched only on first creation.
        if (savedInstanceState == null) {
            viewModel.getPayOnlineDetails()
        }
    }

    /**
     * Each step replaces whatever fills the content view and is not added to the back stack.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
    }
}
