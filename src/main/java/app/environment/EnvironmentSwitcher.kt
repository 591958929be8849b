/*
 * Lets the user pick one of several fixed API environments or one editable custom entry, then
 * applies that choice. selectEnvironment only changes the in-memory selection. saveEnvironment
 * sends the selected URLs to the repository, saves them and the custom values through
 * remoteConfig, stores the GraphQL headers, and then marks the selection as applied. The custom
 * entry is changed in place, so any reference that points at it sees those edits.
 */
package app.environment

import app.config.BrandFeatureConfig
import app.config.EnvironmentConfigs
import app.graphql.GraphQlClientProvider
import app.model.EnvDetails
import okhttp3.Headers.Companion.toHeaders
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class EnvironmentSwitcher(
    private val appRepository: CoreRepositoryImpl,
    private val remoteConfig: BrandFeatureConfig,
    private val graphQLClientProvider: GraphQlClientProvider
) : BaseViewModel() {

    /**
     * The order is significant: findEnvironment falls back to index 1, and writeCustomEnvironment
     * edits the last entry.
     */
    private val environments = with(EnvironmentConfigs) {
        listOf(
            getSitConfig(),
            getMockConfig(),
            getUatConfig(),
            getProdConfig(),
            getS1Config(),
            getS2Config(),
            EnvDetails(Env.CUSTOM, "https://portal-mobile.uat.example/api/", "", "https://portal.uat.example/", "https://portal-mobile.uat.example/api/", "", "https://mobile.uat.example/api/", "", "", "https://mobile.mock.example/graphql", "https://apply.uat.example/apply/retrieve", "SANDBOX")
        )
    }

    /**
     * The selection starts on the UAT entry, while the applied value is whatever remoteConfig last
     * stored, so the two can differ until saveEnvironment runs.
     */
    private var selectedEnvironment = findEnvironment(Env.UAT)
    private var appliedEnvironment = remoteConfig.getEnvDetails()

    /**
     * The setters change only these in-memory values; saveEnvironment and copySelectedToCustom
     * send them to remoteConfig.
     */
    private var customHeaders = remoteConfig.getConfigMap()
    private var customParams = remoteConfig.getCustomHeaders()
    private var customBffUrl = remoteConfig.getQueryParams()

    /**
     * In this method bffUrl comes before acquisitionAPIVersion, and bffRestAPIBaseURL is left
     * unchanged. The maps and URL passed in go to remoteConfig only, not into the fields above.
     */
    private fun writeCustomEnvironment(
            mobileAPIBaseURL: String,
            webBaseURL: String,
            mobileAPIVersion: String,
            acquisitionAPIBaseURL: String,
            bffUrl: String,
            acquisitionAPIVersion: String,
            customHeaders: Map<String, String>?,
            customParams: Map<String, String>?,
            customBffUrl: String?
    ) {
        // The custom environment is always the last entry of the list.
        environments.last().apply {
            this.mobileAPIBaseURL = mobileAPIBaseURL
            this.webBaseURL = webBaseURL
            this.mobileAPIVersion = mobileAPIVersion
            this.acquisitionAPIBaseURL = acquisitionAPIBaseURL
            this.acquisitionAPIVersion = acquisitionAPIVersion
            bffURL = bffUrl
        }
        remoteConfig.writeMap(customHeaders)
        remoteConfig.writeUrlMap(customParams)
        remoteConfig.writeText(customBffUrl)
    }

    /**
     * Returns the first entry whose env matches; if none matches, it returns index 1, the
     * getMockConfig() entry.
     */
    private fun findEnvironment(env: Env) = environments.find { it.env == env } ?: environments[1]

    fun isCustomEnvironment() = selectedEnvironment == findEnvironment(Env.CUSTOM)

    fun getSelectedEnvironment() = selectedEnvironment

    fun getAppliedEnvironment() = appliedEnvironment

    fun selectEnvironment(env: Env) {
        selectedEnvironment = findEnvironment(env)
    }

    fun copySelectedToCustom() = writeCustomEnvironment(selectedEnvironment.mobileAPIBaseURL, selectedEnvironment.webBaseURL, selectedEnvironment.mobileAPIVersion, selectedEnvironment.acquisitionAPIBaseURL, selectedEnvironment.bffURL, selectedEnvironment.acquisitionAPIVersion, customHeaders, customParams, customBffUrl)

    /**
     * Passes acquisitionAPIVersion and bffUrl in the swapped order that writeCustomEnvironment
     * expects.
     */
    fun setCustomEnvironment(mobileAPIBaseURL: String, webBaseURL: String, mobileAPIVersion: String, acquisitionAPIBaseURL: String, acquisitionAPIVersion: String, bffUrl: String, customHeaders: Map<String, String>?, customParams: Map<String, String>?, customBffUrl: String?) = writeCustomEnvironment(mobileAPIBaseURL, webBaseURL, mobileAPIVersion, acquisitionAPIBaseURL, bffUrl, acquisitionAPIVersion, customHeaders, customParams, customBffUrl)

    fun getCustomHeaders() = customHeaders

    fun getCustomParams() = customParams

    fun getCustomBffUrl() = customBffUrl

    fun setCustomParams(customParams: Map<String, String>?) {
        this.customParams = customParams
    }

    fun setCustomHeaders(customHeaders: Map<String, String>?) {
        this.customHeaders = customHeaders
    }

    fun setCustomBffUrl(customBffUrl: String?) {
        this.customBffUrl = customBffUrl
    }

    fun saveEnvironment() {
        // Each base and version are joined with no separator, so a base ending in "/api/" and the
        // version "v2" give "/api/v2".
        appRepository.updateApiUrls(
            selectedEnvironment.mobileAPIBaseURL + selectedEnvironment.mobileAPIVersion,
            selectedEnvironment.bffRestAPIBaseURL,
            selectedEnvironment.acquisitionAPIBaseURL + selectedEnvironment.acquisitionAPIVersion,
            customHeaders
        )

        remoteConfig.writeEnvDetails(selectedEnvironment)
        remoteConfig.writeMap(customHeaders)
        remoteConfig.writeUrlMap(customParams)
        remoteConfig.writeText(customBffUrl)

        // On duplicate keys the later map wins: customHeaders override the three fixed headers,
        // and the migrated-domain headers override both; a null customHeaders adds nothing.
        val headers: Map<String, String> = mapOf(
                "X-App-Brand" to "Pulse",
                "X-App-Platform" to "Android",
                "X-App-Version" to "2023.41.1"
        ) + (customHeaders ?: mapOf()) + remoteConfig.getMigratedDomainsHeaders()

        graphQLClientProvider.storeHeaders(selectedEnvironment.bffURL, headers.toHeaders())

        // This is set last, so if an earlier call throws, the applied environment stays the
        // previous one.
        appliedEnvironment = selectedEnvironment
    }
}
