/*
 * Groups the service, menu and web-view redirect link configurations, each required, non-null and
 * read by its own adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryData(
    val serviceConfiguration: DiscoveryServiceConfiguration,
    val menuConfiguration: DiscoveryMenuConfiguration,
    val webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration,
)
