/*
 * Opens a web page by joining the base and relative URLs and passing the title, menu and menu
 * actions to a servicing activity.
 */
package app.ui.support

import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.bip.OrionServicingActivity

class WebPageLauncher : app.onboarding.navigation.WebPageLauncher {
    override fun openWebPage(
        title: String,
        baseUrl: String,
        relativeUrl: String,
        activity: FragmentActivity,
        menuResId: Int?,
        menuActions: Map<Int, () -> Unit>,
    ) {
        // Plain concatenation adds no separator, so "a" + "b" gives "ab".
        val url = baseUrl + relativeUrl

        // For any other activity type, nothing happens and no error is raised.
        if (activity is OrionServicingActivity) {
            activity.openWebView(title, url, menuResId, menuActions)
        }
    }
}
