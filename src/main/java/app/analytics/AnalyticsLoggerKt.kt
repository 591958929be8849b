/*
 * Passes analytics logging to logging.Logger. logException forwards the exception and its message.
 * log picks the Logger level that matches the LogType and uses a tagged logger when a tag is
 * given. The elvis fallback runs when tag is null, and also if the tagged call itself returns
 * null.
 */
package app.analytics

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

internal fun logException(e: Exception, message: String?) {
    logging.Logger.logError(e, message)
}

internal fun log(logType: LogType, message: String?, tag: String?) {
    when (logType) {
        LogType.INFO -> tag?.let { logging.Logger.tag(it).info(message) }
            ?: logging.Logger.info(message)

        LogType.DEBUG -> tag?.let { logging.Logger.tag(it).debug(message) }
            ?: logging.Logger.debug(message)

        // With a tag, the ERROR level calls logError with a null throwable. Without a tag, it
        // calls error.
        LogType.ERROR -> tag?.let { logging.Logger.tag(it).logError(null, message) }
            ?: logging.Logger.error(message)

        LogType.WARN -> tag?.let { logging.Logger.tag(it).warn(message) }
            ?: logging.Logger.warn(message)

        LogType.VERBOSE -> tag?.let { logging.Logger.tag(it).verbose(message) }
            ?: logging.Logger.verbose(message)

        else -> {
            // remaining log types are not written
        }
    }
}
