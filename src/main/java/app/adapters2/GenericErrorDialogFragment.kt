/*
 * Shows a non-cancelable error dialog built only from the argument bundle that newInstance writes:
 * title, optional reason, optional details and a button style string. onViewCreated hides empty
 * text views and calls one show helper chosen by the style. Each helper hides the buttons it does
 * not use and wires the visible ones to dismissWithResult, which reports the click through the
 * fragment result API.
 */
package app.adapters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.databinding.spendcap.ErrorDialogBinding
import presentation.DialogThemes
import presentation.R as CoreR
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible

open class GenericErrorDialogFragment : DialogFragment() {
    private var _binding: ErrorDialogBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: ErrorDialogBinding
        get() = _binding!!

    private fun showFilledButton(
        buttonTextId: Int,
    ) {
        binding.errorActionTextButton.setGone()
        binding.errorActionOutlinedButton.setGone()
        binding.errorActionFilledButton.run {
            setVisible()
            setText(buttonTextId)
            setOnClickListener { dismissWithResult(buttonTextId) }
        }
    }

    /**
     * Shows the filled button with the given text and the text button with the default secondary
     * text; each reports its own string id when clicked.
     */
    private fun showFilledAndTextButton(
        buttonFilledTextId: Int,
    ) {
        binding.errorActionOutlinedButton.setGone()

        binding.errorActionFilledButton.run {
            setVisible()
            setText(buttonFilledTextId)
            setOnClickListener { dismissWithResult(buttonFilledTextId) }
        }
        binding.errorActionTextButton.run {
            setVisible()
            setText(CoreR.string.default_secondary_button_text)
            setOnClickListener { dismissWithResult(CoreR.string.default_secondary_button_text) }
        }
    }

    /**
     * Same layout as the one-argument overload, but the text button's label and reported id come
     * from the caller.
     */
    private fun showFilledAndTextButton(
        firstButtonTextId: Int,
        secondButtonTextId: Int,
    ) {
        binding.errorActionOutlinedButton.setGone()
        binding.errorActionFilledButton.run {
            setVisible()
            setText(firstButtonTextId)
            setOnClickListener { dismissWithResult(firstButtonTextId) }
        }
        binding.errorActionTextButton.run {
            setVisible()
            setText(secondButtonTextId)
            setOnClickListener { dismissWithResult(secondButtonTextId) }
        }
    }

    private fun showOutlinedButton(
        buttonTextId: Int,
    ) {
        binding.errorActionFilledButton.setGone()
        binding.errorActionTextButton.setGone()

        binding.errorActionOutlinedButton.run {
            setVisible()
            setText(buttonTextId)
            setOnClickListener { dismissWithResult(buttonTextId) }
        }
    }

    private fun showTextButton(
        buttonTextId: Int,
    ) {
        binding.errorActionFilledButton.setGone()
        binding.errorActionOutlinedButton.setGone()

        binding.errorActionTextButton.run {
            setVisible()
            setText(buttonTextId)
            setOnClickListener { dismissWithResult(buttonTextId) }
        }
    }

    /**
     * The clicked button's text resource id doubles as its identifier in the result, so the host
     * compares it against the ids it passed in. A missing request key falls back to an empty key.
     */
    private fun dismissWithResult(
        buttonClicked: Int,
    ) {
        setFragmentResult(
            requireArguments().getString("KEY_REQUEST_KEY", ""),
            bundleOf("KEY_BUTTON_CLICKED_ID" to buttonClicked),
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, DialogThemes.errorDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With cancel disabled, back presses and outside taps do nothing, so a button click is the
        // only user path to closing the dialog.
        isCancelable = false
        _binding = ErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 88% of the screen width
        val attributes = dialog?.window?.attributes
        // For example, a 1080-pixel-wide screen gives int(950.4) = 950 pixels.
        attributes?.width = (resources.displayMetrics.widthPixels * 0.88).toInt()
        dialog?.window?.attributes = attributes
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val args = requireArguments()
        with(binding) {
            errorTitle.text = getString(args.getInt("KEY_TITLE_ID"))
            // -1 marks an absent reason; the text is cleared so the check below hides the view.
            val reasonId = args.getInt("KEY_REASON_ID", -1)
            if (reasonId != -1) {
                errorReason.setText(reasonId)
            } else {
                errorReason.text = null
            }
            errorReason.visibility = if (errorReason.text.isEmpty()) View.GONE else View.VISIBLE

            mismatchedData.text = args.getString("KEY_DETAILS")
            // Null details leave the text empty, so the view is hidden.
            mismatchedData.visibility = if (mismatchedData.text.isEmpty()) View.GONE else View.VISIBLE

            val buttonStyle = args.getString("KEY_BUTTON_STYLE")
            val buttonTextId = args.getInt("KEY_BUTTON_TEXT_ID")
            // Falls back to the default secondary text when the key is absent, which happens
            // whenever newInstance kept its -2 default.
            val buttonTextId2 = args.getInt("KEY_BUTTON_2_TEXT_ID", CoreR.string.default_secondary_button_text)

            // Any other style string, or none, matches no branch, so no button gets text or a
            // click listener here.
            when (buttonStyle) {
                "EXTRA_TWO_BUTTON_STYLE_FILLED" -> showFilledAndTextButton(buttonTextId)
                "EXTRA_BUTTON_STYLE_OUTLINE" -> showOutlinedButton(buttonTextId)
                "EXTRA_TWO_BUTTON_STYLE" -> showFilledAndTextButton(buttonTextId, buttonTextId2)
                "EXTRA_BUTTON_STYLE_CONTAINED" -> showFilledButton(buttonTextId)
                "EXTRA_BUTTON_STYLE_TEXT" -> showTextButton(buttonTextId)
            }
        }
    }

    companion object ErrorDialogCompanion {
        val tag: String = GenericErrorDialogFragment::class.java.name

        fun newInstance(
            requestKey: String,
            titleId: Int,
            reasonId: Int,
            details: String?,
            buttonTextId: Int,
            buttonStyle: String,
            // -2 means no second button text is stored
            button2TextId: Int = -2,
        ): GenericErrorDialogFragment =
            GenericErrorDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("KEY_REQUEST_KEY", requestKey)
                        putInt("KEY_TITLE_ID", titleId)
                        putInt("KEY_REASON_ID", reasonId)
                        putString("KEY_DETAILS", details)
                        putInt("KEY_BUTTON_TEXT_ID", buttonTextId)
                        putString("KEY_BUTTON_STYLE", buttonStyle)
                        // Skipping the put for -2 lets onViewCreated apply its own fallback
                        // instead of reading -2 as a resource id.
                        if (button2TextId != -2) putInt("KEY_BUTTON_2_TEXT_ID", button2TextId)
                    }
            }
    }
}
