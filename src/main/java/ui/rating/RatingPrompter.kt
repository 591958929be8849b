package ui.rating

import analytics.AnalyticsLogger
import android.app.Activity
import uk.co.alviro.creditcard.core.repo.data.local.PreferencesStore

// Prompts the user to rate the app once every 24 hours, on a call to maybeShow.

class RatingPrompter(
    private val prefsStorage: PreferencesStore,
    private val inAppRater: InAppRater,
    private val analytics: AnalyticsLogger
) {

    /**
     * Shows the rating prompt if it hasn't been shown within the last 24 hours.
     */
    fun maybeShow(activity: Activity) {
        if (isDue()) {
            show(activity)
        }
    }

    /**
     * Returns true if it has been at least 24 hours since the rating prompt was last displayed.
     */
    fun isDue(currentTime: Long = System.currentTimeMillis()): Boolean {
        val lastRequestTime = prefsStorage.getLastRatingRequestTime()
        // Integer division drops partial hours, so 23 hours 59 minutes gives 23 and the prompt is
        // not due until a full 24.
        val hours = (currentTime - lastRequestTime) / (1000 * 60 * 60)
        // A stored -1 means no prompt has been recorded, so it is due at once.
        return lastRequestTime == -1L || hours >= 24
    }

    /**
     * Shows the rating prompt and records the current time.
     */
    fun show(activity: Activity) {
        // The time is stored before the review request, so it counts even if the request fails.
        prefsStorage.setLastRatingRequestTime()
        inAppRater.requestReview(activity)
    }

    companion object
}
