/*
 * Declares the brand configuration's read side, namely brand identity, base and page urls and
 * boolean feature switches, together with the two calls that fill it: loadDefaults, and
 * applyServerFlags with a FeatureConfigModel. Some urls are exposed as properties and others as
 * functions, and buildUrl produces one from a key. Only the contract is declared here, so values,
 * defaults and the order in which the two set-up calls must run are left to the implementation.
 */
package config

import app.model.EnvDetails
import app.model.FeatureConfigModel
import okhttp3.Headers

/**
 * Brand configuration: urls, brand names and the remote feature flags fetched at start-up.
 * BrandFeatureConfig is the implementation.
 */
interface RemoteConfig {
    val brandKey: String
    val brandSlug: String
    val hostUrl: String
    val apiBaseUrl: String
    val baseUrl: String
    val websiteUrl: String
    val isAlwaysEnabled: Boolean
    val isAcquisitionBffEnabled: Boolean
    val isNativePaymentsEnabled: Boolean
    val isTransactionsDomainApiEnabled: Boolean
    val isNativeInstalmentPlansEnabled: Boolean
    val isLoggingCheckoutEnabled: Boolean
    val isCityChicRewardsEnabled: Boolean
    val isObleZaEnabled: Boolean
    val isStatementsArchiveEnabled: Boolean
    val isInstalmentPlansEnabled: Boolean
    val isGaldaLioWalletLoadEnabled: Boolean
    val isPlumMoreMenuEnabled: Boolean
    val isUnboundLoginInComposeEnabled: Boolean
    val isAccountSummaryInComposeEnabled: Boolean
    val isMyCardFromBffEnabled: Boolean
    val isDirectDebitInGaldaLioEnabled: Boolean
    val isCardDetailsInAppEnabled: Boolean
    val isAlveRioHubEnabled: Boolean
    val isAlveRioScoreSimulatorEnabled: Boolean
    val isAlveRioReportEnabled: Boolean
    val isAlveRioRepaymentCalculatorEnabled: Boolean
    val isAlveRioStepsEnabled: Boolean
    val isPlayIntegrityEnabled: Boolean
    val creditScoreFaqUrl: String
    val faqsUrl: String
    val isTorroTraEnabled: Boolean
    val isMaintenanceEnabled: Boolean
    val isTransactionDisputeEnabled: Boolean
    val isCarbonCalculatorEnabled: Boolean
    val isNativePaymentsPciComplianceEnabled: Boolean
    val accountSummaryPath: String
    val loginUrl: String
    val accountSettingsUrl: String
    val privacyPolicyUrl: String
    val buildingCreditUrl: String
    fun buildUrl(key: String): String
    fun getCreditHubUrl(): String
    fun creditHubUrl(): String
    fun getTermsConditionsUrl(): String
    fun getAlveRioTermsUrl(): String
    fun getSignUpUrl(): String
    /**
     * getConfigMap and getQueryParams are nullable, so callers must handle a configuration with no
     * map or no query string.
     */
    fun getConfigMap(): Map<String, String>?
    fun getMigratedDomainsHeaders(): Headers
    fun getEnvDetails(): EnvDetails
    fun getQueryParams(): String?
    fun applyServerFlags(serverFlags: FeatureConfigModel)
    /**
     * Declared beside applyServerFlags; nothing here fixes which of the two has to run first.
     */
    fun loadDefaults()
}
