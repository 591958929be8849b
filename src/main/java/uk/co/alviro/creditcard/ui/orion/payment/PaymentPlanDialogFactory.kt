/*
 * Builds the two-button bottom sheet that offers payment plan setup for a target fragment. It
 * passes a type string, a request key string, a null argument, and title, message and button
 * string resources to CtaBottomSheetDialogFragment.newInstance.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import androidx.fragment.app.Fragment
import com.newday.pulse.R
import uk.co.alviro.creditcard.base.CtaBottomSheetDialogFragment

class PaymentPlanDialogFactory {
    fun createPaymentPlanSetupDialog(targetFragment: Fragment): CtaBottomSheetDialogFragment {
        // The arguments are positional, so they must keep newInstance's parameter order.
        return CtaBottomSheetDialogFragment.newInstance(
            targetFragment,
            "EXTRA_TYPE_TWO_BUTTON",
            "STRUGGLING_TO_PAY_REQUEST_KEY",
            null,
            R.string.payment_payment_plan_setup_title,
            R.string.payment_payment_plan_setup_message,
            R.string.payment_button_payment_plan_setup
        )
    }
}
