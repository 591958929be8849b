/*
 * Supplies one brand's remote configuration: URLs built from cached production environment
 * details, a brand key and a table of paths, plus on/off feature flags read from a single flag
 * map. On construction, the flag map is filled from the default table and brand-specific overrides
 * are written over it. The external documents directory is then located and handed to
 * ConfigCacheManager. Server toggles can later change flags through applyServerFlags, but only for
 * names the map already holds. The flag map, the default table and the path table live in the
 * companion object, so every instance reads and writes the same flags, and the companion's brand
 * checks compare against the app name from AppInfo rather than the constructor's brand name.
 */
package app.config

import android.content.Context
import android.os.Environment
import app.model.EnvDetails
import app.model.FeatureConfigModel
import config.RemoteConfig
import java.io.File
import java.util.Locale
import okhttp3.Headers
import uk.co.alviro.creditcard.app.AppInfo
import uk.co.alviro.creditcard.core.utils.formatBrandName

/**
 * Each flag getter reads the shared map at call time. A getter therefore reflects whatever
 * loadDefaults, the brand overrides or applyServerFlags wrote last, on any instance.
 */
class BrandFeatureConfig(
    context: Context,
    private val brandName: String
) : RemoteConfig {

    /**
     * Lowercased with a fixed locale, so the key does not vary with the device language. It is
     * placed straight after hostUrl in every built URL; for example, a brand name of MyBrand gives
     * the key mybrand.
     */
    override val brandKey: String get() = brandName.lowercase(Locale.UK)
    override val brandSlug: String get() = brandName.formatBrandName()
    /**
     * Recomputed on every access rather than stored, so a change to the cached production
     * environment details shows up in the next URL built.
     */
    override val hostUrl: String get() = ConfigCacheManager.getProdEnvDetails().webBaseURL
    /**
     * Like hostUrl, this is read from the cached environment details on every access, with no
     * local copy.
     */
    override val apiBaseUrl: String get() = ConfigCacheManager.getProdEnvDetails().mobileAPIUrl
    /**
     * Host and brand key are joined with no separator, so any slash between them has to come from
     * webBaseURL itself.
     */
    override val baseUrl: String get() = "$hostUrl$brandKey"
    override val websiteUrl: String get() = "https://www.brand-one.example/"

    /**
     * Fixed to true and independent of the flag map, so neither the defaults nor server toggles
     * can change it.
     */
    override val isAlwaysEnabled: Boolean get() = true
    /**
     * Each flag getter compares with true, so a name that is absent from the map reads as
     * disabled, the same as one mapped to false. Values come from defaultFlags and may then be
     * changed by applyBrandOverrides and applyServerFlags.
     */
    val isChatEnabled: Boolean get() = featureFlags["dev_chat"] == true
    val isEOffersEnabled: Boolean get() = featureFlags["dev_e_offers"] == true
    val isFaqsEnabled: Boolean get() = featureFlags["dev_faqs"] == true
    val isComplaintsEnabled: Boolean get() = featureFlags["dev_complaints"] == true
    val isAccountSettingsEnabled: Boolean get() = featureFlags["dev_account_settings"] == true
    val isLostOrStolenEnabled: Boolean get() = featureFlags["dev_lost_or_stolen"] == true
    val isMyRewardsEnabled: Boolean get() = featureFlags["dev_my_rewards"] == true
    val isCardActivationEnabled: Boolean get() = featureFlags["dev_card_activation"] == true
    val isAdditionalCardholdersEnabled: Boolean get() = featureFlags["dev_additional_cardholders"] == true
    val isViewMyPinEnabled: Boolean get() = featureFlags["dev_view_my_pin"] == true
    val isMoneyTransferEnabled: Boolean get() = featureFlags["dev_money_transfer"] == true
    val isBalanceTransferEnabled: Boolean get() = featureFlags["dev_balance_transfer"] == true
    val isPsd2AuthSpendEnabled: Boolean get() = featureFlags["dev_key_psd2_auth_spend"] == true
    val isPsd2LoginEnabled: Boolean get() = featureFlags["dev_PSD2_login"] == true
    val isNativeDdEnabled: Boolean get() = featureFlags["dev_NATIVE_DD"] == true
    val isManageDirectDebitEnabled: Boolean get() = featureFlags["dev_manage_direct_debit"] == true
    val isMakePaymentEnabled: Boolean get() = featureFlags["dev_make_payment"] == true
    val isGaldaLioEnabled: Boolean get() = featureFlags["dev_welcome_portal"] == true
    val isInboxEnabled: Boolean get() = featureFlags["dev_inbox"] == true
    override val isAcquisitionBffEnabled: Boolean get() = featureFlags["dev_acquisition_bff"] == true
    val isGooglePayEnabled: Boolean get() = featureFlags["prod_google_pay"] == true
    val isFasterPaymentsEnabled: Boolean get() = featureFlags["dev_faster_payments"] == true
    val isNativeAccountSummaryEnabled: Boolean get() = featureFlags["dev_native_account_summary"] == true
    val isTrustedRetailersEnabled: Boolean get() = featureFlags["dev_key_trusted_retailers"] == true
    override val isNativePaymentsEnabled: Boolean get() = featureFlags["prod_native_payments"] == true
    val isSavedCardsEnabled: Boolean get() = featureFlags["prod_saved_cards"] == true
    val isAlveRioEnabled: Boolean get() = featureFlags["prod_credit_coach"] == true
    val isGraphqlEnabled: Boolean get() = featureFlags["prod_graphql"] == true
    /**
     * Needs both its own flag and prod_graphql. A brand override that turns on only
     * prod_transactions_graph still leaves this false while prod_graphql stays at its default of
     * false.
     */
    val isTransactionsGraphEnabled: Boolean get() = featureFlags["prod_transactions_graph"] == true && isGraphqlEnabled
    val isChatGraphEnabled: Boolean get() = featureFlags["prod_chat_graph"] == true
    val isAlveRioGraphEnabled: Boolean get() = featureFlags["prod_credit_coach_graph"] == true
    val isTransactionsEthocaEnabled: Boolean get() = featureFlags["prod_transactions_ethoca"] == true
    /**
     * Chains through isTransactionsGraphEnabled, so three flags must all be true:
     * prod_transactions_domain_api, prod_transactions_graph and prod_graphql.
     * getMigratedDomainsHeaders decides its header value from this result.
     */
    override val isTransactionsDomainApiEnabled: Boolean get() = featureFlags["prod_transactions_domain_api"] == true && isTransactionsGraphEnabled
    override val isNativeInstalmentPlansEnabled: Boolean get() = featureFlags["prod_native_instalment_plans"] == true
    override val isLoggingCheckoutEnabled: Boolean get() = featureFlags["prod_logging_checkout"] == true
    val isLoggingWebviewUrlHistoryEnabled: Boolean get() = featureFlags["prod_logging_webview_url_history"] == true
    override val isCityChicRewardsEnabled: Boolean get() = featureFlags["prod_city_chic_rewards"] == true
    override val isObleZaEnabled: Boolean get() = featureFlags["prod_card_name_options"] == true
    override val isStatementsArchiveEnabled: Boolean get() = featureFlags["prod_statements_archive"] == true
    override val isInstalmentPlansEnabled: Boolean get() = featureFlags["prod_instalment_plans"] == true
    override val isGaldaLioWalletLoadEnabled: Boolean get() = featureFlags["dev_welcome_portal_wallet_load"] == true
    override val isPlumMoreMenuEnabled: Boolean get() = featureFlags["prod_plum_more_menu_ep"] == true
    val isDirectDebitGraphEnabled: Boolean get() = featureFlags["prod_direct_debit_graph"] == true
    val isAlveRioInComposeEnabled: Boolean get() = featureFlags["prod_credit_coach_in_compose"] == true
    override val isUnboundLoginInComposeEnabled: Boolean get() = featureFlags["prod_unbound_login_in_compose"] == true
    override val isAccountSummaryInComposeEnabled: Boolean get() = featureFlags["dev_account_summary_in_compose"] == true
    override val isMyCardFromBffEnabled: Boolean get() = featureFlags["prod_my_card_from_bff"] == true
    override val isDirectDebitInGaldaLioEnabled: Boolean get() = featureFlags["prod_direct_debit_in_galdalio"] == true
    val isRewardRedeemTermsEnabled: Boolean get() = featureFlags["dev_reward_redeem_terms"] == true
    val isRewardTermsEnabled: Boolean get() = featureFlags["dev_reward_terms"] == true
    override val isCardDetailsInAppEnabled: Boolean get() = featureFlags["prod_card_details_in_app"] == true
    override val isAlveRioHubEnabled: Boolean get() = featureFlags["prod_credit_coach_hub"] == true
    override val isAlveRioScoreSimulatorEnabled: Boolean get() = featureFlags["prod_credit_coach_score_simulator"] == true
    override val isAlveRioReportEnabled: Boolean get() = featureFlags["prod_credit_coach_report"] == true
    override val isAlveRioRepaymentCalculatorEnabled: Boolean get() = featureFlags["prod_credit_coach_repayment_calculator"] == true
    override val isAlveRioStepsEnabled: Boolean get() = featureFlags["prod_credit_coach_steps"] == true
    val isDwlInstantSpendEnabled: Boolean get() = featureFlags["dev_key_dwl_instant_spend"] == true
    override val isPlayIntegrityEnabled: Boolean get() = featureFlags["dev_play_integrity"] == true
    val isPromoBannerEnabled: Boolean get() = featureFlags["dev_key_pay_online_promo_banner"] == true
    /**
     * Both URLs go through buildUrl, so they pick up the brand key and the cached query parameters
     * like every other path-based URL.
     */
    override val creditScoreFaqUrl: String get() = buildUrl("credit_score_faq")
    override val faqsUrl: String get() = buildUrl("faqs")
    override val isTorroTraEnabled: Boolean get() = featureFlags["dev_syrebex"] == true
    override val isMaintenanceEnabled: Boolean get() = featureFlags["prod_maintenance"] == true
    override val isTransactionDisputeEnabled: Boolean get() = featureFlags["prod_transaction_dispute"] == true
    val isUnauthenticatedChatEnabled: Boolean get() = featureFlags["dev_key_unauthenticated_chat"] == true
    override val isCarbonCalculatorEnabled: Boolean get() = featureFlags["prod_carbon_calculator"] == true
    override val isNativePaymentsPciComplianceEnabled: Boolean get() = featureFlags["prod_native_payments_pci_compliance"] == true
    val isBrandClosed: Boolean get() = featureFlags["dev_key_brand_closed"] == true
    val isNativeCardActivationEnabled: Boolean get() = featureFlags["dev_native_card_activation"] == true
    val isOptionalLoggingEnabled: Boolean get() = featureFlags["dev_KeyOptionalLogging"] == true
    val isNewUrlAccountSummaryEnabled: Boolean get() = featureFlags["dev_use_new_url_account_summary"] == true

    /**
     * Per-instance state behind accountSummaryPath. It starts false and is set to true on the
     * first read, and nothing here sets it back.
     */
    private var accountSummaryToggled = false

    // The first request gets the new account summary path, later ones the regular path.
    override val accountSummaryPath: String
        get() = if (!accountSummaryToggled) {
            // Flipped before the value is returned, so reading the property changes state; any
            // read, even one made only for logging, uses up the first-request answer. Both results
            // are keys into urlPaths rather than paths, resolving to the tailored summary path
            // first and to the regular one afterwards.
            accountSummaryToggled = true
            "account_summary_new"
        } else {
            "account_summary"
        }

    /**
     * Null when no external documents directory is available or the lookup throws. Every write
     * method checks for null and then does nothing, so cache writes are silently dropped in that
     * case.
     */
    private val documentsDir: File?

    init {
        // Runs before the directory work. It resets the shared flag map to defaults plus this
        // brand's overrides, overwriting any server values applied earlier through another
        // instance.
        this.loadDefaults()
        // Any exception from the lookup is caught and turned into null, so construction does not
        // fail when storage is unavailable.
        this.documentsDir = try {
            // getExternalFilesDir can return null when shared storage is not available, which is
            // why the null branch below exists.
            val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            if (externalFilesDir != null) {
                externalFilesDir.getAbsoluteFile()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        // The directory goes to deleteDirectory and then to clearDirectory, in that order, once
        // per construction.
        if (this.documentsDir != null) {
            ConfigCacheManager.deleteDirectory(this.documentsDir)
            ConfigCacheManager.clearDirectory(this.documentsDir)
        }
    }

    /**
     * ReturnUrl carries a percent-encoded path in which %2F stands for a slash. For the brand key
     * mybrand, the return target is /mybrand/transactions-and-statements. This URL is assembled
     * directly and uses neither urlPaths nor the cached query parameters.
     */
    override val loginUrl: String
        get() = hostUrl + brandKey + "/login?ReturnUrl=%2F" + brandKey + "%2Ftransactions-and-statements"

    override val accountSettingsUrl: String get() = this.buildUrl("account_settings")
    /**
     * Brands are matched against the app name from AppInfo, ignoring case, not against brandName.
     * The first matching branch wins, and any other app falls back to its own privacy_policy path.
     */
    override val privacyPolicyUrl: String
        get() {
            return if (isBrandMatch("Aqua")) {
                "https://www.brand-two.example/privacy-policy"
            } else if (isBrandMatch("Marbles")) {
                "https://www.brand-three.example/privacy-notice/"
            } else if (isBrandMatch("Opus")) {
                "https://www.brand-four.example/privacy"
            } else if (isBrandMatch("Fluid")) {
                "https://brand-five.example/privacy-policy"
            } else if (isBrandMatch("Bip")) {
                "https://www.brand-six.example/privacy"
            } else {
                // Going through buildUrl means this fallback carries the brand key and query
                // parameters, while the fixed addresses above carry neither.
                this.buildUrl("privacy_policy")
            }
        }

    /**
     * The same registration page as the other brands, which NewPay opens in the browser.
     */
    override fun getSignUpUrl(): String = buildUrl("register")

    /**
     * Joins host, brand key, path and query in that order. For example, host plus mybrand, key
     * faqs mapping to /help/faqs?mobile=true, and query ?x=1 give a URL ending in
     * mybrand/help/faqs?mobile=true&x=1.
     */
    override fun buildUrl(key: String): String {
        val host = this.hostUrl
        val brand = this.brandKey
        // Looked up in the shared companion table, which getUrlPathsMap hands out without copying,
        // so edits made through that map change this lookup.
        val path = urlPaths[key]
        var query = getQueryParams()
        // A null query means no extra parameters and becomes an empty suffix. A non-null query is
        // appended as given unless the path already contains a question mark.
        if (query != null) {
            // The path already carries a query, so the extra parameters are appended with '&'.
            if (path != null && path.contains("?")) {
                // Only one leading question mark is removed before the ampersand is added, so ?x=1
                // becomes &x=1, and a query with no leading question mark such as x=1 also becomes
                // &x=1.
                query = "&" + query.removePrefix("?")
            }
        } else {
            query = ""
        }
        return "$host$brand$path$query"
    }

    /**
     * Resolves through the credit_hub path entry, so it gets the same brand key and query handling
     * as every other buildUrl result.
     */
    override fun getCreditHubUrl(): String = buildUrl("credit_hub")

    /**
     * Gives exactly the same result as getCreditHubUrl, since it only delegates to it.
     */
    override fun creditHubUrl(): String = getCreditHubUrl()

    /**
     * Like the other getters built on buildUrl, this picks up the cached query parameters, joined
     * with an ampersand because the path already has a question mark.
     */
    override fun getTermsConditionsUrl(): String = buildUrl("terms_and_conditions")

    override fun getAlveRioTermsUrl(): String = buildUrl("credit_coach_terms")

    /**
     * Only the matching app name gets a fixed address; every other app gets an empty string rather
     * than a built URL.
     */
    override val buildingCreditUrl: String
        get() = if (isBrandMatch("Aqua")) "https://www.brand-two.example/building-credit" else ""

    /**
     * Reads straight from ConfigCacheManager on each call, with no local copy, so the result
     * follows whatever the manager currently holds, including null.
     */
    override fun getConfigMap(): Map<String, String>? {
        return ConfigCacheManager.loadHeaders()
    }

    /**
     * Like getConfigMap, this passes the result straight through, here from loadCachedValues, and
     * a null result is returned unchanged.
     */
    fun getCustomHeaders(): Map<String, String>? {
        return ConfigCacheManager.loadCachedValues()
    }

    override fun getMigratedDomainsHeaders(): Headers {
        // A LinkedHashSet keeps insertion order and ignores repeats, so when the domain API chain
        // is on, the value is TRANSACTIONS,STATEMENTS in that order.
        val migratedDomains = LinkedHashSet<String>()

        if (isTransactionsDomainApiEnabled) {
            migratedDomains.add("TRANSACTIONS")
            migratedDomains.add("STATEMENTS")
        }

        // The header is added even when no domain is migrated, in which case its joined value is
        // empty.
        return Headers.headersOf("X-App-Migrated-Domains", migratedDomains.joinToString(","))
    }

    /**
     * Returns the same cached production details that hostUrl and apiBaseUrl read; no other
     * environment is chosen here.
     */
    override fun getEnvDetails(): EnvDetails {
        return ConfigCacheManager.getProdEnvDetails()
    }

    /**
     * The result feeds buildUrl, where null means no extra query is appended to any built URL.
     */
    override fun getQueryParams(): String? {
        return ConfigCacheManager.loadNothing()
    }

    /**
     * Each write method forwards to ConfigCacheManager with the directory found at construction
     * and skips the call entirely when that directory is null. Null arguments are forwarded as
     * they are.
     */
    fun writeMap(headers: Map<String, String>?) {
        if (this.documentsDir != null) {
            ConfigCacheManager.saveHeaders(this.documentsDir, headers)
        }
    }

    fun writeText(queryParams: String?) {
        if (this.documentsDir != null) {
            ConfigCacheManager.saveText(this.documentsDir, queryParams)
        }
    }

    fun writeUrlMap(urlPathsMap: Map<String, String>?) {
        if (this.documentsDir != null) {
            ConfigCacheManager.saveValues(this.documentsDir, urlPathsMap)
        }
    }

    fun writeEnvDetails(envDetails: EnvDetails) {
        if (this.documentsDir != null) {
            ConfigCacheManager.saveEnvDetails(this.documentsDir, envDetails)
        }
    }

    /**
     * Only names already in the map are updated, so unknown toggle names are ignored and the
     * server cannot add flags. For example, toggles prod_graphql=true and some_new_flag=true
     * change prod_graphql only. A later toggle with the same name overwrites an earlier one, and
     * because the map is shared, every instance sees the change.
     */
    override fun applyServerFlags(serverFlags: FeatureConfigModel) {
        for (toggle in serverFlags.featureToggles) {
            if (featureFlags.containsKey(toggle.name)) {
                featureFlags[toggle.name] = toggle.enabled
            }
        }
    }

    /**
     * Order matters here. The defaults are copied in first and overwrite existing values, then the
     * brand overrides replace some of them; swapping the two lines would let the defaults undo the
     * overrides.
     */
    override fun loadDefaults() {
        featureFlags += defaultFlags
        applyBrandOverrides()
    }

    /**
     * Applies brand-specific values on top of the default flags.
     */
    private fun applyBrandOverrides() {
        // Matched on the exact, case-sensitive constructor brandName, unlike isBrandMatch, which
        // reads the app name and ignores case. A name with no branch keeps the defaults unchanged.
        when (brandName) {
            "Aqua" -> {
                featureFlags["prod_credit_coach"] = true
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_credit_coach_hub"] = true
                featureFlags["prod_credit_coach_score_simulator"] = true
                featureFlags["prod_credit_coach_report"] = true
                featureFlags["prod_credit_coach_repayment_calculator"] = true
            }

            "Marbles" -> {
                featureFlags["dev_chat_visibility"] = true
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }

            "Fluid" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }

            "Pulse" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_google_pay"] = false
            }

            "Opus" -> {
                featureFlags["dev_chat_visibility"] = true
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_credit_coach"] = true
                featureFlags["prod_credit_coach_graph"] = true
            }

            "Bip" -> {
                featureFlags["dev_native_account_summary"] = false
                featureFlags["dev_KeyIcoCookies"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_pay_online_promo_banner"] = false
            }

            "Argos" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["prod_native_payments"] = false
            }

            "NewPay" -> {
                featureFlags["dev_cli_more_menu"] = true
                featureFlags["dev_faster_payments"] = true
                featureFlags["prod_google_pay"] = false
                featureFlags["dev_key_trusted_retailers"] = false
                featureFlags["dev_key_psd2_auth_spend"] = false
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_instalment_plans"] = true
                featureFlags["prod_native_instalment_plans"] = true
            }

            "Debenhams" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
            }

            "Burton" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_transactions_graph"] = true
                featureFlags["prod_saved_cards"] = true
            }

            "Wallis" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = true
                featureFlags["prod_transactions_graph"] = true
                featureFlags["prod_saved_cards"] = true
            }

            "Evans" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_native_payments"] = false
            }

            "DorothyPerkins" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
                featureFlags["prod_transactions_graph"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_saved_cards"] = true
            }

            "JohnLewis" -> {
                featureFlags["dev_key_unauthenticated_chat"] = true
                featureFlags["dev_key_dwl_instant_spend"] = true
                featureFlags["dev_faster_payments"] = true
                featureFlags["prod_native_payments"] = false
                featureFlags["prod_saved_cards"] = false
            }

            "Bop" -> {
                featureFlags["prod_graphql"] = true
            }

            "Tui" -> {
                featureFlags["dev_faster_payments"] = true
                featureFlags["dev_use_new_url_account_summary"] = true
            }
        }
    }

    companion object {
        /**
         * Compares with the app name, ignoring case, so the result depends on the running app and
         * never on any instance's brandName.
         */
        private fun isBrandMatch(s: String): Boolean {
            return AppInfo.getAppName().equals(s, true)
        }

        /**
         * Called while urlPaths is being built, so the chosen path is fixed when the companion
         * object is first initialised and does not change afterwards.
         */
        private fun resetPasscodePath(): String {
            return if (isBrandMatch("Bip")) "/reset-passcode/embedded?mobile=true" else "/reset-passcode?mobile=true"
        }

        /**
         * Has three outcomes, checked in order: the group brands, then one single named brand,
         * then a default path. Like resetPasscodePath, it runs only once, while urlPaths is
         * initialised.
         */
        private fun rewardsTermsPath(): String {
            return if (isRewardsTermsGroup()) "/rewards-terms-conditions?mobile=true" else if (isBrandMatch(
                    "JohnLewis"
                )
            ) "/rewards-terms?mobile=true" else "/reward-terms?mobile=true"
        }

        /**
         * True when the app name matches any of five names, each compared without regard to case.
         */
        fun isRewardsTermsGroup(): Boolean {
            return isBrandMatch("Burton") || isBrandMatch("Debenhams") || isBrandMatch("DorothyPerkins") || isBrandMatch("Evans") || isBrandMatch(
                "Wallis"
            )
        }

        /**
         * Uses != true, so a missing entry and a false entry both count as disabled. It reads the
         * same shared map as the instance getters.
         */
        fun isGooglePayDisabled(): Boolean = featureFlags["prod_google_pay"] != true

        /**
         * The list holds a single name, so this gives the same result as one isBrandMatch call.
         */
        fun isNewPayBrand(): Boolean {
            return listOf("NewPay").any { isBrandMatch(it) }
        }

        /**
         * Returns the table itself rather than a copy, so a caller that edits it changes what
         * buildUrl resolves for every instance.
         */
        fun getUrlPathsMap(): HashMap<String, String> {
            return urlPaths
        }

        /**
         * Shared by all instances and empty until the first instance runs loadDefaults; before
         * that, every flag getter reads false.
         */
        private val featureFlags: MutableMap<String, Boolean> = HashMap()

        /**
         * Template that loadDefaults copies into featureFlags. Only names listed here, or added by
         * the brand overrides, can later be changed by applyServerFlags.
         */
        private val defaultFlags: Map<String, Boolean> = hashMapOf(
            "dev_view_my_pin" to true,
            "prod_credit_coach" to false,
            "dev_e_offers" to true,
            "dev_chat" to true,
            "dev_chat_visibility" to false,
            "dev_reward_redeem_terms" to true,
            "dev_reward_terms" to true,
            "prod_city_chic_rewards" to false,
            "dev_complaints" to true,
            "dev_faqs" to true,
            "dev_account_settings" to true,
            "dev_additional_cardholders" to true,
            "dev_lost_or_stolen" to true,
            "dev_card_activation" to true,
            "dev_my_rewards" to true,
            "dev_money_transfer" to true,
            "dev_balance_transfer" to true,
            "dev_manage_direct_debit" to true,
            "dev_make_payment" to true,
            "dev_welcome_portal" to true,
            "dev_inbox" to true,
            "dev_PSD2_login" to true,
            "dev_NATIVE_DD" to false,
            "dev_native_card_activation" to false,
            "prod_google_pay" to true,
            "dev_faster_payments" to false,
            "dev_native_account_summary" to true,
            "dev_cli_more_menu" to false,
            "dev_key_psd2_auth_spend" to true,
            "dev_key_unauthenticated_chat" to false,
            "prod_instalment_plans" to false,
            "dev_key_trusted_retailers" to true,
            "dev_key_brand_closed" to false,
            "dev_KeyOptionalLogging" to false,
            "dev_KeyIcoCookies" to false,
            "prod_graphql" to false,
            "prod_transactions_graph" to false,
            "prod_transactions_ethoca" to false,
            "prod_transactions_domain_api" to false,
            "prod_native_payments" to false,
            "dev_use_new_url_account_summary" to false,
            "prod_saved_cards" to false,
            "dev_key_dwl_instant_spend" to false,
            "dev_key_pay_online_promo_banner" to true,
            "prod_maintenance" to false,
            "prod_chat_graph" to false,
            "prod_credit_coach_graph" to false,
            "prod_logging_webview_url_history" to false,
            "prod_logging_checkout" to false,
            "prod_credit_coach_hub" to false,
            "prod_credit_coach_report" to false,
            "prod_credit_coach_repayment_calculator" to false,
            "prod_credit_coach_score_simulator" to false,
            "prod_carbon_calculator" to false,
            "prod_statements_archive" to false,
            "prod_instalment_plans" to false,
            "prod_native_instalment_plans" to false,
            "dev_welcome_portal_graph" to false,
            "dev_change_billing_date" to true,
            "prod_credit_coach_in_compose" to false,
            "dev_bip_collections" to false,
            "prod_native_payments_pci_compliance" to false,
            "prod_transaction_dispute" to false,
            "prod_card_name_options" to false,
            "prod_unbound_login_in_compose" to false,
            "dev_account_summary_bff" to false,
            "prod_direct_debit_in_galdalio" to false,
            "prod_card_details_in_app" to false,
            "prod_my_card_from_bff" to false,
            "prod_credit_coach_steps" to false,
            "dev_account_summary_in_compose" to false,
            "dev_play_integrity" to false,
            "dev_syrebex" to false,
            "dev_acquisition_bff" to false,
            "dev_welcome_portal_wallet_load" to false,
            "prod_plum_more_menu_ep" to false,
            "prod_direct_debit_graph" to false,
            "dev_navgraph_compose_txn_stmnt" to false,
            "dev_supports_shop_categorisation" to false
        )

        /**
         * Keys are the names passed to buildUrl, and each value starts with a slash because it is
         * appended directly after the brand key. Two entries are computed from the app name when
         * the companion is first initialised.
         */
        private val urlPaths: HashMap<String, String> = hashMapOf(
            "help" to "/help/help-and-support?mobile=true",
            "reset_passcode" to "/recovery/reset-passcode?mobile=true",
            "reset_passcode_mastercard" to resetPasscodePath(),
            "unlock_account" to "/unlock-account?mobile=true",
            "retrieve_username" to "/recovery/retrieve-username?mobile=true",
            "reset_password" to "/recovery/reset-password?mobile=true",
            "register" to "/register?mobile=true",
            "account_summary" to "/account-summary?mobile=mobile-navlinks&mobile=true",
            "account_summary_new" to "/account-summary?mobile=mobile-navlinks&tailored=true&sca=true",
            "contact_us_logged_in" to "/help/help-and-support?mobile=mobile-navlinks&version=4&mobile=true",
            "contact_us" to "/help/help-and-support?mobile=mobile-navlinks&mobile=true",
            "make_a_payment" to "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true",
            "direct_debit" to "/payments-and-transfers/direct-debit?mobile=mobile-navlinks&mobile=true",
            "balance_transfer" to "/payments-and-transfers/balance-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true",
            "money_transfer" to "/payments-and-transfers/money-transfer?mobile=mobile-navlinks&mobile=true&tmx=true&sca=true",
            "credit_limit_increase" to "/my-card/credit-limit-increases?mobile=mobile-navlinks&version=3&mobile=true",
            "my_rewards" to "/my-card/my-rewards?mobile=mobile-navlinks&mobile=true",
            "card_activation" to "/my-card/card-activation?mobile=true&sca=true",
            "lost_or_stolen" to "/my-card/lost-and-stolen?mobile=true",
            "additional_card_holders" to "/my-card/additional-cardholders?mobile=true",
            "view_my_pin" to "/my-card/pin-reminder?mobile=true&sca=true",
            "account_settings" to "/messages-and-settings/account-settings?mobile=mobile-navlinks&version=3&mobile=true&sca=true",
            "faqs" to "/help/faqs?mobile=true",
            "complaints" to "/help/complaints?mobile=true",
            "terms_and_conditions" to "/terms-and-conditions?mobile=true",
            "rewards_terms" to rewardsTermsPath(),
            "accessibility_policy" to "/accessibility?mobile=true",
            "cookie_policy" to "/cookies?mobile=true",
            "privacy_policy" to "/privacy-policy?mobile=true",
            "legal" to "/legal?mobile=true",
            "e_offers" to "/offers?mobile=true",
            "change_billing_date" to "/payments-and-transfers/payment-due-date?mobile=true",
            "partial_settlement" to "/partial-settlement?mobile=true",
            "currency_calculator" to "/help/currency-exchange",
            "payment_plans" to "/transactions-and-statements?mobile=mobile-navlinks&mobile=true#payment-plans",
            "trusted_retailers" to "/messages-and-settings/trusted-retailers?mobile=true&sca=true",
            "income-and-expenditure" to "/income-and-expenditure?mobile=true",
            "how_to_convert_points" to "/my-card/my-rewards?mobile=true#convert-your-points",
            "your_digital_vouchers" to "/my-card/my-rewards?mobile=true#view-vouchers",
            "how_to_earn_points" to "/my-card/my-rewards?mobile=true#earning-points",
            "credit_score_faq" to "/help/faqs/credit-limit-score",
            "credit_hub" to "/credit-coach/credit-hub?mobile=true",
            "credit_coach_terms" to "/credit-coach/terms-and-conditions?mobile=true",
            "financial_help" to "/credit-health-check/free-and-independent-financial-help?mobile=true",
            "fraud_prevention" to "/help/fraud-prevention?mobile=true"
        )
    }
}
