/*
 * Builds a row of up to six single-character passcode fields with labels, configures them from XML
 * attributes and reports entered digits to a PasscodeListener. Each configured position has a
 * PasscodeEntryDigit holding its enabled flag, its last accepted value and its own TextWatcher.
 * The watcher validates input, stores the value, notifies the listener and moves focus forward.
 * Watchers are attached only while a listener is set, so typing updates no state until setListener
 * gets a non-null listener. onFinishInflate enables or disables every digit from the disabled
 * attribute, setCodeDigits can later restrict input to chosen positions, and focus moves back
 * through onEditTextChanged, which the fields call as CustomEditTextListener.
 */
package uk.co.alviro.creditcard.ui.widgets.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.google.android.material.textview.MaterialTextView
import databinding.PasscodeEntryBinding
import logging.Logger
import resources.PasscodeEntryStyleables
import resources.ViewDefaults
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.showKeyboard
import validation.DigitValidator

class PasscodeEntryView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), CustomEditTextListener {

    private var listener: PasscodeListener? = null

    /**
     * Matches the six views in labels and fields; clearDigitViews hides positions from maxLength +
     * 1 up to this count.
     */
    private val fieldCount: Int = 6

    private val binding: PasscodeEntryBinding = PasscodeEntryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val labels: List<MaterialTextView> = listOf(
        binding.labelFirst,
        binding.labelSecond,
        binding.labelThird,
        binding.labelFourth,
        binding.labelFifth,
        binding.labelSixth
    )

    /**
     * Indexed by 1-based digit number minus one through getField and getLabel, so valid digit
     * numbers are 1 to 6.
     */
    private val fields: List<CustomEditText> = listOf(
        binding.fieldFirstDigit,
        binding.fieldSecondDigit,
        binding.fieldThirdDigit,
        binding.fieldFourthDigit,
        binding.fieldFifthDigit,
        binding.fieldSixthDigit
    )

    /**
     * digit is 1-based. value holds the trimmed text last accepted by the watcher, or null before
     * any input and after clearAll. enabled mirrors the field's isEnabled, as set by enableDigit
     * and disableDigit.
     */
    data class PasscodeEntryDigit(
        val digit: Int,
        var enabled: Boolean = false,
        val textWatcher: TextWatcher,
        var value: String? = null
    )

    /**
     * One entry per position 1..maxLength, so digits.size equals maxLength.
     */
    private val digits: List<PasscodeEntryDigit>

    private val disabled: Boolean
    private val labelsVisible: Boolean
    private val maxLength: Int
    private val digitInputType: Int
    private val digitBackground: Int
    private val digitTextColor: Int
    private val enableDigitAnimation: Boolean

    init {
        // typedArray is null when the view is built without attributes, so every value below then
        // falls back to its default.
        val typedArray = attr?.let {
            context.theme.obtainStyledAttributes(it, PasscodeEntryStyleables.PasscodeEntryView, 0, 0)
        }

        disabled = typedArray?.getBoolean(
            PasscodeEntryStyleables.PasscodeEntryView_disabled,
            false
        ) ?: false
        labelsVisible = typedArray?.getBoolean(
            PasscodeEntryStyleables.PasscodeEntryView_labelsVisible,
            false
        ) ?: false
        maxLength = typedArray?.getInteger(
            PasscodeEntryStyleables.PasscodeEntryView_maxLength,
            6
        ) ?: 6
        digitInputType = typedArray?.getInteger(
            PasscodeEntryStyleables.PasscodeEntryView_digitsInputType,
            1
        ) ?: 1
        digitBackground = typedArray?.getResourceId(
            PasscodeEntryStyleables.PasscodeEntryView_seDigitBackground,
            ViewDefaults.digitBackground
        ) ?: ViewDefaults.digitBackground
        digitTextColor = typedArray?.getColor(
            PasscodeEntryStyleables.PasscodeEntryView_selabelTextColor,
            Color.BLACK
        ) ?: Color.BLACK
        enableDigitAnimation = typedArray?.getBoolean(
            PasscodeEntryStyleables.PasscodeEntryView_seDigits,
            false
        ) ?: false
        val digitLayoutIsVertical = typedArray?.getBoolean(
            PasscodeEntryStyleables.PasscodeEntryView_seIsVertical,
            false
        ) ?: false

        binding.animator.setHorizontalStyle(if (digitLayoutIsVertical) 1 else 2)

        typedArray?.recycle()

        // Each watcher is created once with its fixed 1-based number; attachWatchers and
        // removeWatchers depend on getting back the same watcher object.
        digits = (1..maxLength).map {
            PasscodeEntryDigit(
                digit = it,
                enabled = false,
                textWatcher = createTextWatcher(it)
            )
        }

        applyFieldStyle()
        // Hide the digit views beyond the configured length once laid out
        doOnPreDraw { clearDigitViews(maxLength) }
    }

