/*
 * Shows a full-screen dialog with no title bar, holding a title and an explanation whose opening
 * paragraph is bolded. Both strings come from the arguments Bundle that newInstance fills. The
 * view binding exists only between onCreateView and onDestroyView, so getBinding works only in
 * that span.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import app.databinding.ExplanationBinding

class ExplanationDialog : DialogFragment() {

    private var binding: ExplanationBinding? = null

    /**
     * Bolds the explanation up to and including the first newline of its first blank line.
     */
    private fun buildExplanation(explanationWithoutBolding: String): SpannedString {
        // With no blank line, indexOf returns -1 and the range 0..-1 is empty, so nothing is
        // bolded and all the text is plain. For example, "Fees\n\nBody" gives index 4, so "Fees\n"
        // is bold and "\nBody" is plain.
        val indexOfParagraph = explanationWithoutBolding.indexOf("\n\n")
        val boldSectionTitle = explanationWithoutBolding.substring(0..indexOfParagraph)
        val remainingSection = explanationWithoutBolding
            .substring((indexOfParagraph + 1) until explanationWithoutBolding.length)
        return buildSpannedString {
            bold { append(boldSectionTitle) }
            append(remainingSection)
        }
    }

    /**
     * Called from onCreateView before the view is returned, because window features must be
     * requested before the dialog's content is set.
     */
    private fun configureWindow() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun getBinding(): ExplanationBinding {
        return this.binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureWindow()
        binding = ExplanationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Clears the binding so the fragment does not keep the destroyed view while the fragment
        // itself stays alive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            close.setOnClickListener { dismiss() }
            sheetTitle.text = requireArguments().getString("KEY_TITLE")
            // requireArguments throws unless arguments were set, as newInstance does; a missing
            // explanation fails at the !!.
            explanationText.text = buildExplanation(requireArguments().getString("KEY_EXPLANATION")!!)
        }
    }

    companion object {
        private val TAG = ExplanationDialog::class.java.name

        fun getTag(): String = TAG

        fun newInstance(title: String, explanation: String) = ExplanationDialog().apply {
            arguments = Bundle().apply {
                putString("KEY_TITLE", title)
                putString("KEY_EXPLANATION", explanation)
            }
        }
    }
}
