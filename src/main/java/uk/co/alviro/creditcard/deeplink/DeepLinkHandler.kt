/*
 * Turns incoming deep links into in-app destinations. resolveUrl swaps the link scheme for a
 * configured base, and findMatchingUrl widens that to a full configured path; buildSectionItem
 * chains the two. findDeepLinkMatch picks the tab entry whose fragment appears in the link, and
 * trackCampaign logs the link's UTM parameters.
 */
package uk.co.alviro.creditcard.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import config.RemoteConfig
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section

class DeepLinkHandler constructor(
    private val userPermissions: UserPermissions,
    private val remoteConfig: RemoteConfig,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    fun resolveUrl(url: String): String {
        val baseUrl = if (url.contains(remoteConfig.brandKey)) {
            remoteConfig.hostUrl
        } else {
            "${remoteConfig.baseUrl}/"
        }
        return if (url.contains("mobilelink")) url.replace("mobilelink://", baseUrl) else url
    }

    fun findMatchingUrl(url: String, urls: Collection<String>): String {
        val baseUrl = remoteConfig.baseUrl
        urls.forEach { suffixUrl ->
            val matchingUrl = baseUrl + suffixUrl

            // The candidate must contain the link, not the reverse, so link B/offers matches
            // candidate B/offers/new. The first match wins, and an empty collection returns the
            // link unchanged.
            if (matchingUrl.contains(url)) {
                return matchingUrl
            }
        }

        return url
    }

    fun findDeepLinkMatch(
        deeplinkUrl: String,
        listOfDeepLinkUrl: MutableList<Triple<MainTab, Section?, String>>
    ): Triple<MainTab, Section?, String>? {
        // The credit coach link is checked first when the user may use it
        return when {
            userPermissions.isAlveRioEnabled() ->
                listOfDeepLinkUrl.apply {
                    // The entry goes into the caller's own list at index 0, so find checks it
                    // first and the list still holds it afterwards.
                    add(0, Triple(MainTab.KEY_TAB_MORE, Section.CREDIT_COACH, "credit-coach"))
                }

            else -> listOfDeepLinkUrl
        }
            .run { find { (_, _, redirectUrl) -> deeplinkUrl.contains(redirectUrl) } }
    }

    fun trackCampaign(uri: Uri) {
        val source = uri.getQueryParameter("utm_source")
        val medium = uri.getQueryParameter("utm_medium")
        val campaign = uri.getQueryParameter("utm_campaign")
        val content = uri.getQueryParameter("utm_content")

        // Logs only when utm_source is present, and the other values are put in the bundle even
        // when null.
        if (source != null) {
            analytics.logCustomEvent(
                "campaign_details", bundleOf(
                    "source" to source,
                    "medium" to medium,
                    "campaign" to campaign,
                    "content" to content
                )
            )
        }
    }

    @Suppress("NAME_SHADOWING")
    fun buildSectionItem(
        url: String,
        deepLink: Triple<MainTab, Section?, String>,
        extras: Bundle?
    ): SectionItem? {
        val section = deepLink.second
        // A null section makes the method return null; otherwise the inner return exits with the
        // built item.
        return section?.let {
            val url = resolveUrl(url)
            return SectionItem(
                section = section,
                url = findMatchingUrl(
                    url,
                    app.config.BrandFeatureConfig.getUrlPathsMap().values
                )
            )
        }
    }
}
