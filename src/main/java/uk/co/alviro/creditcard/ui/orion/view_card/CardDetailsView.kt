/*
 * A custom FrameLayout that inflates the card details layout and fills it from a CardDetails
 * through bind. It doesn't fetch the CVV itself: a click on the CVV button is forwarded to
 * onCvvClickListener. The host then calls showCvv with the value, which stays on screen for two
 * seconds before the button resets. A long press on the card number passes the formatted text
 * shown on screen to onCardNumberLongPressListener.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.CardDetailsBinding
import app.model.CardDetails
import com.newday.pulse.R
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import uk.co.alviro.creditcard.core.utils.formatCardNumber
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocusDelayed
import uk.co.alviro.creditcard.core.utils.setVisibilityFromBoolean

internal class CardDetailsView : FrameLayout {

    private val binding: CardDetailsBinding

    var onCvvClickListener: (() -> Unit)? = null

    var onCardNumberLongPressListener: ((cardNumber: String) -> Boolean)? = null

    /**
     * Only the constructor used for XML inflation exists, and the layout is attached to this view
     * at construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Listeners are set once inflation has finished, through the child views of the binding
        // made in the constructor.
        binding.cardNumber.setOnLongClickListener { onCardNumberLongPress(it) }
        binding.cardCvv.setOnClickListener { onCvvClick(it) }
    }

    private fun onCardNumberLongPress(view: View): Boolean {
        // When no listener is set this returns false, so the long press is not consumed.
        return onCardNumberLongPressListener?.invoke(binding.cardNumber.text.toString()) ?: false
    }

    private fun onCvvClick(view: View) {
        onCvvClickListener?.invoke()
    }

    private fun formatExpiryDate(expiry: LocalDate): String {
        val format = DateTimeFormatter.ofPattern("MM/yy")
        return context.getString(R.string.tag_card_details_expiry_date_format, expiry.format(format))
    }

    /**
     * The bold run starts where interestRate.toString() first appears in the formatted message and
     * ends where the variable label starts. Both texts must therefore appear in the resource
     * string, in that order.
     */
    private fun formatInterestRate(interestRate: BigDecimal): SpannableString {
        val message = context.getString(R.string.tag_card_details_interest_rate_format, interestRate)
        val start = message.indexOf(interestRate.toString())
        val end = message.indexOf(context.getString(R.string.tag_card_details_variable))
        val spannable = SpannableString(message)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun resetCvv() {
        binding.cardCvv.resetCvv()
    }

    fun showCvv(cvv: String) {
        binding.cardCvv.showCvv(cvv)
        // After 2000 ms the CVV is hidden again and the button goes back to its idle state.
        postDelayed({
            binding.cardCvv.resetCvv()

            // return accessibility focus to the CVV button
            binding.cardCvv.requestAccessibilityFocusDelayed()
        }, TimeUnit.SECONDS.toMillis(2))
    }

    fun bind(cardDetails: CardDetails) {
        binding.cardName.text = cardDetails.embossedName
        binding.cardNumber.text = cardDetails.cardNumber.formatCardNumber()
        binding.cardExpiry.text = formatExpiryDate(cardDetails.expiry)
        binding.interestRate.text = formatInterestRate(cardDetails.interestRate)
        // The rate row is hidden below 0.1. For example, 0.05 is hidden while 0.1 and 0.10 are
        // shown, since BigDecimal comparison ignores scale.
        binding.interestRate.setVisibilityFromBoolean(cardDetails.interestRate >= BigDecimal("0.1"))
        // Resetting on every bind stops a CVV shown for an earlier card from staying on screen.
        binding.cardCvv.resetCvv()
    }
}
