/*
 * Runs the fixed plus step of the direct debit flow, where the user enters an amount in a text
 * field. The field's filter, editor action and a TextWatcher all reformat or check the input
 * through DirectDebitViewModel. The TextWatcher also clears invalid text, keeps the cursor where
 * the user was typing and tints the field when the amount starts with 0 or a dot. The next button
 * is enabled only when the checkbox is ticked and the watcher accepts the amount. Pressing next
 * passes the formatted text to the view model and sends message code 5, and cancel sends code 14.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackEvent
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentDdFixedPlusBinding
import app.input.DecimalDigitsInputFilter
import java.math.BigDecimal
import java.util.regex.Pattern
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.Colors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DdFixedPlusFragment : BaseViewModelFragment() {

    /**
     * Set in initViews from the activity's provider, so every amount check in this class needs
     * initViews to have run first.
     */
    private lateinit var viewModel: DirectDebitViewModel
    private var _binding: FragmentDdFixedPlusBinding? = null

    /**
     * Helper method to return data binding as correct type
     */
    private val binding: FragmentDdFixedPlusBinding
        get() = _binding!!

    /**
     * Called to format the other amount input
     */
    private fun formatAmount(amount: String?) {
        if (!amount.isNullOrBlank()) {
            // The pattern accepts only digits, a dot and exactly two decimals. "12.50" and ".50"
            // are left unchanged, while "12" or "12.5" is parsed and replaced with the view
            // model's formatting. That setText call also fires the amount TextWatcher.
            if (!Pattern.matches("([0-9]*)\\.([0-9]{2})", amount)) {
                val bigAmount = BigDecimal(amount)
                binding.etOtherAmount.setText(viewModel.formatAmount(bigAmount))
            }
        }
    }

    private fun resolveColor(context: Context, color: Int) = ContextCompat.getColor(context, color)

    private fun resolveColorStateList(context: Context, color: Int) = ContextCompat.getColorStateList(context, color)

    /**
     * Counts characters of the trimmed string up to and including the countRight-th digit from the
     * end, then returns the length minus that count. For example, "12.34" with 2 gives 5 - 2 =
     * 3. A countRight of 0 returns the full length, which puts the cursor at the end.
     */
    private fun findCursorPosition(countRight: Int, numberString: String): Int {
        var remainingDigits = countRight
        var count = 0
        numberString.trim().reversed().forEach {
            if (remainingDigits == 0) {
                return@forEach
            }
            if (it.isDigit()) {
                remainingDigits--
            }
            count++
        }
        return numberString.length - count
    }

    private fun countDigits(string: String): Int {
        // Counts only digit characters, so dots and spaces are ignored. For "1,2.3" it returns 3.
        return string.toCharArray().filter { it.isDigit() }.count()
    }

    private fun isAmountInRange(amount: String): Boolean =
        viewModel.isValidAmount(amount) && amount.toDoubleOrNull()?.let { it in 1.0..999999.99 } == true

    /**
     * Enables/disables the next button
     */
    private fun setNextButtonEnabled(isEnabled: Boolean, nextButton: ButtonPrimary) {
        // Only isEnabled is changed here; the look of the disabled button is left to
        // ButtonPrimary.
        nextButton.isEnabled = isEnabled
    }

    /**
     * Applies string formatting to the help text
     */
    private fun setHelpText() {
        binding.txtHelp.text = getString(
            DirectDebitStrings.fixedPlusHelp,
            getString(DirectDebitStrings.fixedPlusHelpDetail)
        )
    }
    private fun onCancelClicked(view: View) {
        viewModel.setMessageCode(14)
    }

    private fun onNextClicked(binding: FragmentDdFixedPlusBinding, view: View) {
        // Resend the other amount to the view model
        if (binding.etOtherAmount.text.isNullOrBlank()) {
            // An empty amount moves focus to the field, and no analytics event or message code is
            // sent.
            binding.etOtherAmount.requestFocus()
        } else {
            analytics.trackEvent("DDFixedPlus", "Continue")
            // Formatting first means the view model receives the reformatted text rather than the
            // raw input.
            formatAmount(binding.etOtherAmount.text.toString())
            viewModel.setOtherAmount(binding.etOtherAmount.text.toString())
            viewModel.setMessageCode(5)
        }
    }

    private fun onCheckboxChanged(binding: FragmentDdFixedPlusBinding, v: View) {
        // Reformat the other amount and update the next button
        if (!binding.etOtherAmount.text.isNullOrBlank()) {
            formatAmount(binding.etOtherAmount.text.toString())
            setNextButtonEnabled(
                binding.checkboxLayout.checkbox.isChecked && isAmountInRange(binding.etOtherAmount.text.toString()),
                binding.btnNextDD
            )
        }
    }

    private fun onEditorAction(
        binding: FragmentDdFixedPlusBinding,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!binding.etOtherAmount.text.isNullOrBlank()) {
                formatAmount(binding.etOtherAmount.text.toString())
            }
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling for
        // done still runs.
        return false
    }

    override fun popChildBackStack(): Boolean {
        analytics.trackEvent("DDFixedPlus", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDdFixedPlusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Only the checkbox is considered here, so a ticked box enables next even before the
        // amount has been checked again.
        setNextButtonEnabled(binding.checkboxLayout.checkbox.isChecked, binding.btnNextDD)
        super.onResume()
    }

    override fun setupBackStackListener() {
        // Apply the string formatting to the help text
        setHelpText()

        // Captured by every listener below, so they all use the binding of the current view.
        val fixedPlusBinding = binding

        with(fixedPlusBinding) {
            btnCancel.setOnClickListener {
                onCancelClicked(it)
            }
            btnNextDD.setOnClickListener {
                onNextClicked(fixedPlusBinding, it)
            }

            checkboxLayout.checkbox.setOnClickListener {
                onCheckboxChanged(fixedPlusBinding, it)
            }

            // Enable the next button according to the checkbox
            setNextButtonEnabled(checkboxLayout.checkbox.isChecked, btnNextDD)

            // Set input filter to stop wrong input
            etOtherAmount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(100, 2))

            // Handle done on the keyboard
            etOtherAmount.setOnEditorActionListener { v, actionId, event -> onEditorAction(fixedPlusBinding, v, actionId, event) }

            // Validate the other amount when it is changed
            var previousText = ""
            // Digit count to the right of the last edit in the previous text, written by
            // onTextChanged and read by afterTextChanged to place the cursor.
            var numbersToRight = 0
            // Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each
            // edit, which is why the previous text and the dot index are captured first.
            etOtherAmount.addTextChangedListener(object : TextWatcher {
                // Dot position before the edit, or -1 when there was no dot. It is compared with
                // the new dot position to tell whether the dot moved.
                private var lastIndexOfDot: Int? = 0

                override fun afterTextChanged(s: Editable?) {
                    s?.let {

                        // Removed while this method edits the text itself, so its own setText
                        // calls do not re-enter it. It is added back at the end of every non-null
                        // pass.
                        etOtherAmount.removeTextChangedListener(this)

                        val isInvalidAmount = it.isEmpty() || !viewModel.isValidAmount(it.toString())

                        if (isInvalidAmount) {
                            // Invalid input is wiped and next is disabled. Clearing fires no
                            // callback here because the watcher is detached.
                            etOtherAmount.setText("")
                            setNextButtonEnabled(false, btnNextDD)
                        } else if (1.0 <= s.toString().toDouble() && s.toString().toDouble() <= 999999.99) {
                            setNextButtonEnabled(fixedPlusBinding.checkboxLayout.checkbox.isChecked, btnNextDD)
                            // Resetting the text moves the cursor, so the position is rebuilt from
                            // numbersToRight. For example, typing 5 after the 1 of "12.34" leaves
                            // 3 digits to the right, and findCursorPosition(3, "152.34") gives 2,
                            // just after the 5.
                            etOtherAmount.setText(it.toString())
                            val newCursorPosition = findCursorPosition(numbersToRight, it.toString())
                            etOtherAmount.setSelection(newCursorPosition)
                            val indexOfDot = it.indexOf('.')
                            val cursorPosition = findCursorPosition(numbersToRight, it.toString())

                            // Applies only when the cursor sits right after a dot at index 1 or
                            // later and text follows the dot.
                            if (1 <= indexOfDot && indexOfDot < cursorPosition && cursorPosition - indexOfDot == 1 && it.length - indexOfDot > 1) {
                                if (lastIndexOfDot == null || lastIndexOfDot!! != indexOfDot) {
                                    // The dot has just appeared or moved, so the cursor steps back
                                    // before it. Typing a dot into "1234" to make "12.34" gives
                                    // cursor 3 and dot 2, so the selection becomes 2.
                                    binding.etOtherAmount.setSelection(cursorPosition - 1)
                                } else {
                                    // The dot stayed put. Deleting the 3 from "12.34" to make
                                    // "12.4" gives cursor 3 with the dot still at 2, so the cursor
                                    // stays after the dot.
                                    etOtherAmount.setSelection(cursorPosition)
                                }
                            } else {
                                etOtherAmount.setSelection(cursorPosition)
                            }
                        } else {
                            // A valid amount outside the range keeps its text but disables next.
                            setNextButtonEnabled(false, btnNextDD)
                        }

                        etOtherAmount.addTextChangedListener(this)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Stores the text and dot position from before the edit for the other two
                    // callbacks.
                    previousText = s.toString()
                    lastIndexOfDot = s!!.indexOf('.')
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isNotEmpty()) {
                            // Counts the digits after the replaced range of the old text, which is
                            // start + before onward. For example, deleting the 3 of "12.34" (start
                            // 3, before 1) counts "4", giving 1.
                            numbersToRight =
                                countDigits(previousText.substring(start + before, previousText.length))

                            // Switch between two different border colours depending on whether the amount
                            // starts with a 0 or a dot
                            val doubleZeroString = "0"
                            val dotString = "."

                            // compareTo returning 0 means equal, so this branch covers a first
                            // character that is neither "0" nor ".". Those amounts get the active
                            // tint and the warning is hidden, and the other two cases show the
                            // warning tint. Nothing changes when the text becomes empty.
                            if (s[0].toString().compareTo(doubleZeroString) != 0 && s[0].toString().compareTo(dotString) != 0) {
                                val underTextTeaserViewGui = fixedPlusBinding.txtAmountCaption
                                val customBackgroundTintActiveColor = resolveColor(
                                    requireContext(), Colors.activeTint
                                )
                                underTextTeaserViewGui.setTextColor(customBackgroundTintActiveColor)
                                fixedPlusBinding.etOtherAmount.backgroundTintList = resolveColorStateList(
                                    requireContext(), Colors.activeTint
                                )
                                fixedPlusBinding.amountWarning.visibility = View.GONE
                            } else {
                                fixedPlusBinding.amountWarning.visibility = View.VISIBLE
                                fixedPlusBinding.etOtherAmount.backgroundTintList = resolveColorStateList(
                                    requireContext(), Colors.warningTint
                                )
                                val underTextTeaserViewGui = fixedPlusBinding.txtAmountCaption
                                underTextTeaserViewGui.setTextColor(
                                    resolveColor(requireContext(), Colors.warningTint)
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun initViews() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java)
        }
    }
}
