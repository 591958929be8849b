/*
 * Answers feature-availability questions by combining three sources: a locally stored toggle in
 * SharedPrefsFeatureToggleStore, the remote BrandFeatureConfig, and per-user UserEntitlements.
 * Most flags use the elvis pattern. getBooleanOrNull returns the stored value whenever the key
 * exists and null otherwise, so a stored false beats a remote true and only a missing key falls
 * back to remote config. Other flags read remote config alone, or need a remote value and an
 * entitlement together, and three are further gated on isGraphqlEnabled. resetFlags empties the
 * toggle store, after which every toggle-backed flag returns its remote value again.
 */
package app.config

import app.permissions.UserEntitlements
import permissions.UserPermissions

class CombinedFeatureFlags(
    private val remoteConfig: BrandFeatureConfig,
    private val userEntitlements: UserEntitlements,
    private val featureToggles: SharedPrefsFeatureToggleStore,
) : UserPermissions  {

    /**
     * Example of the override rule: with "prod_card_details_in_app" stored as false and remote
     * isCardDetailsInAppEnabled true, this returns false; once the key is removed, for instance by
     * resetFlags, it returns true.
     */
    override fun isCardDetailsInAppEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_card_details_in_app") ?: remoteConfig.isCardDetailsInAppEnabled

    override fun isMyCardFromBffEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_my_card_from_bff") ?: remoteConfig.isMyCardFromBffEnabled

    /**
     * Reads remoteConfig.isPsd2LoginEnabled with no local toggle, while isPasscodeRequired reads
     * the same remote value behind the "dev_PSD2_login" toggle, so the two can disagree once that
     * key is stored.
     */
    override fun isUsingRemoteConfigOnly() = remoteConfig.isPsd2LoginEnabled

    /**
     * Both parts must be true; && stops at a false remote value, so the entitlement is consulted
     * only when remote config enables the feature.
     */
    override fun isDigitalCardEnabled(): Boolean = remoteConfig.isAdditionalCardholdersEnabled && userEntitlements.hasDigitalCardEntitlement()

    override fun isTorroTraEnabled(): Boolean {
        // The override key here is "dev_syrebex"; a value stored under exactly that string, for
        // instance through SharedPrefsFeatureToggleStore.setBoolean, is what forces this flag
        // locally.
        return featureToggles.getBooleanOrNull("dev_syrebex") ?: remoteConfig.isTorroTraEnabled
    }

    override fun isAlveRioGraphEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_graph") ?: remoteConfig.isAlveRioGraphEnabled

    override fun isAlveRioEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach") ?: remoteConfig.isAlveRioEnabled

    /**
     * Falls back to remoteConfig.isBrandClosed; a stored "dev_key_brand_closed" value takes
     * precedence whenever the key is present.
     */
    override fun isKeyBrandClosedEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_key_brand_closed") ?: remoteConfig.isBrandClosed

    override fun isNewAccountSummaryUrlEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_use_new_url_account_summary") ?: remoteConfig.isNewUrlAccountSummaryEnabled

    override fun isInstalmentPlansEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_instalment_plans") ?: remoteConfig.isInstalmentPlansEnabled

    override fun isNativePaymentsPciComplianceEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_native_payments_pci_compliance") ?: remoteConfig.isNativePaymentsPciComplianceEnabled

    override fun isSavedCardsEnabled(): Boolean = featureToggles.getBooleanOrNull("prod_saved_cards") ?: remoteConfig.isSavedCardsEnabled

    /**
     * Remote-only: returns remoteConfig.isChatEnabled directly, so no toggle key can change it and
     * resetFlags does not affect it.
     */
    override fun getIsRemoteAccessAllowed(): Boolean =
         remoteConfig.isChatEnabled

    override fun isRemoteSessionActive(): Boolean = remoteConfig.isLostOrStolenEnabled

    override fun isAlveRioRepaymentCalculatorEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_repayment_calculator") ?: remoteConfig.isAlveRioRepaymentCalculatorEnabled

    /**
     * Gated on isGraphqlEnabled first; when that is false the toggle is never read, so a stored
     * "prod_transactions_graph" true cannot turn this on. Example: "prod_graphql" stored false and
     * "prod_transactions_graph" stored true gives false.
     */
    override fun isTransactionsGraphEnabled(): Boolean =
        isGraphqlEnabled() &&
            (featureToggles.getBooleanOrNull("prod_transactions_graph") ?: remoteConfig.isTransactionsGraphEnabled)

    override fun isLoggingCheckoutEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_logging_checkout") ?: remoteConfig.isLoggingCheckoutEnabled

    override fun isNativeDdEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_NATIVE_DD") ?: remoteConfig.isNativeDdEnabled

    override fun isWebviewUrlHistoryLoggingEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_logging_webview_url_history") ?: remoteConfig.isLoggingWebviewUrlHistoryEnabled

    override fun isPsd2AuthSpendEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_key_psd2_auth_spend") ?: remoteConfig.isPsd2AuthSpendEnabled

    /**
     * Has no override modifier, so it is not part of UserPermissions and is reachable only through
     * a CombinedFeatureFlags reference; it still needs both the remote value and the entitlement.
     */
    fun isSecureLoginEnabled(): Boolean = remoteConfig.isAccountSettingsEnabled && userEntitlements.hasSecureLoginEntitlement()

    /**
     * Unlike isTransactionsGraphEnabled, this graph flag has no isGraphqlEnabled gate, so it can
     * be true while GraphQL is off.
     */
    override fun isChatGraphEnabled(): Boolean = featureToggles.getBooleanOrNull("prod_chat_graph") ?: remoteConfig.isChatGraphEnabled

    override fun isAlveRioHubEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_hub") ?: remoteConfig.isAlveRioHubEnabled

    override fun isAccountSummaryComposeEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_account_summary_in_compose") ?: remoteConfig.isAccountSummaryInComposeEnabled

    override fun isSecureChatEnabled(): Boolean = remoteConfig.isCardActivationEnabled && userEntitlements.hasSecureChatEntitlement()

    override fun isTrustedRetailersEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_key_trusted_retailers") ?: remoteConfig.isTrustedRetailersEnabled

    /**
     * All three conditions must hold, and any false stops evaluation before the
     * "prod_transactions_ethoca" toggle is read. Example: graphql true, transactions graph false
     * and the ethoca toggle stored true gives false.
     */
    override fun isEthocaEnabled(): Boolean =
        isGraphqlEnabled() &&
            isTransactionsGraphEnabled() &&
            (featureToggles.getBooleanOrNull("prod_transactions_ethoca") ?: remoteConfig.isTransactionsEthocaEnabled)

    override fun isCardControlsEnabled(): Boolean =
        remoteConfig.isViewMyPinEnabled

    override fun isFasterPaymentsEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_faster_payments") ?: remoteConfig.isFasterPaymentsEnabled

    override fun isNativeCardActivationEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_native_card_activation") ?: remoteConfig.isNativeCardActivationEnabled

    /**
     * Card activation asks for the passcode (strong customer authentication) where PSD2 login is on.
     */
    override fun isPasscodeRequired(): Boolean =
        featureToggles.getBooleanOrNull("dev_PSD2_login") ?: remoteConfig.isPsd2LoginEnabled

    /**
     * Remote config has no payment-cycle value, so only a local toggle turns it on.
     */
    override fun isWithinPaymentCycle(): Boolean =
        featureToggles.getBooleanOrNull("dev_within_payment_cycle") ?: false

    override fun isDirectDebitWelcomeEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_direct_debit_in_galdalio") ?: remoteConfig.isDirectDebitInGaldaLioEnabled

    /**
     * Returns false whenever BrandFeatureConfig.isNewPayBrand() is true, whatever the remote value
     * and entitlement say.
     */
    fun isBudgetPlannerEnabled(): Boolean {
        // Three conditions must all hold. BrandFeatureConfig.isNewPayBrand() is read through the class,
        // not through the injected remoteConfig instance, so it does not vary with the config
        // passed in.
        return remoteConfig.isBalanceTransferEnabled && userEntitlements.hasBudgetPlannerEntitlement() && !BrandFeatureConfig.isNewPayBrand()
    }

    override fun isDwlInstantSpendEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_key_dwl_instant_spend") ?: remoteConfig.isDwlInstantSpendEnabled

    fun isCityChicRewardsEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_city_chic_rewards") ?: remoteConfig.isCityChicRewardsEnabled

    override fun isLocalizedCopyEnabled(): Boolean = remoteConfig.isGaldaLioEnabled

    fun isLegacyFlowEnabled(): Boolean = remoteConfig.isComplaintsEnabled

    override fun isCreditScoreEnabled(): Boolean = remoteConfig.isGooglePayEnabled

    fun isStatementsDownloadEnabled(): Boolean =
        remoteConfig.isEOffersEnabled && userEntitlements.hasStatementsDownloadEntitlement()

    override fun isAlveRioStepsEnabled(): Boolean {
        return featureToggles.getBooleanOrNull("prod_credit_coach_steps") ?: remoteConfig.isAlveRioStepsEnabled
    }

    fun isPaymentHistoryEnabled(): Boolean = remoteConfig.isFaqsEnabled

    override fun isUnboundLoginComposeEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_unbound_login_in_compose") ?: remoteConfig.isUnboundLoginInComposeEnabled

    fun isRewardsHubEnabled(): Boolean {
        return remoteConfig.isInboxEnabled
    }

    override fun isNativePaymentsEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_native_payments") ?: remoteConfig.isNativePaymentsEnabled

    fun isInsuranceEnabled(): Boolean =
        remoteConfig.isMakePaymentEnabled && userEntitlements.hasInsuranceEntitlement()

    override fun isAlveRioComposeEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_in_compose") ?: remoteConfig.isAlveRioInComposeEnabled

    fun isOffersEnabled(): Boolean {
        return remoteConfig.isManageDirectDebitEnabled && userEntitlements.hasOffersEntitlement()
    }

    override fun isTransactionDisputeEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_transaction_dispute") ?: remoteConfig.isTransactionDisputeEnabled

    fun isCardFreezeEnabled(): Boolean {
        // Same three-part shape as isBudgetPlannerEnabled, including the class-level isNewPayBrand
        // check.
        return remoteConfig.isMoneyTransferEnabled && userEntitlements.hasCardFreezeEntitlement() && !BrandFeatureConfig.isNewPayBrand()
    }

    /**
     * Shares hasCardServicesEntitlement with isRewardsRedemptionEnabled, so that one entitlement
     * affects both flags; each still needs its own remote value.
     */
    override fun isLimitsEnabled(): Boolean {
        return remoteConfig.isMyRewardsEnabled && userEntitlements.hasCardServicesEntitlement()
    }

    fun isNativeAccountSummaryEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_native_account_summary") ?: remoteConfig.isNativeAccountSummaryEnabled

    override fun isAlveRioScoreSimulatorEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_score_simulator") ?: remoteConfig.isAlveRioScoreSimulatorEnabled

    /**
     * Has a get prefix and is not part of UserPermissions, but follows the same
     * stored-toggle-then-remote rule as the is-flags.
     */
    fun getOptionalLoggingEnabled(): Boolean = featureToggles.getBooleanOrNull("dev_KeyOptionalLogging") ?: remoteConfig.isOptionalLoggingEnabled

    override fun isCardReplacementEnabled(): Boolean = remoteConfig.isAlwaysEnabled

    fun isPayOnlinePromoBannerEnabled(): Boolean = featureToggles.getBooleanOrNull("dev_key_pay_online_promo_banner")
        ?: remoteConfig.isPromoBannerEnabled

    override fun isMaintenanceEnabled(): Boolean = featureToggles.getBooleanOrNull("prod_maintenance") ?: remoteConfig.isMaintenanceEnabled

    fun isPlumMoreMenuEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_plum_more_menu_ep") ?: remoteConfig.isPlumMoreMenuEnabled

    override fun isObleZaEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_card_name_options") ?: remoteConfig.isObleZaEnabled

    fun isRewardsRedemptionEnabled(): Boolean = remoteConfig.isRewardRedeemTermsEnabled && userEntitlements.hasCardServicesEntitlement()

    override fun isUnauthenticatedChatEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_key_unauthenticated_chat") ?: remoteConfig.isUnauthenticatedChatEnabled

    fun isCashbackEnabled(): Boolean = remoteConfig.isRewardTermsEnabled && userEntitlements.hasCashbackEntitlement()

    override fun isPlayIntegrityEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_play_integrity") ?: remoteConfig.isPlayIntegrityEnabled

    /**
     * Resets entitlements, then empties the whole toggle file. That file also holds the BIOMETRICS
     * key, so the next getIsBiometricsEnabled call finds it missing and runs its migration from
     * the fingerprint file again. Afterwards isWithinPaymentCycle and isPersonalLoansMenuEnabled
     * return false until their keys are stored again.
     */
    fun resetFlags() {
        userEntitlements.reset()
        featureToggles.clearAll()
    }

    /**
     * Gate read by isTransactionsGraphEnabled, isEthocaEnabled and isStatementsArchiveEnabled. A
     * stored false, or a false remote value with no stored key, makes all three false regardless
     * of their own toggles.
     */
    override fun isGraphqlEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_graphql") ?: remoteConfig.isGraphqlEnabled

    override fun isCarbonCalculatorEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_carbon_calculator") ?: remoteConfig.isCarbonCalculatorEnabled

    override fun isAlveRioReportEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_credit_coach_report") ?: remoteConfig.isAlveRioReportEnabled

    override fun isNativeInstalmentPlansEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_native_instalment_plans") ?: remoteConfig.isNativeInstalmentPlansEnabled

    /**
     * Same gate shape as isTransactionsGraphEnabled: the "prod_statements_archive" toggle only
     * matters when isGraphqlEnabled is true.
     */
    override fun isStatementsArchiveEnabled(): Boolean =
        isGraphqlEnabled() &&
            (featureToggles.getBooleanOrNull("prod_statements_archive") ?: remoteConfig.isStatementsArchiveEnabled)

    override fun isDirectDebitGraphEnabled(): Boolean =
        featureToggles.getBooleanOrNull("prod_direct_debit_graph") ?: remoteConfig.isDirectDebitGraphEnabled

    override fun isGaldaLioWalletLoadEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_welcome_portal_wallet_load") ?: remoteConfig.isGaldaLioWalletLoadEnabled

    override fun isAcquisitionBffEnabled(): Boolean =
        featureToggles.getBooleanOrNull("dev_acquisition_bff") ?: remoteConfig.isAcquisitionBffEnabled

    /**
     * Remote config has no loans value, so only a local toggle turns the menu row on.
     */
    val isPersonalLoansMenuEnabled: Boolean
        get() = featureToggles.getBooleanOrNull("prod_personal_loans") ?: false
}
