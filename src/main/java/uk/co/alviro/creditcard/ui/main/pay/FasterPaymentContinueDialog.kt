/*
 * Shows a frameless dialog with rounded corners and a continue button. Tapping the button passes
 * the dialog's own arguments to the faster payment continue destination through the injected
 * navigator, then dismisses the dialog. The binding exists only from onCreateView to
 * onDestroyView, so getBinding must only be called between those two.
 */
package uk.co.alviro.creditcard.ui.main.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.newday.pulse.R
import app.config.CombinedFeatureFlags
import app.databinding.PayOnlineInfoBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseHiltDialogFragment
import uk.co.alviro.creditcard.navigation.AppNavigator

class FasterPaymentContinueDialog : BaseHiltDialogFragment() {

    private var binding: PayOnlineInfoBinding? = null

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var tracker: CombinedFeatureFlags

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FasterPaymentsDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe calls skip both window steps when alertDialog is null. The rounded drawable
        // gives the frameless style its rounded corners.
        alertDialog?.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        alertDialog?.setCanceledOnTouchOutside(true)
        // The layout is inflated without a parent because the fragment attaches the returned root
        // view itself.
        binding = PayOnlineInfoBinding.inflate(LayoutInflater.from(context), null, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the destroyed view tree is not kept. Any later
        // getBinding call throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().payDialogContinueButton.setOnClickListener { onContinueClicked(it) }
    }


    private fun onContinueClicked(view: View) {
        navigateToContinue()
    }

    /**
     * The extras are the Bundle that newInstance stored, or null if it was given none. The
     * activity and context are fetched before dismiss runs, while the fragment is still attached.
     */
    private fun navigateToContinue() {
        val activity = requireActivity()
        val context = requireContext()
        navigator.navigateTo(
            context,
            destination = AppNavigator.Destination.FASTER_PAYMENT_CONTINUE,
            extras = arguments,
            callingActivity = activity,
            fragmentManager = parentFragmentManager
        )
        dismiss()
    }

    /**
     * This throws NullPointerException when called outside the view's lifetime.
     */
    private fun getBinding() = binding!!

    companion object {

        /**
         * When args is null, arguments stay unset, so navigateToContinue later passes null extras.
         */
        fun newInstance(args: Bundle?): FasterPaymentContinueDialog {
            return FasterPaymentContinueDialog().apply {
                if (args != null) {
                    this.arguments = args
                }
            }
        }
    }
}
