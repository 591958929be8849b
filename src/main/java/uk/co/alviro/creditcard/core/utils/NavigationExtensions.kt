/*
 * Context helpers that open a URL through an ACTION_VIEW intent, plus a helper that shows a
 * one-button error dialog. openExternalBrowser falls back to that dialog when no activity can
 * handle the link; openMarketLink does not.
 */
package uk.co.alviro.creditcard.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.MainThread
import commonresources.StringRes

@MainThread
inline fun Context.openExternalBrowser(url: String, flags: Int? = null, init: Intent.() -> Unit = { }) {
    val intent = Intent(Intent.ACTION_VIEW)
    flags?.let { intent.addFlags(it) }
    // init runs before the URL is set, so any data it assigns is replaced by url, while flags and
    // extras it adds are kept.
    intent.init()
    intent.data = Uri.parse(url)
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        showCustomError(
            this,
            StringRes.no_browser_error_title,
            null,
            StringRes.no_browser_error_message,
            cancelable = false
        )
    }
}

@MainThread
inline fun Context.openMarketLink(url: String, flags: Int? = null, init: Intent.() -> Unit = { }) {
    val intent = Intent(Intent.ACTION_VIEW)
    flags?.let { intent.addFlags(it) }
    intent.init()
    intent.data = Uri.parse(url)
    // There is no handler here, so an ActivityNotFoundException reaches the caller.
    startActivity(intent)
}

/**
 * An error dialog with a single OK button; details, when given, follow the message on a new line.
 */
fun showCustomError(context: Context, title: Int, details: String?, message: Int, cancelable: Boolean = true) {
    // listOfNotNull skips null details, so with none the text is just the message, with no
    // trailing newline.
    val text = listOfNotNull(context.getString(message), details).joinToString("\n")
    context.showDialogWithText(context.getString(title), text, android.R.string.ok, null, {}, {}, cancelable)
}
