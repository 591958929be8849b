package uk.co.alviro.creditcard.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * Lets callers react to Back closing the keyboard, seen before the IME handles it.
 */
class EditTextWithListeners(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var onKeyboardHiddenViaBack: (() -> Unit)? = null

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Append a pound sign to the text read out by accessibility services
        info?.let { info.text = it.text.toString() + "£" }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the release triggers the callback, so one press gives one call.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onKeyboardHiddenViaBack?.invoke()
            // return false since we haven't actually handled if - we don't want to
            // consume it completely
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
