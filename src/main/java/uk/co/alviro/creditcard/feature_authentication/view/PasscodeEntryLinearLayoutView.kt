package uk.co.alviro.creditcard.feature_authentication.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Row of single-digit entries for the passcode positions the server asks for. setDigits builds
 * one entry per requested position; the listener hears every change, the completed code and
 * which entry got focus.
 */
class PasscodeEntryLinearLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCodeEntryCompleteListener {
        fun onCodeComplete(code: Array<Int>)
        fun onCodeChanged(code: Array<Int>)
        fun onCodeEntryFocused(view: EditText)
    }

    private var listener: OnCodeEntryCompleteListener? = null
    private val entries = mutableListOf<EditText>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setOnCodeEntryCompleteListener(listener: OnCodeEntryCompleteListener) {
        this.listener = listener
    }

    /**
     * Replaces the entries with one per position in [indexes] (0-based), each hinted with its position as a user counts
     * it (the first digit is "1").
     * [length] comes with the view model's state and is not needed to lay out the entries.
     */
    fun setDigits(indexes: IntArray, length: Int) {
        removeAllViews()
        entries.clear()
        indexes.forEachIndexed { position, index ->
            val entry = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                filters = arrayOf(InputFilter.LengthFilter(1))
                gravity = Gravity.CENTER
                hint = (index + 1).toString()
                contentDescription = "Passcode digit ${index + 1}"
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) listener?.onCodeEntryFocused(view as EditText)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        onEntryChanged(position)
                    }
                })
            }
            entries.add(entry)
            addView(entry, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        entries.firstOrNull()?.requestFocus()
    }

    /** Empties every entry and puts the cursor back on the first one. */
    fun reset() {
        entries.forEach { it.text.clear() }
        entries.firstOrNull()?.requestFocus()
    }

    private fun onEntryChanged(position: Int) {
        val code = entries.mapNotNull { it.text.toString().toIntOrNull() }.toTypedArray()
        listener?.onCodeChanged(code)
        if (code.size == entries.size) {
            listener?.onCodeComplete(code)
        } else if (entries[position].text.isNotEmpty()) {
            // A digit was typed: move on to the next empty entry.
            entries.firstOrNull { it.text.isEmpty() }?.requestFocus()
        }
    }
}
