/*
 * Top-level extension helpers for Android views, dialogs, snackbars, the soft keyboard,
 * preferences, and string, number, currency and date formatting. The dialog helpers use two
 * builders: showDialog resolves title and message ids and delegates to showDialogWithText, while
 * the consent and negative-confirmation variants resolve every string and colour and call the
 * private createAndShowDialog. showKeyboard and runDelayed post their work to the main looper, so
 * their effect happens after the call returns. normalizePhoneNumber strips spaces before rewriting
 * the prefix, so a spaced prefix such as "+ 44" still matches.
 */
package uk.co.alviro.creditcard.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import auth.AuthRepository
import resources.ResourceIds
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datetime.DateTime
import datetime.TimeZone
import datetime.toLocalDateTime
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import math.MathUtils
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.base.Money

/**
 * Uses the runtime class, so a subclass reports its own name rather than Fragment.
 */
fun Fragment.getFragmentSimpleName(): String {
    return this::class.java.simpleName
}

fun Activity.getActivitySimpleName(): String {
    return this::class.java.simpleName
}

/**
 * android.R.id.content is the container that holds the activity's content view.
 */
fun Activity.getContentView(): View {
    return findViewById<View>(android.R.id.content)
}

/**
 * Finds the message view by the id held in ResourceIds; when it is missing, showSnackBar leaves
 * the text colour unchanged.
 */
private fun getSnackbarTextView(snackBar: Snackbar): TextView? {
    return snackBar.view.findViewById(ResourceIds.SNACKBAR_TEXT)
}

/**
 * getString already returns defaultValue for an absent key; the elvis applies only when getString
 * yields null, and then gives empty text rather than defaultValue.
 */
fun SharedPreferences.getStringOrDefault(key: String, defaultValue: String): String {
    return this.getString(key, defaultValue) ?: ""
}

/**
 * Integer division truncates: 1699999999999 ms gives 1699999999 s.
 */
fun currentEpochSeconds(): Long = System.currentTimeMillis() / 1000

/**
 * The view null check must come first because viewLifecycleOwner throws when the fragment has no
 * view; true only once that view lifecycle has reached CREATED.
 */
fun Fragment.isViewReady(): Boolean =
    this.view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
        Lifecycle.State.CREATED
    )

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // A SecurityException from the input method manager is swallowed so it does not reach the
    // caller.
    try {
        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (exception: SecurityException) {
        // ignored
    }
}

/**
 * Null, or any amount comparing below defaultValue, yields substitute; an amount equal to
 * defaultValue is kept.
 */
fun Money?.orSubstituteIfBelowMinimum(substitute: Money): Money =
    if (this == null || this < defaultValue) substitute else this

fun String.isNumeric(): Boolean {
    return this.toDoubleOrNull() != null
}

/**
 * True for empty text or text starting with '0' or '.': "0.5" and ".5" give true, "10" gives
 * false.
 */
fun String.isLeadingZeroOrDot(): Boolean {
    return this.isEmpty() || this[0].toString() == "0" || this == ".0" || this[0].toString() == "."
}

fun Activity.isKeyboardHidden(): Boolean {
    return !isKeyboardVisible()
}

/**
 * A gap between the content view height and the visible window frame larger than 50 dp in pixels
 * counts as the keyboard being open. At density 3 the threshold is 150 px, so a 2400 px view with
 * a 1500 px frame gives 900 > 150, visible.
 */
fun Activity.isKeyboardVisible(): Boolean {
    val rect = Rect()
    getContentView().getWindowVisibleDisplayFrame(rect)
    return getContentView().height - rect.height() > MathUtils.roundToInt(dpToPx(50f))
}

/**
 * Both accessibility must be on and at least one enabled service must give spoken feedback; a
 * non-speaking service alone yields false.
 */
fun Context.isAccessibilityEnabled(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)

    return am.isEnabled && enabledServices.isNotEmpty()
}

/**
 * compareTo ignores scale, so 0.00 counts as zero, whereas equals treats 0.00 and 0 as different.
 */
fun BigDecimal.isZero() = this.compareTo(BigDecimal.ZERO) == 0

fun BigDecimal?.isNullOrZero() = this == null || this.isZero()

/**
 * Reports the exception to Crashlytics without rethrowing it.
 */
