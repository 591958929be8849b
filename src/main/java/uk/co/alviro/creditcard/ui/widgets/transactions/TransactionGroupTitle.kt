/*
 * A compound view that inflates a layout with a title and a value text and styles both from XML
 * attributes. Each attribute left unset falls back to a string or colour resource that is read
 * when the view is built. After construction, callers can replace either text or typeface through
 * the setters.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import fx.ColorIds
import resources.PasscodeEntryStyleables
import fx.StringIds
import hx.TransactionGroupTitleBinding

class TransactionGroupTitle(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Assigned by init() during construction, so every setter can use it once the constructor
     * returns.
     */
    private lateinit var binding: TransactionGroupTitleBinding

    private val defaultValue = context.getString(StringIds.trans_item_def_value)
    private val valueColor = context.getColor(ColorIds.default_text)

    private val defaultTitle = context.getString(StringIds.trans_item_def_value)
    private val titleColor = context.getColor(ColorIds.group_title_text)

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so the four default
     * properties above are already loaded when init() reads them.
     */
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {

        // With attachToRoot set to true, the inflated views become direct children of this
        // ConstraintLayout.
        binding = TransactionGroupTitleBinding.inflate(LayoutInflater.from(context), this, true)

        val typedAttributes = context.theme
            .obtainStyledAttributes(attrs, PasscodeEntryStyleables.TransactionGroupTitle, 0, 0)

        // getString returns null for an attribute absent from the XML, so the resource default is
        // used instead.
        binding.groupValue.text =
            typedAttributes.getString(PasscodeEntryStyleables.TransactionGroupTitle_value) ?: defaultValue
        binding.groupValue.setTextColor(
            typedAttributes.getColor(PasscodeEntryStyleables.TransactionGroupTitle_valueColor, valueColor)
        )

        binding.groupTitle.text =
            typedAttributes.getString(PasscodeEntryStyleables.TransactionGroupTitle_title) ?: defaultTitle
        binding.groupTitle.setTextColor(
            typedAttributes.getColor(PasscodeEntryStyleables.TransactionGroupTitle_titleColor, titleColor)
        )

        // Returns the TypedArray to the system, so it has to come after the last attribute read.
        typedAttributes.recycle()
    }

    fun setFontTitle(typeface: Typeface) {
        binding.groupTitle.typeface = typeface
    }

    fun setFontValue(typeface: Typeface) {
        binding.groupValue.typeface = typeface
    }

    fun setTransactionGroupTitle(text: String) {
        binding.groupTitle.text = text
    }

    fun setTransactionGroupValue(text: String) {
        binding.groupValue.text = text
    }
}
