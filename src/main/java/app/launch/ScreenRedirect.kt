package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Interface that abstracts redirect behaviour away from the Activities that would
 * otherwise need to perform it themselves.
 *
 * @see [NoOpScreenRedirect]
 */
interface ScreenRedirect {

    /**
     * Suspends until the redirect is ready to be acted on. Callers invoke this before
     * performing the redirect.
     */
    suspend fun awaitReady()

    /**
     * Builds the Intent to start for the redirect. Callers use it after awaitReady returns and
     * only when canRedirect is true for the activity.
     */
    fun redirectIntent(context: Context) : Intent

    /**
     * Whether the given activity should be redirected. Implementations with no
     * redirect behaviour return false.
     */
    fun canRedirect(activity: Activity) : Boolean

    /**
     * Invoked once a redirect has been performed for [activity]. Implementations
     * with no redirect behaviour leave this as a no-op.
     */
    fun onRedirected(activity: Activity)
}