fun NewDayException.recordException() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

/**
 * Only the IME Done action runs funExecute and is reported as handled; returning false for other
 * actions lets their default handling, such as Next moving focus, proceed.
 */
fun TextView.setOnDoneActionListener(funExecute: (View) -> Unit) {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            funExecute(view)
            true
        } else {
            false
        }
    }
}

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.removeSpaces(): String {
    return this.replace(" ", "")
}

/**
 * Each call writes one value in its own edit block; a value of any other type, including null,
 * matches no branch, so the edit is applied with no change.
 */
fun <T> SharedPreferences.putPreferenceValue(key: String, value: T) {
    edit {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
        }
    }
}

/**
 * null maps to INVISIBLE, which keeps the view's space, while false uses GONE, which removes it
 * from layout.
 */
fun View.applyVisibility(isVisible: Boolean?) {
    visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
        null -> View.INVISIBLE
    }
}

private fun createAndShowDialog(
    context: Context,
    title: String?,
    message: String?,
    posText: String?,
    posTextColor: Int?,
    negText: String?,
    negTextColor: Int?,
    posButton: () -> Unit,
    negButton: () -> Unit,
    cancelable: Boolean,
): AlertDialog {
    // Positive dismisses before running its callback; negative runs its callback first, then
    // dismisses.
    val dialog = AlertDialog.Builder(context)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)
        .apply {
            // A null label leaves that button out of the dialog.
            posText?.let {
                setPositiveButton(it) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    posButton()
                }
            }
            negText?.let {
                setNegativeButton(it) { dialogInterface, _ ->
                    negButton()
                    dialogInterface.dismiss()
                }
            }
        }.create()
        .apply {
            // Buttons exist only once the dialog is shown, so colouring waits for the show
            // listener; getButton before that returns null.
            setOnShowListener {
                posTextColor?.let { getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
                negTextColor?.let { getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
            }
            show()
        }

    return dialog
}

fun Context.showDialog(
    title: Int?,
    message: Int?,
    posText: Int? = null,
    negText: Int? = null,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog {
    // Only title and message are resolved here; button labels stay ids because the builder accepts
    // ids directly.
    val titleText = title?.let { getString(it) }
    val messageText = message?.let { getString(it) }
    return showDialogWithText(
        titleText,
        messageText,
        posText,
        negText,
        posButton,
        negButton,
        cancelable,
    )
}

fun Context.showDialogWithText(
    title: String?,
    message: String?,
    posText: Int?,
    negText: Int?,
    posButton: () -> Unit,
    negButton: () -> Unit,
    cancelable: Boolean,
): AlertDialog {
    val dialog = AlertDialog.Builder(this)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)
        .apply {
            posText?.let {
                setPositiveButton(it) { dialogInterface, _ ->
                    if (this@showDialogWithText is Activity && !this@showDialogWithText.isFinishing) {
                        dialogInterface.dismiss()
                    }
                    posButton()
                }
            }
            negText?.let {
                setNegativeButton(it) { dialogInterface, _ ->
                    if (this@showDialogWithText is Activity && !this@showDialogWithText.isFinishing) {
                        dialogInterface.dismiss()
                    }
                    negButton()
                }
            }
        }.create()

    dialog.show()

    return dialog
}

/**
 * A title of -1 gives no title; the positive button takes AuthRepository.POSITIVE_COLOR and the
 * negative AuthRepository.NEGATIVE_COLOR.
 */
fun Context.showFeatureLaunchConsentDialog(
    title: Int?,
    message: Int?,
    posText: Int?,
    negText: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog =
    createAndShowDialog(
        context = this,
        title = title?.takeIf { it != -1 }?.let { getString(it) },
        message = message?.let { getString(it) },
        posText = posText?.let { getString(it) },
        posTextColor = getColor(AuthRepository.POSITIVE_COLOR),
        negText = negText?.let { getString(it) },
        negTextColor = getColor(AuthRepository.NEGATIVE_COLOR),
        posButton = posButton,
        negButton = negButton,
        cancelable = cancelable,
    )

fun View.showKeyboard() {
    // Posting with a 500 ms delay on the main looper makes the toggle run after the call returns
    // and after work already queued there.
    Handler(Looper.getMainLooper()).postDelayed({
        toggleKeyboardNow()
    }, 500)
}

private fun View.toggleKeyboardNow() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    try {
        // toggleSoftInput flips the current state, so calling it while the keyboard is already
        // shown hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (exception: SecurityException) {
        // ignored
    }
}

/**
 * A space goes before each capital and outer spaces are trimmed: "accountSummary" gives "account
 * Summary", "AB" gives "A B".
 */
fun String.splitCamelCase(): String {
    return this.replace("(?=[A-Z])".toRegex(), " ").trim()
}

fun Context.showNegativeConfirmationDialog(
    title: Int?,
    message: Int?,
    posText: Int?,
    negText: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog =
    createAndShowDialog(
        context = this,
        title = title?.let { getString(it) },
        message = message?.let { getString(it) },
        posText = posText?.let { getString(it) },
        posTextColor = Color.RED,
        negText = negText?.let { getString(it) },
        negTextColor = getColor(AuthRepository.NEGATIVE_COLOR),
        posButton = posButton,
        negButton = negButton,
        cancelable = cancelable,
    )

/**
 * Only the after-change callback forwards anything; toString on a null Editable gives the text
 * "null".
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    })
}

/**
 * split always returns at least one part, so the text before the first '%' is parsed: "12.5%"
 * gives 12.5, "abc%" or "" gives 0.0.
 */
fun String.parsePercentage(): Double {
    return this.split("%").firstOrNull()?.toDoubleOrNull() ?: 0.0
}

fun View.showSnackBarWithResId(
    snackBarType: SnackBarType,
    message: Int,
) {
    val messageText = context.getString(message)
    showSnackBar(snackBarType, messageText)
}

fun View.showSnackBar(
    snackBarType: SnackBarType,
    message: String,
) {
    val color = when (snackBarType) {
        SnackBarType.WARNING -> Color.YELLOW
        SnackBarType.ERROR -> Color.RED
        SnackBarType.INFO -> Color.WHITE
    }
    // LENGTH_INDEFINITE keeps the snackbar showing until it is dismissed, here through its OK
    // action.
    val snackBar = Snackbar.make(
        this,
        message,
        Snackbar.LENGTH_INDEFINITE,
    )

    getSnackbarTextView(snackBar)?.setTextColor(color)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.setAction(android.R.string.ok) { snackBar.dismiss() }
    snackBar.show()
}

fun String.capitalize(): String {
    return this.capitalizeFirst(Locale.UK)
}

/**
 * The whole string is lowercased first, so "hELLO WORLD" gives "Hello world"; empty text is
 * returned unchanged.
 */
fun String.capitalizeFirst(locale: Locale): String {
    var string = this
    string = string.lowercase(locale)
    if (string.isNotEmpty()) {
        string = string.substring(0, 1).uppercase(locale) + string.substring(1)
    }
    return string
}


fun String.formatCardNumber(): String {
    return this.spaceEvery(4)
}

/**
 * chunked keeps a short last chunk: "1234567890" with 4 gives "1234 5678 90".
 */
fun String.spaceEvery(chunkSize: Int): String {
    return this.chunked(chunkSize).joinToString(" ")
}

/**
 * At density 2.0, 50 dp gives 100 px.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics,
    )

/**
 * Copies each element by index into a boxed Int array of the same size.
 */
fun IntArray.toIntegerArray(): Array<Int> {
    val result = Array(size) { 0 }
    var i = 0
    for (element in this) {
        result[i++] = element
    }
    return result
}

/**
 * Removes one leading "000" only: "000123" gives "123", "000000123" gives "000123", and "00123" is
 * unchanged.
 */
fun String.removeLeadingTripleZeros(): String {
    var personalLoanId = this
    if (personalLoanId.startsWith("000")) {
        personalLoanId = personalLoanId.substring(3)
    }

    return personalLoanId
}

/**
 * A negative maxFractionDigits keeps the GB default of two digits: 1234.567 gives "£1,234.57", and
 * with 0 it gives "£1,235" under NumberFormat's half-even rounding.
 */
fun Double.formatCurrency(maxFractionDigits: Int = -1): String {
    val currencyGBP = NumberFormat.getCurrencyInstance(Locale("en", "GB"))

    if (maxFractionDigits >= 0) {
        currencyGBP.maximumFractionDigits = maxFractionDigits
    }

    return currencyGBP.format(this)
}

/**
 * r runs on the main thread after delay milliseconds, whichever thread calls this; the Boolean
 * returned comes from postDelayed.
 */
fun runDelayed(r: () -> Unit, delay: Long) =
    Handler(Looper.getMainLooper()).postDelayed({ invokeAction(r) }, delay)

private fun invokeAction(action: () -> Unit) {
    action()
}

/**
 * The en-GB currency format expects the £ prefix: "£1,234.50" gives 1234.5, while "1234" fails and
 * gives null. Parsing stops at the first unreadable character, so trailing text after a valid
 * amount is ignored.
 */
fun String.parseCurrency(): Double? {
    return try {
        NumberFormat.getCurrencyInstance(Locale("en", "GB")).parse(this)?.toDouble()
    } catch (exception: ParseException) {
        null
    }
}

fun ContentResolver.getAndroidId(): String {
    return Settings.Secure.getString(this, Settings.Secure.ANDROID_ID)
}

private fun String.stripSpaces(): String {
    return this.replace(" ", "")
}

/**
 * The prefixes are checked in order and only the first match is rewritten: "+44123" gives "0123",
 * "0044123" gives "0123", "44123" gives "0123". The "+44" branch uses replace, which rewrites
 * every occurrence, while the other two rewrite only the first.
 */
fun String.replaceInternationalPrefix(): String {
    var processed = this
    when {
        processed.startsWith("+44") -> {
            processed = processed.replace("+44", "0")
        }

        processed.startsWith("0044") -> {
            processed = processed.replaceFirst("0044", "0")
        }

        processed.startsWith("44") -> {
            processed = processed.replaceFirst("44", "0")
        }

        else -> {
            // Do nothing...
        }
    }

    return processed
}

fun String.normalizePhoneNumber(): String {
    var processed = this
    processed = processed.stripSpaces()
    processed = processed.replaceInternationalPrefix()

    return processed
}

fun TextView.disableTextActionMenuItems() {
    // Cut, copy and share are removed each time the menu is prepared, leaving other items such as
    // select all. Returning true from create keeps selection mode available.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = true
        override fun onDestroyActionMode(mode: ActionMode?) = Unit
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            menu.removeItem(android.R.id.cut)
            menu.removeItem(android.R.id.copy)
            menu.removeItem(android.R.id.shareText)
            return true
        }

        override fun onActionItemClicked(
            mode: ActionMode?,
            item: MenuItem,
        ): Boolean = false
    }
}

