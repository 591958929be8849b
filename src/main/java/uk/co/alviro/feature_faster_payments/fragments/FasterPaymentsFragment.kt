package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.feature_faster_payments.FasterPaymentViewModel

/**
 * Base of the pay-by-bank steps shown by FasterPaymentActivity. The view model is activity-scoped,
 * so every step reads and writes the same amounts and payment state.
 */
abstract class FasterPaymentsFragment : BaseViewModelFragment() {

    protected val viewModel by activityViewModels<FasterPaymentViewModel> { viewModelFactory }

    @Composable
    protected abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    this@FasterPaymentsFragment.Content()
                }
            }
        }
}
