/*
 * Shows the technical-issue screen after a failed payment: the primary button opens online payment
 * and closes the hosting activity, and the secondary button retries through the payment view
 * model.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel

class FPTechIssuePaymentFragment : FPTechIssueBaseFragment() {

    /**
     * Shared with the hosting activity, so the retry reaches the instance the activity and its
     * other fragments use.
     */
    private val viewModel by activityViewModels<FasterPaymentViewModel> { viewModelFactory }

    private fun handlePayOnlineClick(view: View) {
        navigator.deeplink(requireContext(), remoteConfig.buildUrl("make_a_payment"))
        logger.onPageStarted("payment failed, go to pay online webView")
        logPbcEvent()
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    private fun handleTryAgainClick(view: View) {
        logger.onPageStarted("payment failed, try again")
        logTryAgainEvent()
        refreshActivity()
        viewModel.retryPayment()
    }

    override fun getPrimaryClickListener(): View.OnClickListener {
        return View.OnClickListener { handlePayOnlineClick(it) }
    }

    override fun getSecondaryClickListener(): View.OnClickListener {
        return View.OnClickListener { handleTryAgainClick(it) }
    }
}
