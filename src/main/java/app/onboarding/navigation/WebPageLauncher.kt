/*
 * Opens a titled web page from a base URL and a relative URL, with an optional menu resource and
 * actions.
 */
package app.onboarding.navigation

import androidx.fragment.app.FragmentActivity

interface WebPageLauncher {

    fun openWebPage(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        menuResId: Int?,
        menuActions: Map<Int, () -> Unit>
    )
}
