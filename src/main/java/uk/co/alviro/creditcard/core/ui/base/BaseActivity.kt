package uk.co.alviro.creditcard.core.ui.base

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * Base for activities that draw their own content and may do without the action bar.
 */
abstract class BaseActivity : BaseHiltActivity() {

    /** The navigator injected into [BaseHiltActivity]. */
    val appNavigator: AppNavigator
        get() = navigator

    /** Whether the action bar stays visible. */
    open fun isToolbarEnabled(): Boolean = true

    /** Whether the screen shows the action bar as its top bar. */
    open val showsTopBar: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either hook returning false hides the action bar for this screen.
        if (!isToolbarEnabled() || !showsTopBar) {
            hideActionBar()
        }
    }

    /** Back from an FAQ screen takes the normal back path. */
    fun onFaqBack() {
        onBackPressedDispatcher.onBackPressed()
    }
}
