/*
 * Shows a dialog with no title that the user cannot cancel, asking them to turn on alerts, and
 * reports the choice back through the parent FragmentManager's fragment-result API. newInstance
 * stores the caller's request key in the arguments. onViewCreated reads that key and wires the two
 * buttons. Each button posts RESULT_OK or RESULT_CANCELED under "EXTRA_ACTIVITY_RESULT" to the key
 * and then dismisses. The binding exists only between onCreateView and onDestroyView.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.newday.pulse.R
import app.databinding.EnableAlertsDialogBinding
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed

class SpendCapAlertsDialogFragment : DialogFragment() {
    companion object {
        val tag: String = SpendCapAlertsDialogFragment::class.java.name

        fun newInstance(requestKey: String) =
            SpendCapAlertsDialogFragment().apply {
                // The key is kept in the arguments, so it survives the system recreating the
                // fragment.
                arguments = Bundle().apply { putString("KEY_REQUEST_KEY", requestKey) }
            }
    }

    private var _binding: EnableAlertsDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog, so the user can leave it only
        // through a button, and each button posts a result first.
        isCancelable = false

        _binding = EnableAlertsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val requestKey = requireArguments().getString("KEY_REQUEST_KEY").orEmpty()
        with(binding) {
            turnOnAlertsButton.setOnClickListener { confirmAndDismiss(requestKey) }
            closeButton.setOnClickListener { cancelAndDismiss(requestKey) }
            title.requestAccessibilityFocusDelayed()
        }
    }

    private fun confirmAndDismiss(requestKey: String) {
        // The result goes to the parent manager, so the listener must be registered there under
        // the same request key to receive it.
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf("EXTRA_ACTIVITY_RESULT" to RESULT_OK)
        )
        dismiss()
    }

    private fun cancelAndDismiss(requestKey: String) {
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf("EXTRA_ACTIVITY_RESULT" to RESULT_CANCELED)
        )
        dismiss()
    }
}
