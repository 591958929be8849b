/*
 * Screen where the user enters a direct debit sort code and account number, backed by an
 * activity-scoped DirectDebitViewModel so the values it reads and writes live beyond this
 * fragment. The sort code field reformats itself on every edit into the eight-character "12-34-56"
 * shape, while keeping the cursor at the same distance from the end of the text. Both input
 * watchers and the Next click share one check: both fields must be exactly eight characters long.
 * On a valid Next press the values go to the view model, which validates them, and its fetching
 * state drives the button's loading indicator.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import analytics.trackEvent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Ref
import databinding.DdInputBankDetailsBinding
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelFragment
import uk.co.alviro.creditcard.direct_debit.DirectDebitDimens
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.DirectDebitViewModel
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class DDInputBankDetailsFragment : BaseViewModelFragment() {

    private lateinit var viewModel: DirectDebitViewModel

    private var _binding: DdInputBankDetailsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun initViews() {
        // Scoped to the activity, so this screen shares the same sort code, account number and
        // refresh state with the other direct debit screens.
        activity?.let { viewModel = ViewModelProvider(it).get(DirectDebitViewModel::class.java) }
        viewModel.fetchingLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.btnNextIBD.showLoadingIndicator()
            } else {
                binding.btnNextIBD.isEnabled = true
            }
        }
    }

    override fun popChildBackStack(): Boolean {
        analytics.trackEvent("DDSetup", "Back")
        return super.popChildBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DdInputBankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Prefills the fields when refreshing, then wires the watchers and the Next button; the
     * initial dim state applies before any typing.
     */
    override fun setupBackStackListener() {
        binding.apply {
            if (viewModel.isRefreshing) {
                title.text = getString(DirectDebitStrings.refreshTitle)
                sortCode.setText(viewModel.sortCodeLiveData.value)
                accountNumber.setText(viewModel.accountNumberLiveData.value)
            }
            // Eight characters is a full "12-34-56" sort code; account numbers are also expected
            // to be eight digits.
            if (sortCode.text.length != 8 || accountNumber.text.length != 8) {
                btnNextIBD.setNextButtonEnabled(false)
            }
            accountName.text = viewModel.accountNameLiveData.value
            // Ref holders let the separate watcher callbacks share state: the text before the edit
            // and the count of characters after the edited range.
            val previousText = Ref.ObjectRef<String>()
            previousText.element = ""
            val digitCount = Ref.IntRef()
            sortCode.setOnFocusChangeListener { _, hasFocus ->
                sortCode.tag = hasFocus
            }
            sortCode.addTextChangedListener(object : TextWatcher {
                // 1 while the user is deleting, 0 otherwise; set by the key listener installed in
                // onTextChanged.
                private var deleting = 0
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // get the previous text for use in onTextChanged
                    previousText.element = sortCode.text?.toString() ?: ""

                    // leave delete mode once no more than the first group is left
                    if (deleting == 1 && previousText.element!!.length <= 2)
                        deleting = 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-installed on every change; returning false lets the key event carry on to
                    // the field as normal.
                    sortCode.setOnKeyListener { _, keyCode, _ ->
                        when (keyCode) {
                            KeyEvent.KEYCODE_DEL -> deleting = 1
                            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ->
                                deleting = 0
                        }
                        false
                    }

                    // count the digits after the changed range
                    if (s != null) {
                        // Counts digits and dashes after the edited range of the old text. For
                        // example, inserting at start 1 of "12-34-5" leaves "2-34-5", giving 6.
                        val trailing = previousText.element!!.substring(start + before, previousText.element!!.length)
                        digitCount.element = countDigits(trailing)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // re-format the number
                    s?.let { editableText ->

                        sortCode.removeTextChangedListener(this)
                        var formatted = sortCode.text.toString().replace("-", "")

                        val s2 = editableText.toString()
                        if (deleting == 0) {
                            // Branches on the displayed length but rebuilds from dash-free digits.
                            // For example, "12-345" (6) becomes "12345", then "12-345", then
                            // "12-34-5"; "12-34" (5) becomes "12-34-", so the next digit lands
                            // after a dash.
                            when {
                                sortCode.text.length == 8 -> {
                                    val withFirstDash = StringBuilder(formatted).insert(2, "-").toString()
                                    formatted = StringBuilder(withFirstDash).insert(5, "-").toString()
                                }
                                sortCode.text.length in 5..7 -> {
                                    formatted = StringBuilder(formatted).insert(2, "-").toString()
                                    if (formatted.length == 5) formatted += "-"
                                    else if (formatted.length > 5) {
                                        formatted = StringBuilder(formatted).insert(5, "-").toString()
                                    }
                                }
                                sortCode.text.length in 3..4 -> {
                                    // For example, "123" becomes "12-3"; two digits alone are left
                                    // as they are.
                                    if (formatted.length == 2) formatted += "-"
                                    else if (formatted.length > 2) {
                                        formatted = StringBuilder(formatted).insert(2, "-").toString()
                                    }

                                    if (formatted.length == 5) formatted += "-"
                                    else if (formatted.length > 5) {
                                        formatted = StringBuilder(formatted).insert(5, "-").toString()
                                    }
                                }
                                sortCode.text.length in 1..3 && formatted.length != 2 && formatted.length > 2 ->
                                    formatted = StringBuilder(formatted).insert(2, "-").toString()
                            }
                        } else if (deleting == 1 && s2.length > 2) {
                            when {
                                // Drops a trailing dash on backspace, so "12-34-" becomes "12-34".
                                s2.endsWith("-") -> formatted = s2.substring(0, s2.length - 1)
                                // Deleting in the middle regroups the digits. For example,
                                // "12-4-56" becomes "12456", then "12-456", then "12-45-6".
                                s2.contains("-") && !s2.endsWith("-") -> {
                                    // rebuild from s and insert separator
                                    var temp = s2.replace("-", "")
                                    if (temp.length > 2) {
                                        temp = StringBuilder(temp).insert(2, "-").toString()
                                    }
                                    formatted = if (temp.length > 5) {
                                        StringBuilder(temp).insert(5, "-").toString()
                                    } else temp
                                }
                                s2.length == 2 && s2.contains("-") -> formatted = s2.replace("-", "")
                                s2.length == 3 && s2.contains("-") && !s2.endsWith("-") -> {
                                    val temp = s2.replace("-", "")
                                    formatted = "$s2-"
                                }
                                else -> formatted = s2
                            }
                        } else {
                            formatted = s2
                        }

                        sortCode.setText(formatted)

                        try {
                            // Places the cursor so the same number of digits and dashes follow it
                            // as before the edit; setSelection throws if the position falls
                            // outside the new text, which is logged rather than rethrown.
                            sortCode.setSelection(computeCursorPosition(digitCount.element, formatted))
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                        sortCode.addTextChangedListener(this)
                    }

                    if (sortCode.text.length == 8 && accountNumber.text.length == 8) {
                        btnNextIBD.setNextButtonEnabled(true)
                    } else btnNextIBD.setNextButtonEnabled(false)

                }
            })

            accountNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {} // ignored
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {} // ignored
                // Repeats the sort code watcher's rule, so editing either field updates the
                // button.
                override fun afterTextChanged(s: Editable?) {
                    if (sortCode.text.length == 8 && accountNumber.text.length == 8) {
                        btnNextIBD.setNextButtonEnabled(true)
                    } else btnNextIBD.setNextButtonEnabled(false)
                }
            })

            btnNextIBD.setOnClickListener {
                // The button stays clickable only when dimmed by setNextButtonEnabled, so this
                // check guards taps on a dimmed button; in that case focus moves to the sort code.
                if (sortCode.text.length == 8 && accountNumber.text.length == 8) {
                    analytics.trackEvent("DDSetup", "Continue")
                    viewModel.setSortCode(sortCode.text.toString())
                    viewModel.setAccountNumber(accountNumber.text.toString())
                    viewModel.validateDirectDebit()
                } else {
                    sortCode.requestFocus()
                }
            }
        }
    }

    /**
     * Walks from the left, consuming one counted character per step until the count runs out, then
     * returns the total length minus the characters consumed. For example, "12-34-5" with 2 gives
     * 5, and with 0 gives 7, the end.
     */
    private fun computeCursorPosition(digitCountToRightOfCursor: Int, numberString: String): Int {
        val trimmedString = numberString.trim()
        var charsScanned = 0
        var numCountedDigits = digitCountToRightOfCursor
        while (numCountedDigits != 0 && charsScanned < trimmedString.length) {
            val charAt = trimmedString[charsScanned]
            if (Character.isDigit(charAt) || charAt == '-') {
                --numCountedDigits
            }
            charsScanned++
        }
        val numLengthWithFormatting = numberString.length
        return numLengthWithFormatting - charsScanned
    }

    private fun countDigits(s: String): Int {
        var digitCount = 0
        for (i in s.indices) {
            val charAt = s[i]
            // Dashes are counted too, so this count matches the way computeCursorPosition consumes
            // characters.
            if (Character.isDigit(charAt) || charAt == '-') {
                digitCount++
            }
        }
        return digitCount
    }

    override fun onDestroyView() {
        // Released so the view hierarchy is not held after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Resolves the enabled or disabled alpha resource into a float and updates alpha, clickability
     * and the spoken description; it does not change isEnabled.
     */
    private fun ButtonPrimary.setNextButtonEnabled(isEnabled: Boolean) {
        val value = TypedValue()
        val alpha = DirectDebitDimens.disabledAlpha
        val dimenTwo = DirectDebitDimens.enabledAlpha
        this@DDInputBankDetailsFragment.resources.getValue(if (isEnabled) dimenTwo else alpha, value, true)
        this.alpha = value.float
        this.isClickable = isEnabled
        this.contentDescription = if (isEnabled) "Next" else "Next, dimmed"
    }
}