/**
 * Falls back to Locale.UK when the configuration lists no locales.
 */
fun Configuration.getPrimaryLocale(): Locale =
    if (!locales.isEmpty) {
        locales[0]
    } else {
        Locale.UK
    }

/**
 * 15 gives 0.15.
 */
fun Int.percentToDecimal() = this.toDouble() / 100

fun BigDecimal?.formatAmountWithoutSymbol(): String {
    // A null amount gives empty text; NumberFormat cannot format null.
    if (this == null) return ""
    // Grouping is turned off and the currency symbol is then removed: 1234.5 gives "1234.50". When
    // the formatter has no currency, the result is empty text.
    val formatter = NumberFormat.getCurrencyInstance(Locale.UK)
    formatter.isGroupingUsed = false
    val currency = formatter.currency
    if (currency != null) {
        return formatter
            .format(this)
            .replace(
                currency.symbol,
                "",
            )
    }
    return ""
}

/**
 * Keeps grouping and the symbol: 1234.5 gives "£1,234.50"; null gives empty text.
 */
fun BigDecimal?.formatPounds(): String =
    this?.let { NumberFormat.getCurrencyInstance(Locale.UK).format(it) } ?: ""

/**
 * The value is converted to a local date-time in UTC before formatting, so the printed clock time
 * is UTC.
 */
fun DateTime.formatDate(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
    return toLocalDateTime(TimeZone.UTC).toJavaDateTime().format(formatter)
}

/**
 * Each word capitalised and the rest lower case: "JANE o'NEILL" gives "Jane O'neill".
 */
fun String.toTitleCase(): String = split(" ").joinToString(" ") { it.capitalize() }
