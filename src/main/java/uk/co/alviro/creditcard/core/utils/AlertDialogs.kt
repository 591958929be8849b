package uk.co.alviro.creditcard.core.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows an alert dialog from string resource ids. A null id leaves that part out, so
 * a dialog without posButText and negButText has no buttons.
 */
fun createAlertDialog(
    context: Context,
    @StringRes title: Int?,
    @StringRes message: Int?,
    @StringRes posButText: Int? = null,
    @StringRes negButText: Int? = null,
    onPosButtonClick: () -> Unit = {},
    onNegButtonClick: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog = createTextAlertDialog(
    context = context,
    title = title?.let { context.getString(it) },
    message = message?.let { context.getString(it) },
    posButText = posButText,
    negButText = negButText,
    onPosButtonClick = onPosButtonClick,
    onNegButtonClick = onNegButtonClick,
    cancelable = cancelable,
)

/**
 * Builds and shows an alert dialog with the given title and message texts; the button texts are
 * string resource ids.
 */
fun createTextAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    @StringRes posButText: Int? = null,
    @StringRes negButText: Int? = null,
    onPosButtonClick: () -> Unit = {},
    onNegButtonClick: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
    posButText?.let { builder.setPositiveButton(it) { _, _ -> onPosButtonClick() } }
    negButText?.let { builder.setNegativeButton(it) { _, _ -> onNegButtonClick() } }
    return builder.show()
}
