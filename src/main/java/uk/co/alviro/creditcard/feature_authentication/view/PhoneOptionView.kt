package uk.co.alviro.creditcard.feature_authentication.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One phone number that the one-time passcode can be sent to, on the phone choice page. The title
 * is the number's text; completed marks the option that is chosen.
 */
class PhoneOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var title: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    var isCompleted: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    fun setTitleBold(bold: Boolean) {
        setTypeface(Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
    }
}
