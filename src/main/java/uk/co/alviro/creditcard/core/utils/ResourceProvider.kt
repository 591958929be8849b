/*
 * Implements app.core.ResourceProvider by reading strings and drawables from the application
 * Context. Each lookup catches any exception and logs an error through the analytics logger. It
 * then returns empty text or null, so a missing resource does not crash the caller.
 * getFormattedCharSequence builds on getFormattedString and turns its result into Spanned.
 */
package uk.co.alviro.creditcard.core.utils

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.ContextCompat
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class ResourceProvider(
    private val appContext: Context,
    private val analytics: AnalyticsLogger
) : app.core.ResourceProvider {

    /**
     * Errors from format arguments that don't fit the string are caught as well and also give
     * empty text.
     */
    override fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
        return try {
            appContext.getString(id, *formatArgs)
        } catch (e: Exception) {
            analytics.logToConsole(LogType.ERROR, "String resource not found")
            ""
        }
    }

    override fun getDrawable(id: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(appContext, id)
        } catch (e: Exception) {
            analytics.logToConsole(LogType.ERROR, "Drawable resource not found")
            null
        }
    }

    /**
     * A failed lookup passes on as empty text, so the result is an empty Spanned.
     */
    override fun getFormattedCharSequence(id: Int, vararg formatArgs: Any?): Spanned {
        return getFormattedString(id, *formatArgs).toSpanned()
    }

    override fun getString(id: Int): String {
        return try {
            appContext.getString(id)
        } catch (e: Exception) {
            analytics.logToConsole(LogType.ERROR, "String resource not found")
            ""
        }
    }
}
