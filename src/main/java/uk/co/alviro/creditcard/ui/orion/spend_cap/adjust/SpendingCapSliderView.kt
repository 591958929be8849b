/*
 * A slider view that edits a spend cap through a seek arc and a text field. Arc progress is the
 * cap's whole-number percentage within the range given by setCapRange. The view never keeps the
 * cap itself. Arc moves, typed values and min/max button taps go out through the two listeners,
 * and the caller then calls setCap to show the result. While the field has focus, the min/max
 * buttons replace the arc.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.newday.pulse.R
import app.databinding.SpendCapSliderBinding
import app.auth.CurrencyFormats
import java.math.BigDecimal
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.MoneyRange
import uk.co.alviro.creditcard.core.base.parseMoney
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

class SpendingCapSliderView(
	context: Context,
	attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnFocusChangeListener {

	private val binding = SpendCapSliderBinding
		.inflate(LayoutInflater.from(context), this, true)

	/**
	 * These defaults in pounds apply until setCapRange is called.
	 */
	private var minimumSpendingCap: Money = Money(0, CurrencyUnit.POUNDS)
	private var maximumSpendingCap: Money = Money(100, CurrencyUnit.POUNDS)

	/**
	 * Receives raw arc progress, not an amount.
	 */
	var onProgressChangedListener: ((progress: Int) -> Unit)? = null
	/**
	 * Receives a cap already within the range, from typing or from the min/max buttons.
	 */
	var onCapManuallyEnteredListener: ((cap: Money) -> Unit)? = null

	override fun onFinishInflate() {
		super.onFinishInflate()
		updateSeekArc(defaultAmount)
		setCap(defaultAmount)

		bindOnChange(binding.spendingCapSeekArc) {
			onProgressChangedListener?.invoke(it)
		}
		binding.spendingCapSeekArc.setProgressColor(android.R.color.transparent)
		binding.spendingCapSeekArc.setArcColor(android.R.color.transparent)

		// Leaving the keyboard with back submits the typed value, just like Enter does.
		binding.spendingCapSeekValue.onKeyboardHiddenViaBack = {
			submitTypedCap()
		}

		binding.spendingCapSeekValue.setOnKeyListener { _, keyCode, event ->
			when (event.action) {
				// Only the key release submits, so one Enter press submits once.
				KeyEvent.ACTION_DOWN -> {
					false
				}
				KeyEvent.ACTION_UP -> {
					when (keyCode) {
						KeyEvent.KEYCODE_ENTER -> {
							// This returns false, so the key event is not consumed.
							submitTypedCap()
						}
						else -> false
					}
				}
				else -> false
			}
		}

		binding.spendingCapSeekValue.onFocusChangeListener = this

		// Clearing focus triggers onFocusChange, which hides the buttons and shows the arc again.
		binding.minCapButton.setOnClickListener {
			binding.spendingCapSeekValue.clearFocus()
			onCapManuallyEnteredListener?.invoke(minimumSpendingCap)
		}

		binding.maxCapButton.setOnClickListener {
			binding.spendingCapSeekValue.clearFocus()
			onCapManuallyEnteredListener?.invoke(maximumSpendingCap)
		}
	}

	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		if (hasFocus) {
			binding.spendCapButtons.setVisible()
			binding.spendingCapSeekArc.setInvisible()
		} else {
			binding.spendCapButtons.setInvisible()
			binding.spendingCapSeekArc.setVisible()
		}
	}

	/**
	 * Call this before setCap, because progress is computed against this range.
	 */
	fun setCapRange(minimumSpendingCap: Money, maximumSpendingCap: Money) {
		this.minimumSpendingCap = minimumSpendingCap
		this.maximumSpendingCap = maximumSpendingCap
		val min = formatCap(minimumSpendingCap)
		val max = formatCap(maximumSpendingCap)
		binding.minCapButton.text = context.getString(R.string.spend_cap_button_choose_min_cap, min)
		binding.maxCapButton.text = context.getString(R.string.spend_cap_button_choose_max_cap, max)
	}

	fun setCap(currency: Money) {
		binding.spendingCapSeekArc.progress = progressForCap(currency)
		// toInt truncates, so 287.5 is shown as "287".
		val amountString = currency.amount.toInt().toString()
		binding.spendingCapSeekValue.setText(amountString)
		updateSeekArc(currency)
	}

	private fun updateSeekArc(amount: Money) {
		binding.spendingCapSeekArc.setCapSetToFill(progressForCap(amount))
	}

	private fun progressForCap(currency: Money): Int {
		// The percentage is truncated to an Int.
		return MoneyRange(
			minimumSpendingCap,
			maximumSpendingCap
		).percentageOf(currency).toInt()
	}

	// Formatted amount without the decimal part
	private fun formatCap(currency: Money): String {
		// Cuts the text at the first dot. For example, "£1,000.00" becomes "£1,000".
		return String.format(CurrencyFormats.locale, "%s", CurrencyFormats.currencyFormat.format(currency.amount))
			.substringBefore(".")
	}

	private fun submitTypedCap(): Boolean {
		// Commas are removed so that a value like "1,000" parses.
		val amountString = binding.spendingCapSeekValue.text.toString().replace(",", "")

		var typedCap: Money = if (binding.spendingCapSeekValue.inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
			parseMoney(amountString)
		} else {
			// Text that cannot be parsed becomes 0, and the clamp below then raises it to the
			// minimum.
			Money(amountString.toBigDecimalOrNull() ?: BigDecimal.valueOf(0), CurrencyUnit.POUNDS)
		}

		// For example, typing 20 with a range of 50–1000 reports 50.
		typedCap = when {
			minimumSpendingCap.amount > typedCap.amount -> {
				minimumSpendingCap
			}
			typedCap.amount > maximumSpendingCap.amount -> {
				maximumSpendingCap
			}
			else -> {
				typedCap
			}
		}

		onCapManuallyEnteredListener?.invoke(typedCap)
		return false
	}
}
