/*
 * Supplies a ScreenRedirect that never redirects: canRedirect always returns false, awaitReady
 * returns at once, and onRedirected does nothing.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent

class NoOpScreenRedirect : ScreenRedirect {

    override suspend fun awaitReady() = Unit

    override fun redirectIntent(context: Context): Intent =
        Intent(context, Activity::class.java)

    override fun canRedirect(activity: Activity): Boolean = false

    override fun onRedirected(activity: Activity) = Unit
}
