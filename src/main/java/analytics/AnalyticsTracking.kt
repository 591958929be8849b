package analytics

/**
 * Shorthand used by fragments: a screen view by plain name, and a named event on a screen.
 */
fun AnalyticsLogger.trackScreen(screenName: String) = logScreen(screenName)

fun AnalyticsLogger.trackEvent(screenName: String, eventName: String) = logNamedEvent(screenName, eventName)
