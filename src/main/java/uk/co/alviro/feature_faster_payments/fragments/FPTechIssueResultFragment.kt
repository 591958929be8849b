/*
 * Shows the technical-issue screen at the payment result step, logging the matching analytics
 * event for each button before passing the click to the activity-scoped result view model.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel

class FPTechIssueResultFragment : FPTechIssueBaseFragment() {

    private val viewModel by activityViewModels<FasterPaymentResultViewModel> { viewModelFactory }

    private fun handleDoneClick(view: View) {
        // Records the same PBC event as the payment screen's pay-online button.
        logPbcEvent()
        viewModel.onPrimaryClicked()
    }

    private fun handleTryAgainClick(view: View) {
        logTryAgainEvent()
        viewModel.onTryAgainClicked()
    }

    override fun getPrimaryClickListener(): View.OnClickListener {
        return View.OnClickListener { handleDoneClick(it) }
    }

    override fun getSecondaryClickListener(): View.OnClickListener {
        return View.OnClickListener { handleTryAgainClick(it) }
    }
}
