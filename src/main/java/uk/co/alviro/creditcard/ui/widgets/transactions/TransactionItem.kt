/*
 * A compound row view showing one transaction: an icon, a title, an amount and an optional
 * description. Construction inflates the layout and applies XML attributes, hiding the icon or the
 * description when their attributes are missing. Afterwards, the setters replace content and
 * visibility. The amount's colour is set by updateValueColor and setDescriptionVisible, and
 * whichever of the two runs last decides it.
 */
package uk.co.alviro.creditcard.ui.widgets.transactions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import fx.ColorIds
import resources.PasscodeEntryStyleables
import fx.StringIds
import hx.TransactionItemBinding
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean

class TransactionItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: TransactionItemBinding

    private val defaultValue = context.getString(StringIds.trans_item_def_value)
    private val defaultTitle = context.getString(StringIds.trans_item_def_value)
    private val titleColor = context.getColor(ColorIds.default_text)
    private val valueColor = context.getColor(ColorIds.default_text)
    private val descriptionColor = context.getColor(ColorIds.description_text)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {

        binding = TransactionItemBinding.inflate(LayoutInflater.from(context), this, true)

        val typedAttributes = context.theme
            .obtainStyledAttributes(attrs, PasscodeEntryStyleables.TransactionItem, 0, 0)

        binding.transItemTitle.text =
            typedAttributes.getString(PasscodeEntryStyleables.TransactionItem_title) ?: defaultTitle
        binding.transItemTitle.setTextColor(
            typedAttributes.getColor(PasscodeEntryStyleables.TransactionItem_titleColor, titleColor)
        )

        binding.transItemValue.text =
            typedAttributes.getString(PasscodeEntryStyleables.TransactionItem_value) ?: defaultValue
        binding.transItemValue.setTextColor(
            typedAttributes.getColor(PasscodeEntryStyleables.TransactionItem_valueColor, valueColor)
        )

        // 0 is the fallback for a missing attribute, and 0 is never a valid resource id, so it
        // serves as the "no icon" marker.
        val icon = typedAttributes.getResourceId(PasscodeEntryStyleables.TransactionItem_icon, 0)

        if (icon != 0) {
            binding.transItemIcon.setImageResource(icon)
        } else {
            // INVISIBLE keeps the icon's space in the layout, so rows with and without icons stay
            // aligned. The description below uses GONE and collapses instead.
            binding.transItemIcon.visibility = INVISIBLE
        }

        val pendingActiveText = typedAttributes.getString(PasscodeEntryStyleables.TransactionItem_description)

        if (pendingActiveText != null) {

            binding.transItemDesc.apply {
                isVisible = true
                text = pendingActiveText
                setTextColor(
                    typedAttributes
                        .getColor(PasscodeEntryStyleables.TransactionItem_descriptionColor, descriptionColor)
                )
            }
        } else {
            binding.transItemDesc.visibility = GONE
        }

        typedAttributes.recycle()
    }

    // Pending and credit transactions get their own colour; a negative amount is shown like a credit.
    fun updateValueColor(category: String, value: Double) {

        // Branch order matters. Category "PENDING" with value -5.0 gets pending_text, because the
        // category checks come before the sign check. Category "debit" with -5.0 falls through to
        // credit_text, and value 0.0 with any other category gets default_text.
        val colorId: Int = when {
            category.equals("pending", ignoreCase = true) -> ColorIds.pending_text
            category.equals("credit", ignoreCase = true) -> ColorIds.credit_text
            value < 0.0 -> ColorIds.credit_text
            else -> ColorIds.default_text
        }

        binding.transItemValue.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * This also sets the amount colour, to pending_text when visible and default_text otherwise.
     * It overwrites any colour chosen earlier by updateValueColor.
     */
    fun setDescriptionVisible(visible: Boolean) {

        binding.transItemDesc.isVisible = visible

        val colorId = if (visible) {
            ColorIds.pending_text
        } else {
            ColorIds.default_text
        }

        binding.transItemValue.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * One typeface is shared by all three text views.
     */
    fun setFont(typeface: Typeface) {
        binding.apply {
            transItemDesc.typeface = typeface
            transItemTitle.typeface = typeface
            transItemValue.typeface = typeface
        }
    }

    /**
     * A blank string stores the text but passes false to setVisibilityFromBoolean, the same rule
     * setTransactionTitle applies to the title.
     */
    fun setTransactionDescription(text: String) {
        binding.transItemDesc.apply {
            this.text = text
            setVisibilityFromBoolean(text.isNotBlank())
        }
    }

    /**
     * Marks the icon visible, which undoes the INVISIBLE state set in init when no icon attribute
     * was given.
     */
    fun setTransactionIcon(@DrawableRes icon: Int) {
        binding.transItemIcon.setImageResource(icon)
        binding.transItemIcon.isVisible = true
    }

    fun setTransactionIconByUrl(url: String) {

        // Glide.with(context) binds the request to that context's lifecycle, and the image loads
        // asynchronously after into() returns.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
            .load(url)

        // The icon is shown before the load completes, so it keeps whatever drawable it already
        // holds until Glide replaces it.
        binding.transItemIcon.isVisible = true
        requestBuilder
            .into(binding.transItemIcon)
    }

    fun setTransactionTitle(text: String) {
        binding.transItemTitle.apply {
            this.text = text
            setVisibilityFromBoolean(text.isNotBlank())
        }
    }

    /**
     * Changes only the text. The colour stays as set by updateValueColor or setDescriptionVisible.
     */
    fun setTransactionValue(text: String) {
        binding.transItemValue.text = text
    }
}
