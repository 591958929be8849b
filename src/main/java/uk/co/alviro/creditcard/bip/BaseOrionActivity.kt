package uk.co.alviro.creditcard.bip

import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity

/**
 * Base of the servicing activity. The loading hooks are called when a web view starts and ends
 * loading; a subclass shows its own loading view in them.
 */
abstract class BaseOrionActivity : BaseHiltActivity() {

    open fun showLoadingView() {}

    open fun hideLoadingView() {}
}
