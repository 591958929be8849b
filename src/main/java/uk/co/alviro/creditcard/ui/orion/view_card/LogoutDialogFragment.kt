/*
 * A dialog that cannot be cancelled and asks the user to confirm logging out. The caller creates
 * it with newInstance and listens for a fragment result under the same request key. Confirming
 * posts a bundle holding the logout button's id and dismisses the dialog; closing just dismisses
 * it without a result. getClickedButtonId reads the id back from that bundle.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.databinding.LogoutDialogBinding
import com.newday.pulse.R

internal class LogoutDialogFragment : DialogFragment() {

    private var binding: LogoutDialogBinding? = null

    /**
     * This throws outside the window from onCreateView to onDestroyView, when binding is null.
     */
    private val self: LogoutDialogBinding get() = binding!!

    private fun onConfirmClick(view: View) {
        val result = bundleOf(KEY_BUTTON_CLICKED_ID to self.logoutButton.id)
        // The result key comes from the arguments set by newInstance, and requireArguments throws
        // if the fragment was created without any.
        setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY) ?: "", result)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches don't dismiss the dialog, so it only closes through the
        // two buttons.
        isCancelable = false

        binding = LogoutDialogBinding.inflate(inflater, container, false)
        return self.root
    }

    override fun onDestroyView() {
        // The binding is dropped before super so the fragment keeps no reference to destroyed
        // views.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        self.logoutButton.setOnClickListener { onConfirmClick(it) }
        self.closeButton.setOnClickListener { onCancelClick(it) }
    }

    companion object {

        private const val KEY_BUTTON_CLICKED_ID = "KEY_BUTTON_CLICKED_ID"

        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        val logTag: String = LogoutDialogFragment::class.java.name

        fun newInstance(requestKey: String) = LogoutDialogFragment().apply {
            arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
        }

        /**
         * This returns -1 when the bundle holds no clicked id, such as a bundle not produced by
         * onConfirmClick.
         */
        fun getClickedButtonId(data: Bundle): Int = data.getInt(KEY_BUTTON_CLICKED_ID, -1)
    }
}