    private fun applyFieldStyle() {
        fields.forEach { field ->
            field.setBackgroundResource(digitBackground)
            field.setTextColor(digitTextColor)
        }
    }

    /**
     * Disabled digits count as filled. With only digits 1 and 3 enabled, the values "4", null, "7"
     * give true. If every digit is disabled, the result is true.
     */
    private fun areEnabledDigitsFilled(): Boolean = digits.all {
        val value = it.value
        !it.enabled || (!value.isNullOrEmpty() && DigitValidator.isValid(value))
    }

    private fun clearDigitViews(index: Int) {
        // With maxLength 4 this hides fields and labels 5 and 6; with maxLength 6 the range is
        // empty.
        for (i in (index + 1..fieldCount)) {
            getField(i).setGone()
            getLabel(i).setGone()
        }
    }

    private fun createTextWatcher(viewNumber: Int): TextWatcher {
        return object : TextWatcher {
            /**
             * The last accepted text for this one field, used to detect real changes and restored
             * by pickValidInput.
             */
            var previousValue = ""

            override fun afterTextChanged(editable: Editable) {
                val value = editable.toString().trim()
                when {
                    // setText re-enters this watcher with the corrected text, which then runs the
                    // normal path, so this pass returns without touching state or focus.
                    !isBlankOrValidDigit(value) -> {
                        getField(viewNumber).setText(pickValidInput(previousValue, value))
                        return
                    }

                    // An unchanged value, such as the echo of a correction, skips the
                    // notifications but still reaches the focus step below.
                    value != previousValue -> {

                        previousValue = value
                        digits[viewNumber - 1].value = value

                        Logger.log("Digit $viewNumber updated")

                        listener?.onDigitChanged(viewNumber, value)

                        when {
                            // In disabled mode only onDigitsShuffled fires, and only once all
                            // enabled digits are filled. Otherwise passcodeComplete fires on every
                            // change, followed by passcodeUpdatedTo and onDigitsShuffled when
                            // complete.
                            disabled -> when {
                                areEnabledDigitsFilled() -> listener?.onDigitsShuffled(collectDigitValues())
                            }

                            else -> {
                                listener?.passcodeComplete(areEnabledDigitsFilled())
                                when {
                                    areEnabledDigitsFilled() -> {
                                        listener?.passcodeUpdatedTo(joinDigits())
                                        listener?.onDigitsShuffled(collectDigitValues())
                                    }
                                }
                            }
                        }
                    }
                }
                when {
                    // A non-empty value moves focus forward. Clearing a field reports
                    // onDigitChanged twice: first with the empty string above, then with null
                    // here.
                    value.length > 0 -> focusNextDigit(viewNumber)
                    else -> listener?.onDigitChanged(viewNumber, null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Only care about: afterTextChanged
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only care about: afterTextChanged
            }
        }
    }

    private fun isBlankOrValidDigit(digit: String): Boolean {
        return digit.isEmpty() || DigitValidator.isValid(digit)
    }

    /**
     * +--------------------------------------------------+
     * |              Requesting focus (digit)            |
     * +--------------------------------------------------+
     */

    private fun focusDigitDelayed(digitNumber: Int) {
        val fieldToFocus = getField(digitNumber)
        val digit = digits[digitNumber - 1]
        if (!digit.enabled) return
        // Posted even with zero delay, so it runs after the current callback; the cursor is placed
        // after any existing value.
        val delay = if (enableDigitAnimation) 100L else 0L
        // Give view a chance to update before giving focus

        Handler(Looper.getMainLooper()).postDelayed({
            fieldToFocus.setSelection(digit.value?.length ?: 0)
            fieldToFocus.isFocusableInTouchMode = true
            fieldToFocus.requestFocus()
        }, delay)
    }

    private fun focusNextDigit(index: Int) {
        // index is the 1-based number of the digit just typed, so scanning zero-based positions
        // index..maxChoice starts at the digit after it. For example, with maxLength 6 and digit 2
        // typed, positions 2..5 (digits 3..6) are checked and the first enabled one gets focus.
        val maxChoice = digits.size - 1
        when {
            // Reached only when the last digit was typed. Without animation, focus is posted to
            // the first enabled digit and then to the last digit. focusDigitDelayed skips disabled
            // digits, and with equal delays the later post runs last.
            index > maxChoice -> {
                if (!enableDigitAnimation) {
                    val digitNumberToFocus = (0 until index).firstOrNull {
                        digits[it].enabled
                    }
                    if (digitNumberToFocus != null) focusDigitDelayed(digitNumberToFocus + 1)
                    focusDigitDelayed(maxChoice + 1)
                }
            }

            index <= maxChoice -> {
                for (nextDigit in (index..maxChoice)) {
                    if (digits[nextDigit].enabled) {
                        focusDigitDelayed(nextDigit + 1)
                        break
                    }
                }
            }
        }
    }

    private fun focusPreviousDigit(index: Int) {
        // index - 2 is the zero-based position just before the given digit, and for digit 1 it is
        // -1, so nothing happens. For digit 4 with digit 3 disabled, position 2 is skipped and
        // position 1 focuses digit 2.
        val previousDigit = (index - 2).takeIf { it >= 0 } ?: return
        for (digit in (previousDigit downTo 0)) {
            if (digits[digit].enabled) {
                focusDigitDelayed(digit + 1)
                break
            }
        }
    }

    private fun pickValidInput(previousValue: String, input: String): String {
        val inputLength = input.length
        // Drops the first character, so a field with previous "4" and text "47" becomes "7". A
        // single character is checked as it is, and if the result still fails, the previous value
        // is restored.
        val contiguousValue = if (inputLength > 1) {
            input.substring(1, inputLength)
        } else {
            input
        }
        return if (isBlankOrValidDigit(contiguousValue)) {
            contiguousValue
        } else {
            previousValue
        }
    }

    fun focusFirstEnabledField() {
        // Checks the view's own isEnabled across all six fields rather than the digits list.
        fields.firstOrNull { it.isEnabled }?.also {
            it.requestFocus()
            it.showKeyboard()
        }
    }

    private fun getLabel(digit: Int) = labels[digit - 1]

    private fun getField(digit: Int) = fields[digit - 1]

    private fun attachWatchers() {
        for (digit in 1..maxLength) {
            with(getField(digit)) {
                setListener(this@PasscodeEntryView)
                // Removing the watcher first keeps each one registered only once when setListener
                // is called again with a non-null listener.
                removeTextChangedListener(digits[digit - 1].textWatcher)
                addTextChangedListener(digits[digit - 1].textWatcher)
            }
        }
    }

    private fun removeWatchers() {
        for (digit in (1..maxLength)) {
            with(getField(digit)) {
                // Without watchers, typing no longer updates stored values, notifications or
                // focus.
                removeTextChangedListener(digits[digit - 1].textWatcher)
                setListener(null)
            }
        }
    }

    private fun disableAllDigits() {
        for (digit in (1..maxLength)) {
            disableDigit(digit)
        }
    }

    private fun disableDigit(digitNumber: Int) {
        val digit = digits[digitNumber - 1]
        if (!digit.enabled) return
        digit.enabled = false
        getField(digitNumber).isEnabled = false
        // INVISIBLE keeps the label's space, whereas enableDigit uses GONE when labels are hidden.
        getLabel(digitNumber).setInvisible()
    }

    private fun setLabelsVisible(visible: Boolean) {
        labels.forEach {
            it.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            it.setTextColor(digitTextColor)
        }
    }

    private fun enableDigit(digitNumber: Int) {
        // Out-of-range numbers, such as positions passed to setCodeDigits, are logged and skipped.
        if (digitNumber !in (1..maxLength)) {
            Logger.log("Could not enable digit out of range: $digitNumber")
            return
        }
        val digit = digits[digitNumber - 1]
        if (digit.enabled) return
        digit.enabled = true
        getField(digitNumber).isEnabled = true
        getLabel(digitNumber).visibility = if (labelsVisible) View.VISIBLE else View.GONE
    }

    private fun joinDigits(): String = with(StringBuilder()) {
        // Null values add nothing, so the result's length counts only filled digits.
        for (digit in (0 until maxLength)) {
            append(digits[digit].value.orEmpty())
        }
        toString()
    }

    /**
     * Null and non-numeric values are dropped, so "1", null, "3" gives [1, 3].
     */
    private fun collectDigitValues(): IntArray = digits.mapNotNull {
        it.value?.toIntOrNull()
    }.toIntArray()

    /**
     * Any view other than the first five fields maps to 6.
     */
    private fun indexOfField(field: View) = when (field) {
        binding.fieldFirstDigit -> 1
        binding.fieldSecondDigit -> 2
        binding.fieldThirdDigit -> 3
        binding.fieldFourthDigit -> 4
        binding.fieldFifthDigit -> 5
        else -> 6
    }

    override fun onEditTextChanged(editText: CustomEditText) {
        focusPreviousDigit(indexOfField(editText))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (disabled) {
            disableAllDigits()
        } else {
            enableAllDigits()
        }
        // Sets the visibility of all six labels, replacing what enableDigit chose; labels beyond
        // maxLength are hidden again by the pre-draw clearDigitViews.
        setLabelsVisible(labelsVisible)
    }

    fun clearAll() {
        fields.forEach {
            // If watchers are attached, each setText runs the watcher with empty text; the stored
            // values are then reset to null in every case.
            it.setText(null)
        }
        digits.forEach {
            it.value = null
        }
    }

    fun setAutofilledCode(code: IntArray) {
        // Codes of any other length are ignored. Each setText goes through the field's watcher the
        // same way typing does.
        if (code.size == digits.size) {
            digits.forEachIndexed { index, _ ->
                getField(index + 1).setText(
                    code[index].toString()
                )
            }
        }
    }

    fun setListener(listener: PasscodeListener?) {
        this.listener = listener
        // A null listener also detaches the watchers, so later input is not tracked until a
        // listener is set again.
        if (listener == null) {
            removeWatchers()
        } else {
            attachWatchers()
        }
    }

    fun enableAllDigits() {
        for (digit in (1..maxLength)) {
            enableDigit(digit)
        }
    }

    /**
     * Disables all digits, then enables only those at the zero-based positions in [codeDigits].
     */
    fun setCodeDigits(codeDigits: IntArray?) {
        // With maxLength 6, [0, 2] enables digits 1 and 3, while [6] would ask for digit 7, which
        // enableDigit logs and skips. A null array leaves every digit disabled.
        disableAllDigits()
        if (codeDigits == null) return

        codeDigits.forEach {
            enableDigit(it + 1)
        }
    }
}
