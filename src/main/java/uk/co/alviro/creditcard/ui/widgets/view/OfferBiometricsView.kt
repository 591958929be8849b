/*
 * A prompt with one text and two buttons, whose text is picked at construction from the textType
 * attribute. Clicks forward to the two listener properties, which default to doing nothing.
 */
package uk.co.alviro.creditcard.ui.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import resources.PasscodeEntryStyleables
import widgetres.StringIds
import widgetbinding.OfferBiometricsBinding

class OfferBiometricsView(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {
    private val binding = OfferBiometricsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at click time, so the listeners can be reassigned at any time after construction.
     */
    var positiveButtonListener: () -> Unit = {}
    var negativeButtonListener: () -> Unit = {}

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    init {
        val typedAttributes = if (attr != null) context.theme.obtainStyledAttributes(attr, PasscodeEntryStyleables.OfferBiometricsView, 0, 0) else null
        // Missing attribute gives 0; with no AttributeSet at all, textType is null.
        val textType = typedAttributes?.getInt(PasscodeEntryStyleables.OfferBiometricsView_textType, 0)
        typedAttributes?.recycle()

        // A null value, or any value other than 0, 1 or 2, matches no branch and leaves the text
        // as inflated.
        when (textType) {
            0 -> binding.biometricsText.text = context.getString(StringIds.biometricsText0)
            1 -> binding.biometricsText.text = context.getString(StringIds.biometricsText1)
            2 -> binding.biometricsText.text = context.getString(StringIds.biometricsText2)
        }

        binding.positiveButton.setOnClickListener {
            positiveButtonListener()
        }

        binding.negativeButton.setOnClickListener {
            negativeButtonListener()
        }
    }
}
