// Stand-in for the Play in-app review library's ReviewManager (obfuscated name d9.b_2; the app calls the library's
// R8-renamed classes, which the served AAR has only under its own names, and a review flow needs the Play Store app).
// a() = requestReviewFlow, b(activity, info) = launchReviewFlow.
package d9

import android.app.Activity
import b8.Task

/**
 * Answers as a device without the Play Store would: requesting a review flow fails, so no review
 * dialog is ever shown. Launching a flow completes at once without showing anything.
 */
class b_2 internal constructor() {

    fun a(): Task<a_2> = Task.forException(ReviewException(PLAY_STORE_NOT_FOUND))

    fun b(activity: Activity, reviewInfo: a_2): Task<Void?> = Task.forResult(null)

    class ReviewException(errorCode: Int) :
        Exception("Review flow unavailable (error code $errorCode): the Play Store is not installed on this device.")

    private companion object {
        const val PLAY_STORE_NOT_FOUND = -1
    }
}
