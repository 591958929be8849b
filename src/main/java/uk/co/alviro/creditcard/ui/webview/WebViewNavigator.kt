/*
 * Shows a web page by replacing the container's content with a new WebViewFragment for url, title
 * and requiresAuth; the back stack entry lets a back press restore the previous fragment.
 */
package uk.co.alviro.creditcard.ui.webview

import androidx.fragment.app.FragmentManager
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.ui.base.DialogPresenter
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment

class WebViewNavigator : DialogPresenter {
    override fun show(
        fragmentManager: FragmentManager,
        containerId: Int,
        url: String,
        title: String,
        requiresAuth: Boolean,
    ) {
        // The first two animators play when this fragment enters, the last two when the back stack
        // is popped.
        fragmentManager.beginTransaction().setCustomAnimations(
            R.animator.slide_in_left,
            R.animator.slide_out_right,
            R.animator.slide_in_right,
            R.animator.slide_out_left
        )
            .replace(containerId, WebViewFragment.newInstance(url, title, requiresAuth))
            .addToBackStack(null)
            .commit()
    }
}
