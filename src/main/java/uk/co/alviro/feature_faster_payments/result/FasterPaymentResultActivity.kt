/*
 * Result side of pay by bank. On first creation it asks the view model for the payment status,
 * then swaps in the fragment matching each view state and acts on navigation events. The fragments
 * read the payment and the loading flag from this same view model, so the activity only chooses
 * which screen class is shown.
 */
package uk.co.alviro.feature_faster_payments.result

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import config.RemoteConfig
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.feature_faster_payments.FasterPaymentActivity
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentFailureFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentPendingFragment
import uk.co.alviro.feature_faster_payments.fragments.FPPaymentSuccessFragment
import uk.co.alviro.feature_faster_payments.fragments.FPTechIssueResultFragment
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel.NavigationEvent
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel.ViewState

/**
 * Opened by the deep link the bank returns to after a pay-by-bank payment: fetches the payment's
 * status and shows the matching result screen.
 */
class FasterPaymentResultActivity : BaseViewModelActivity() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val viewModel: FasterPaymentResultViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The when covers every subclass of the sealed ViewState: the three payment states are
        // matched by type and TechnicalIssue, an object, by equality.
        viewModel.viewStateLiveData.observe(this) { state ->
            val fragment: Fragment = when (state) {
                is ViewState.Success -> FPPaymentSuccessFragment()
                is ViewState.Pending -> FPPaymentPendingFragment()
                is ViewState.Failure -> FPPaymentFailureFragment()
                ViewState.TechnicalIssue -> FPTechIssueResultFragment()
            }
            // The same screen is kept when the state repeats (e.g. still pending after a retry).
            val current = supportFragmentManager.findFragmentById(android.R.id.content)
            // Comparing classes rather than instances also stops a state that is delivered again
            // after rotation from replacing the fragment the system restored. The kept screen
            // still shows new data because it reads the view model's LiveData.
            if (current?.javaClass != fragment.javaClass) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit()
            }
        }
        viewModel.navigationLiveData.observe(this) { event ->
            when (event) {
                NavigationEvent.Close -> finish()
                // FasterPaymentActivity is started before this activity finishes, so the new flow
                // replaces the result screen instead of sitting above it.
                NavigationEvent.NewPayment -> {
                    startActivity(Intent(this, FasterPaymentActivity::class.java))
                    finish()
                }
            }
        }

        // After recreation the retained view model delivers its last state again instead of
        // fetching anew.
        if (savedInstanceState == null) {
            viewModel.checkPaymentStatus()
        }
    }
}
