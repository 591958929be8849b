/*
 * Helpers for view visibility, delayed accessibility focus, currency display and fixed two-decimal
 * strings. currencyText builds on formatCurrency, which formats with the locale from
 * CurrencyFormats and drops a zero pence part. currencyText then shrinks the part from the dot
 * onward.
 */
package uk.co.alviro.creditcard.core.utils

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.auth.CurrencyFormats
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun View.requestAccessibilityFocusDelayed(delayMillis: Long = 0L) {
    val am = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    if (am?.isEnabled == true) {
        // Posts to the calling thread's Looper, so this must run on a thread that has one; nothing
        // is posted when accessibility is off.
        Handler(Looper.myLooper()!!).postDelayed({
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            requestFocusFromTouch()
        }, delayMillis)
    }
}

val BigDecimal.currencyText: CharSequence
    get() {
        val amount = formatCurrency()
        val smallTextSpan =
            if (amount.contains('.')) {
                // The span covers the dot and every digit after it, drawn at 65% size. A whole
                // amount, already cut by formatCurrency, stays plain text.
                SpannableString(amount).also { spannable ->
                    spannable.setSpan(
                        RelativeSizeSpan(0.65f),
                        amount.indexOf("."), amount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                amount
            }
        return smallTextSpan
    }

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * null gives INVISIBLE, which keeps the layout space, while false gives GONE.
 */
fun View.setVisibilityFromBoolean(isVisible: Boolean?) {
    visibility =
        isVisible?.let {
            if (isVisible) View.VISIBLE else View.GONE
        } ?: View.INVISIBLE
}

fun BigDecimal.formatCurrency(): CharSequence =
    CurrencyFormats
        .locale
        .run { NumberFormat.getCurrencyInstance(this).format(this@formatCurrency) }
        .toString()
        .run {
            // Whole amounts lose their ".00": in a UK locale 12 shows as £12, while 12.5 keeps
            // £12.50.
            if (endsWith(".00")) {
                subSequence(0, length - 3)
            } else {
                this
            }
        }

/**
 * BigDecimal(Double) keeps the exact binary value, and HALF_EVEN sends ties to the even digit. So
 * 0.125 gives 0.12 here, but roundToTwoDecimals gives 0.13.
 */
val Double.two: Double
    get() = BigDecimal(this).setScale(2, RoundingMode.HALF_EVEN).toDouble()

fun TextView.setTextFormatted(@StringRes resId: Int, vararg args: Any) {
    text = context.resources.getString(resId, *args)
}
/**
 * Always two decimals, a dot separator and no grouping, so 1234.5 gives "1234.50". DecimalFormat
 * rounds HALF_EVEN by default.
 */
fun Double.plainAmountString(): String =
    DecimalFormat().apply {
        decimalFormatSymbols =
            DecimalFormatSymbols(Locale.ROOT).also {
                it.decimalSeparator = '.'
                it.currencySymbol = ""
            }
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        isGroupingUsed = false
    }.format(this)
