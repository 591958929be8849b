/*
 * Runs the Play in-app review flow and logs each outcome through AnalyticsLogger. requestReview
 * asks a ReviewManager for review info. When that task completes, onReviewInfo either launches the
 * review flow or reports failure. The flow's listeners end in onReviewFailed or onReviewCompleted.
 */
package ui.rating

import analytics.AnalyticsLogger
import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class InAppRater(
    private val analytics: AnalyticsLogger
) {

    private fun onReviewInfo(manager: ReviewManager, activity: Activity, inAppRater: InAppRater, task: Task<*>) {
        if (task.isSuccessful) {
            // A successful requestReviewFlow task yields a ReviewInfo, which launchReviewFlow
            // needs together with the same activity.
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)

            flow.addOnFailureListener { e ->
                inAppRater.analytics.logToConsole(LogType.ERROR, "In-app rater Flow exception ${e.message}")
                inAppRater.onReviewFailed(e)
            }

            // The complete listener fires whether the flow succeeded or failed, so a failed flow
            // logs both the failure and a completion.
            flow.addOnCompleteListener { analytics.logToConsole(LogType.DEBUG, "In-app rater Flow completed"); inAppRater.onReviewCompleted() }
        } else {
            // An unsuccessful task may carry a null exception; onReviewFailed then logs a null
            // message.
            analytics.logToConsole(LogType.ERROR, "In-app rater Task exception ${task.exception}")
            inAppRater.onReviewFailed(task.exception)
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
        val manager = ReviewManagerFactory.create(activity)


        manager.requestReviewFlow().addOnCompleteListener {
            onReviewInfo(manager, activity, this, it)
        }
    }

}
