package analytics

import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment

/**
 * Shorthand used by fragments: a screen view by plain name, and a named event on a screen.
 */
fun AnalyticsLogger.trackScreen(screenName: String) = logScreen(screenName)

fun AnalyticsLogger.trackEvent(screenName: String, eventName: String) = logNamedEvent(screenName, eventName)

/** A screen view with its screen class (the login flow's passcode step). */
fun AnalyticsLogger.trackScreen(screenName: String, screenClass: String) = logEvent(screenName, screenClass)

/** A named event on a screen that carries a value (the direct debit amount type). */
fun AnalyticsLogger.trackEvent(screenName: String, eventName: String, value: String) =
    logButtonTapWithValue({ screenName }, { eventName }, value)

/** The fragment's injected logger, for fragments that reach it by its getter or as a call. */
fun BaseHiltFragment.getAnalytics() = analytics

fun BaseHiltFragment.analytics() = analytics
