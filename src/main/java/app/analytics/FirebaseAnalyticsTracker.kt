/*
 * Implements AnalyticsLogger by turning each call into an event name plus a Bundle of string
 * parameters. Each event passes through sendEvent to a FirebaseAnalytics instance that may be
 * null. Every event is also written to the console at INFO level, so it still shows up when
 * analytics is null. Several methods share the screen_view and Button_Clicked events. Button names
 * are joined as screen name, underscore, button name. logException and logToConsole skip Firebase
 * and go to the top-level helpers in this package.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsLogger
import analytics.ButtonName
import analytics.ScreenName
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * When analytics is null, events are only printed to the console.
 */
class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics?) : AnalyticsLogger {
    /**
     * This sends an event named by the caller's eventName, not a screen_view event.
     */
    override fun setScreenName(eventName: String) {
        logCustomEvent(
            eventName = eventName
        )
    }

    override fun reset() {
        // reset clears nothing; it sends a fixed select_content event whose item_id and item_name
        // are DID_ASK_FOR_APP_RATING and whose content_type is AppRating.
        sendEvent("select_content", bundleOf("item_id" to "DID_ASK_FOR_APP_RATING",
            "item_name" to "DID_ASK_FOR_APP_RATING",
            "content_type" to "AppRating",)
        )
    }

    override fun setUserId(userId: String?) {
        // The userId is placed under "value" in an InAppRatingFailure event, and a null id is
        // stored as null.
        sendEvent("InAppRatingFailure", bundleOf("value" to userId))
     }

    override fun logEvent(screenName: String, screenClass: String) {
        sendEvent("screen_view", bundleOf("screen_name" to screenName, "screen_class" to screenClass))
    }

    /**
     * flush has nothing to send, and getSessionId below always returns the constant "server_down".
     */
    override fun flush() = Unit

    override fun getSessionId() = "server_down"

    override fun logCustomEvent(eventName: String, bundle: Bundle?) {
        // A null bundle becomes an empty one, so sendEvent always receives a Bundle.
        sendEvent(eventName, bundle ?: Bundle())
    }

    override fun logScreenView(screenName: ScreenName) {
        sendEvent("screen_view", bundleOf("screen_name" to screenName.str()))
    }

    override fun logButtonTap(screenName: ScreenName, buttonName: ButtonName) {
        // If the two str() calls give "Home" and "Pay", Button_Name becomes "Home_Pay".
        sendEvent("Button_Clicked", bundleOf("Button_Name" to "${screenName.str()}_${buttonName.str()}"))
    }

    override fun logMessage(screenName: String) {
        sendEvent("screen_view", bundleOf("screen_name" to screenName))
    }

    override fun setUserProperty(screenName: String, buttonName: String, value: String) {
        sendEvent("Button_Clicked", bundleOf("Button_Name" to "${screenName}_${buttonName}","Value" to value))
    }

    override fun logScreen(url: String) {
        sendEvent("Server_Response_Success", bundleOf("Url" to url))
    }

    override fun logError(url: String, exception: Exception) {

        // Response joins the url and the exception's simple class name, for example
        // "cards_TimeoutException".
        val params: Bundle = Bundle().also {
            it.putString("Response", "${url}_${exception.javaClass.simpleName}")
        }

        // Reason is added only for these two exception types, and its value comes from whichever
        // type matches. A null msg is stored as a null string.
        if (exception is InternalServerError || exception is Unknown) {
            var reason: String? = null
            if (exception is InternalServerError) {
                reason = exception.msg
            }

            if (exception is Unknown) {
                reason = exception.msg
            }

            params.putString("Reason", reason)
        }
        sendEvent("Server_Response_Fail", params)
    }

    override fun logBundleEvent(screenName: String, buttonName: String, bundle: Bundle) {
        // This changes the caller's bundle in place and overwrites any Button_Name it already had.
        bundle.putString("Button_Name","${screenName}_${buttonName}")
        sendEvent("Button_Clicked", bundle)
    }

    override fun logException(e: Exception, errorKey: String?) {
        app.analytics.logException(e, errorKey)
    }

    override fun logToConsole(logType: LogType, value: String?, key: String?) {
        log(logType, value, key)
    }

    override fun logUserAction(formName: String, ctaClickText: String?) {
        // ctaClickText may be null and is then stored as a null value.
        sendEvent("form_cta", bundleOf("form_name" to formName, "cta_click_text" to ctaClickText))
    }

    override fun logNamedEvent(screenName: String, buttonName: String) {
        sendEvent("Button_Clicked", bundleOf("Button_Name" to "${screenName}_${buttonName}"))
    }

    override fun logButtonTapWithValue(screenName: ScreenName, buttonName: ButtonName, value: String) {
        sendEvent("Button_Clicked", bundleOf("Button_Name" to "${screenName.str()}_${buttonName.str()}", "Value" to value))
    }

    override fun logScreenViewWithParams(screenName: ScreenName, vararg params: Pair<String, String>) {
        val attributes = bundleOf("screen_name" to screenName.str())
        // The extra pairs are written after screen_name, so a pair keyed "screen_name" replaces
        // it.
        params.forEach {
            attributes.putString(it.first, it.second)
        }
        sendEvent("screen_view", attributes)
    }

    override fun logButtonTapEvent(screenName: ScreenName, buttonName: ButtonName, vararg params: Pair<String, String>) {
        val attributes = bundleOf("Button_Name" to "${screenName.str()}_${buttonName.str()}")
        // The extra pairs are written after Button_Name, so a pair with that key replaces the
        // built name.
        params.forEach {
            attributes.putString(it.first, it.second)
        }
        sendEvent("Button_Clicked", attributes)
    }

    private fun sendEvent(eventName: String, bundle: Bundle) {
        // The safe call skips Firebase when analytics is null, but the console line below runs
        // either way.
        analytics?.logEvent(eventName, bundle)
        logToConsole(LogType.INFO, "MI Event: $eventName, $bundle")
    }
}
