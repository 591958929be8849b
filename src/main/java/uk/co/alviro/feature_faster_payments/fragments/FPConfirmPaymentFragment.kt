package uk.co.alviro.feature_faster_payments.fragments

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.feature_faster_payments.FasterPaymentStrings

/**
 * Shows the chosen amount; confirm creates the payment, and the activity then continues at the
 * bank. If faster payments have been switched off meanwhile, the technical issue screen shows.
 */
class FPConfirmPaymentFragment : FasterPaymentsFragment() {

    @Inject
    lateinit var userPermissions: UserPermissions

    private fun onConfirm() {
        if (userPermissions.isFasterPaymentsEnabled()) {
            viewModel.createPayment()
        } else {
            viewModel.showTechnicalIssue()
        }
    }

    @Composable
    override fun Content() {
        val loading by viewModel.loadingLiveData.observeAsState(false)
        FPScreen(
            title = stringResource(FasterPaymentStrings.confirmPaymentTitle),
            primaryText = stringResource(FasterPaymentStrings.confirmButton),
            onPrimary = ::onConfirm,
            loading = loading
        ) {
            Text(text = stringResource(FasterPaymentStrings.amountHeading))
            Text(text = viewModel.payAmount.formatCurrency(), style = MaterialTheme.typography.h5)
        }
    }
}
