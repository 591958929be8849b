/*
 * Formats and submits a card number typed by hand for card activation, and shows the result that
 * comes back from the shared activation view model. A text watcher groups the digits into
 * four-digit blocks joined by dashes and keeps the cursor beside the digit the user was editing.
 * It shares local state with a key listener that records whether the last key was delete.
 * Submitting checks the formatted length, sends only the digits, and locks the field with a
 * loading animation until an observer in initViews unlocks it.
 */
package uk.co.alviro.creditcard.ui.card_activation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.newday.pulse.R
import app.databinding.FragmentCardActivationEntryBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.core.utils.hideKeyboard
import uk.co.alviro.creditcard.ui.card_activation.CardActivationViewModel

class CardActivationEntryCardManuallyFragment : BaseViewModelFragment() {

    private var _binding: FragmentCardActivationEntryBinding? = null
    private lateinit var viewModel: CardActivationViewModel

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCardActivationEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackStackListener() {
        // Returning false after submitting lets the default handling of the Done or Enter action
        // still run.
        binding.edCardActivationEnterCardNumber.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER)
                submitCardNumber()
            false
        }

        // Shared between the watcher callbacks and the key listener: the text before the edit, the
        // digit count after the edited range, and 1 while the user is deleting.
        var last = ""
        var charactersAfterChange: Int = 0
        var del_flag:  Int = 0


        binding.edCardActivationEnterCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Once deletion has shrunk the text to four characters or fewer, delete mode is
                // cleared so later edits use normal cursor mapping.
                last = binding.edCardActivationEnterCardNumber.text.toString()
                if(del_flag == 1) {
                    if (binding.edCardActivationEnterCardNumber.text.toString().length <= 4 ) { del_flag = 0  }
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.edCardActivationEnterCardNumber.setOnKeyListener({ _: View?, keyCode: Int, event: KeyEvent? ->
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        del_flag = 1
                    }

                    // Key codes 7 to 16 are the digit keys 0 to 9, so typing a digit leaves delete
                    // mode.
                    if (keyCode in 7..16) {
                        del_flag = 0
                    }
                    false
                })

                if(s!==null) {
                    // Takes the old text after the replaced range. For example, with last
                    // "1234-56", start 2 and before 0, this is "34-56", which gives 4 digits.
                    val afterChange: String = last.substring(start+before, last.length)
                    charactersAfterChange = countDigits(afterChange)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The listener is detached while the formatted text is written back, so setText
                // does not re-enter this callback.
                binding.edCardActivationEnterCardNumber.removeTextChangedListener(this)
                val input = s.toString()
                val digits = input.replace("\\D".toRegex(), "")

                val modifedStart = binding.edCardActivationEnterCardNumber.selectionStart

                // While deleting, a cursor at 5, 10 or 15 sits just after a dash, so it is moved
                // back by one.
                val selectionStart = if (del_flag == 1 && digits.length >= 4  && (modifedStart ==5 || modifedStart==10 || modifedStart==15)) modifedStart.minus(1) else modifedStart
                // Group the digits in blocks of four separated by dashes
                val updatedText = digits.replace("(\\d{4})(?=\\d)".toRegex(), "$1-")

                var selectionPosition: Int = selectionStart

                if(del_flag == 0) {
                    // When typing, the cursor is placed so that the same number of digits follows
                    // it as before the edit.
                    selectionPosition  = mapCursorPosition(charactersAfterChange, updatedText)
                }

                binding.edCardActivationEnterCardNumber.setText(updatedText)
                binding.edCardActivationEnterCardNumber.setSelection(selectionPosition)
                binding.edCardActivationEnterCardNumberLayout.error = ""
                binding.edCardActivationEnterCardNumber.addTextChangedListener(this)
            }
        })
    }



    override fun initViews() {

        this.activity?.let {
            // Scoped to the activity, so this fragment shares the view model with the activity's
            // other users.
            this.viewModel = ViewModelProvider(it).get(CardActivationViewModel::class.java)
        }

        val isCardErrorDoesNotMatchFlipSideLivedata = viewModel.activationLoading
        isCardErrorDoesNotMatchFlipSideLivedata.observe(viewLifecycleOwner, Observer {
            // A true value shows the error message, re-enables the field and stops the animation
            // started by submitCardNumber.
            if (it) {
                binding.edCardActivationEnterCardNumberLayout.error = getString(R.string.card_activation_error_message)
                binding.edCardActivationEnterCardNumber.isEnabled = true
                binding.animLoadingCardActivation.cancelAnimation()
                binding.animLoadingCardActivation.visibility = View.GONE
            }
        })

        val flipResponseLiveData = viewModel.step
        flipResponseLiveData.observe(this, Observer {
            when (it) {
                // Step 5 clears the error, hides the keyboard and undoes the loading state.
                5 -> {

                    binding.edCardActivationEnterCardNumberLayout.error = ""
                    binding.edCardActivationEnterCardNumber.hideKeyboard()
                    binding.edCardActivationEnterCardNumber.isEnabled = true
                    binding.animLoadingCardActivation.visibility = View.GONE
                    binding.animLoadingCardActivation.cancelAnimation()
                }
            }
        })
    }
    /**
     * Walks the text from its end and stops counting characters once the needed number of digits
     * has passed. With "1234-5678" and 2, it walks over "8" and "7", so index is 2 and the result
     * is 9 − 2 = 7, the spot just before "78".
     */
    private fun mapCursorPosition(digitsAfterCursor: Int, text: String): Int {
        var foundDigits = 0
        var index = 0

        text.trim().reversed().forEach { i ->
            if (foundDigits == digitsAfterCursor) {
                return@forEach
            }
            if (i.isDigit() || i.equals("-")) {
                foundDigits++
            }
            index++
        }

        return text.length - index
    }

    private fun countDigits(text: String): Int {
        var digits = 0

        text.forEach {
            if (it.isDigit() || it.equals("-"))
                digits++

        }
        return digits
    }

    private fun submitCardNumber() {
        val claimCardText = binding.edCardActivationEnterCardNumber.text.toString()

        when {
            // Nineteen characters is 16 digits plus the three dashes that afterTextChanged
            // inserts.
            claimCardText.isNullOrEmpty() || claimCardText.length < 19 ->
                binding.edCardActivationEnterCardNumberLayout.error =
                    getString(R.string.card_activation_error_message)
            else -> {
                // The digits are handed to the view model before activateCard is called. The field
                // stays disabled until one of the observers in initViews re-enables it.
                viewModel.submitManualCard(claimCardText.replace("-", ""))
                binding.edCardActivationEnterCardNumber.hideKeyboard()
                binding.edCardActivationEnterCardNumber.isEnabled = false
                binding.animLoadingCardActivation.visibility = View.VISIBLE
                binding.animLoadingCardActivation.playAnimation()
                viewModel.activateCard()
            }
        }
    }
}
