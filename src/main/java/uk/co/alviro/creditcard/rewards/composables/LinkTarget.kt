package uk.co.alviro.creditcard.rewards.composables

import androidx.annotation.StringRes

sealed class LinkTarget {
    /**
     * A web page to open; title is the string resource id of the page title.
     */
    data class UrlLinkTarget(val url: String, @StringRes val title: Int) : LinkTarget()
}
