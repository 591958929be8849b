/*
 * Base of the result screens. Each subclass names its title and may change or drop its second
 * button. This class builds a Compose view that reads the shared view model's state and loading
 * flag and lays them out with FPScreen. Close calls onPrimaryClicked and the second button calls
 * onTryAgainClicked. The view model then decides from its current state whether to fetch the
 * status again or start a new payment, and the activity acts on the resulting event.
 */
package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import app.model.PaymentStatus
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel
import uk.co.alviro.feature_faster_payments.result.FasterPaymentResultViewModel.ViewState

/**
 * Base of the screens FasterPaymentResultActivity shows for a payment's status. The view model is
 * activity-scoped, so the buttons reach the same instance as the activity.
 */
abstract class FPResultFragment : BaseViewModelFragment() {

    protected val viewModel by activityViewModels<FasterPaymentResultViewModel> { viewModelFactory }

    protected abstract val titleRes: Int

    /**
     * Null hides the second button.
     */
    protected open val secondaryRes: Int? = FasterPaymentStrings.tryAgain

    @Composable
    protected open fun Details(payment: PaymentStatus?) {
        // Without a payment, as in the technical issue state, nothing is shown under the title.
        if (payment != null) {
            Text(text = payment.amount.formatCurrency(), style = MaterialTheme.typography.h5)
            Text(text = stringResource(FasterPaymentStrings.referenceLabel) + ": " + payment.paymentReference)
            Text(text = stringResource(FasterPaymentStrings.dateLabel) + ": " + payment.paymentDate)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than when the
            // view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // Null until the view model posts its first state; loading starts as false, so
                    // the buttons show at first.
                    val state by viewModel.viewStateLiveData.observeAsState()
                    val loading by viewModel.loadingLiveData.observeAsState(false)
                    // Only Success, Pending and Failure carry a payment; TechnicalIssue and the
                    // initial null give null.
                    val payment = when (val current = state) {
                        is ViewState.Success -> current.payment
                        is ViewState.Pending -> current.payment
                        is ViewState.Failure -> current.payment
                        else -> null
                    }
                    // While loading is true, FPScreen shows a progress indicator in place of both
                    // buttons, so neither can be pressed during a fetch.
                    FPScreen(
                        title = stringResource(titleRes),
                        primaryText = stringResource(FasterPaymentStrings.close),
                        onPrimary = viewModel::onPrimaryClicked,
                        secondaryText = secondaryRes?.let { stringResource(it) },
                        onSecondary = viewModel::onTryAgainClicked,
                        loading = loading
                    ) {
                        // Subclasses that override Details decide what a null or present payment
                        // shows.
                        Details(payment)
                    }
                }
            }
        }
}
