/*
 * A text input that reports a backspace pressed on an already empty field to a registered
 * listener, and can optionally keep the cursor pinned after the last character. The input method's
 * connection is wrapped so that a one-character delete becomes DEL key-down and key-up events,
 * which then pass through sendKeyEvent. There, a DEL on empty text is consumed and the listener is
 * notified on key-up. The keepCursorAtEnd flag is read from XML attributes once, at construction.
 */
package uk.co.alviro.creditcard.ui.widgets.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.TextInputEditText
import resources.PasscodeEntryStyleables
import logging.Logger

class CustomEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

    /**
     * Set through setListener and called from notifyListener; cleared when the view is detached,
     * so a listener must be set again if the view is reattached.
     */
    private var listener: CustomEditTextListener? = null
    private var keepCursorAtEnd: Boolean = false

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // When the view is built without XML attributes, keepCursorAtEnd stays false.
        attrs ?: return

        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            PasscodeEntryStyleables.CustomEditText,
            0,
            0
        )

        try {
            keepCursorAtEnd = attributes.getBoolean(PasscodeEntryStyleables.CustomEditText_keepCursorAtEnd, false)
        } catch (e: Exception) {
            Logger.broadcaster.debug("Error: ${e.message}")
        } finally {
            // Recycling in finally returns the typed array even when reading the flag throws.
            attributes.recycle()
        }
    }

    fun notifyListener() {
        listener?.onEditTextChanged(this)
    }

    fun setListener(listener: CustomEditTextListener?) {
        this.listener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        // Keeps the framework's null result as null, so nothing is wrapped when the editor offers
        // no connection.
        return if (ic == null) null else DeleteAwareInputConnection(ic, true, this)
    }

    private class DeleteAwareInputConnection(
        target: InputConnection?,
        mutable: Boolean,
        private val editText: CustomEditText
    ) : InputConnectionWrapper(target, mutable) {
        /**
         * For example (1, 0) becomes two DEL events, and the result is true only if both are
         * handled; because of &&, a refused key-down means no key-up is sent. Other lengths, such
         * as (2, 0), go straight to the wrapped connection.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character backspace is sent as DEL key events so it also reaches sendKeyEvent
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            with (Logger.broadcaster) {
                verbose("Got key event: ${event.action}, ${event.keyCode}")
                // Both the key-down and key-up of a DEL on empty text are consumed here, so the
                // editor never receives them. Only the key-up notifies, which gives one callback
                // per press.
                if (event.keyCode == KeyEvent.KEYCODE_DEL && (editText.text == null || editText.text!!.isEmpty())) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // Inform listener of deletion.
                        editText.notifyListener()
                    }
                    verbose("Consuming delete key press on empty edit text")
                    return true
                }
                verbose("Calling super key event")
            }

            return super.sendKeyEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the listener first means no callback reaches it after the view leaves the
        // window.
        listener = null
        super.onDetachedFromWindow()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Any cursor move or selection collapses to just after the last character; for example,
        // text of length 4 puts the cursor at 4, and null text puts it at 0.
        if (keepCursorAtEnd)
            setSelection(text?.length ?: 0)
    }
}
