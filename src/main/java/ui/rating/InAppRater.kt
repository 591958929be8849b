package ui.rating

import analytics.AnalyticsLogger
import android.app.Activity
import b8.Task
import d9.a_2
import d9.b_2
import d9.c_2
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class InAppRater(
    private val analytics: AnalyticsLogger
) {

    /**
     * Callbacks report through the passed rater rather than implicitly through this one.
     */
    private fun onReviewInfo(manager: b_2, activity: Activity, inAppRater: InAppRater, task: Task<*>) {
        if (task.p()) {
            val reviewInfo = task.l() as a_2
            val flow = manager.b(activity, reviewInfo)

            flow.d { e ->
                inAppRater.analytics.logToConsole(LogType.ERROR, "In-app rater Flow exception ${e.message}")
                inAppRater.onReviewFailed(e)
            }

            flow.b { analytics.logToConsole(LogType.DEBUG, "In-app rater Flow completed"); inAppRater.onReviewCompleted() }
        } else {
            analytics.logToConsole(LogType.ERROR, "In-app rater Task exception ${task.k()}")
            inAppRater.onReviewFailed(task.k())
        }
    }

    /**
     * A null exception is logged as a null message.
     */
    fun onReviewFailed(exception: Exception?) {
        analytics.logToConsole(LogType.ERROR, "In-app review failed: ${exception?.message}")
    }

    fun onReviewCompleted() {
        analytics.logToConsole(LogType.DEBUG, "In-app review completed")
    }

    fun requestReview(activity: Activity) {
        val manager = c_2.a(activity)


        manager.a().b {
            // Passes this rater itself, so both callbacks report back to this instance.
            onReviewInfo(manager, activity, this, it)
        }
    }

}
