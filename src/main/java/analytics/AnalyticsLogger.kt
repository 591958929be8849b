package analytics

import android.os.Bundle

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * Contract for analytics sinks. Callers supply screen and button text through ScreenName and
 * ButtonName.
 */
interface AnalyticsLogger {
    fun getSessionId(): String
    fun reset()
    fun flush()
    /**
     * Log a custom analytics event with string values.
     */
    fun logEvent(name: String, value: String)
    /**
     * Log a user action with action type and value.
     */
    fun logUserAction(actionType: String, actionValue: String?)
    /**
     * Log an event with an optional value.
     */
    fun logNamedEvent(screenName: String, buttonName: String)
    /**
     * Log a button tap event.
     */
    fun logButtonTap(screenName: ScreenName, buttonName: ButtonName)

    /**
     * Log a screen view event.
     */
    fun logScreenView(screenName: ScreenName)
    /**
     * Log a button tap event with additional parameters.
     */
    fun logButtonTapEvent(screenName: ScreenName, buttonName: ButtonName, vararg params: Pair<String, String>)

    /**
     * Log a screen view event with additional parameters.
     */
    fun logScreenViewWithParams(screenName: ScreenName, vararg params: Pair<String, String>)
    /**
     * The bundle defaults to null, so implementations must accept an event without parameters.
     */
    fun logCustomEvent(eventName: String, bundle: Bundle? = null)
    /**
     * The message and the throwable may both be null, and the throwable arrives as text.
     */
    fun logToConsole(name: LogType, message: String?, throwable: String? = null)
    /**
     * Receives the exception itself as eventName, with an optional message.
     */
    fun logException(eventName: Exception, message: String?)
    fun logError(text: String, e: Exception)
    fun logMessage(message: String)
    fun setScreenName(screen: String)

    /**
     * Set a user property in analytics
     * @param key the property key
     * @param value the property value
     * @param timestamp timestamp when the property was set
     */
    fun setUserProperty(key: String, value: String, timestamp: String)

    fun logScreen(screenName: String)

    /**
     * Logs a button tap event with a value.
     * @param screenName name of the screen where the button was tapped
     * @param buttonName name of the button that was tapped
     * @param buttonValue value associated with the button
     */
    fun logButtonTapWithValue(screenName: ScreenName, buttonName: ButtonName, buttonValue: String)

    /**
     * Logs a bundle event to analytics.
     * @param eventName name of the event to log
     * @param message message associated with the event
     */
    fun logBundleEvent(eventName: String, message: String, bundle: Bundle)

    /**
     * Implementations must accept a null user ID.
     */
    fun setUserId(userId: String?)
}
