/*
 * Declares the yes-or-no queries callers use to decide whether to show or run a feature. Every
 * member is an argument-free Boolean function with no default body. So each answer comes only from
 * the implementing object's own state, and each implementer must supply all of them.
 */
package permissions

/**
 * Feature switches the app checks before showing or calling a feature; each answers whether that
 * feature is on for this user and brand. CombinedFeatureFlags is the implementation.
 */
interface UserPermissions {
    fun isCardDetailsInAppEnabled(): Boolean
    fun isMyCardFromBffEnabled(): Boolean
    fun isUsingRemoteConfigOnly(): Boolean
    fun isDigitalCardEnabled(): Boolean
    fun isTorroTraEnabled(): Boolean
    fun isAlveRioGraphEnabled(): Boolean
    /**
     * Stands beside the narrower isAlveRio...Enabled queries, but nothing here links them. A true
     * narrower answer does not imply this one is true, so callers check each as they need.
     */
    fun isAlveRioEnabled(): Boolean
    fun isKeyBrandClosedEnabled(): Boolean
    fun isNewAccountSummaryUrlEnabled(): Boolean
    fun isInstalmentPlansEnabled(): Boolean
    /**
     * Separate from isNativePaymentsEnabled; the interface does not make either answer depend on
     * the other.
     */
    fun isNativePaymentsPciComplianceEnabled(): Boolean
    fun isSavedCardsEnabled(): Boolean
    /**
     * Declared as a fun, so despite the get prefix Kotlin callers invoke it as a method rather
     * than reading an isRemoteAccessAllowed property.
     */
    fun getIsRemoteAccessAllowed(): Boolean
    fun isRemoteSessionActive(): Boolean
    fun isAlveRioRepaymentCalculatorEnabled(): Boolean
    fun isTransactionsGraphEnabled(): Boolean
    fun isLoggingCheckoutEnabled(): Boolean
    fun isNativeDdEnabled(): Boolean
    fun isWebviewUrlHistoryLoggingEnabled(): Boolean
    fun isPsd2AuthSpendEnabled(): Boolean
    fun isChatGraphEnabled(): Boolean
    fun isAlveRioHubEnabled(): Boolean
    fun isAccountSummaryComposeEnabled(): Boolean
    fun isSecureChatEnabled(): Boolean
    fun isTrustedRetailersEnabled(): Boolean
    fun isEthocaEnabled(): Boolean
    fun isCardControlsEnabled(): Boolean
    fun isFasterPaymentsEnabled(): Boolean
    fun isNativeCardActivationEnabled(): Boolean
    fun isPasscodeRequired(): Boolean
    fun isWithinPaymentCycle(): Boolean
    fun isDirectDebitWelcomeEnabled(): Boolean
    fun isDwlInstantSpendEnabled(): Boolean
    fun isLocalizedCopyEnabled(): Boolean
    fun isCreditScoreEnabled(): Boolean
    fun isAlveRioStepsEnabled(): Boolean
    fun isUnboundLoginComposeEnabled(): Boolean
    fun isNativePaymentsEnabled(): Boolean
    fun isAlveRioComposeEnabled(): Boolean
    fun isTransactionDisputeEnabled(): Boolean
    fun isLimitsEnabled(): Boolean
    fun isAlveRioScoreSimulatorEnabled(): Boolean
    fun isCardReplacementEnabled(): Boolean
    fun isMaintenanceEnabled(): Boolean
    fun isObleZaEnabled(): Boolean
    fun isUnauthenticatedChatEnabled(): Boolean
    fun isPlayIntegrityEnabled(): Boolean
    fun isGraphqlEnabled(): Boolean
    fun isCarbonCalculatorEnabled(): Boolean
    fun isAlveRioReportEnabled(): Boolean
    fun isNativeInstalmentPlansEnabled(): Boolean
    fun isStatementsArchiveEnabled(): Boolean
    fun isDirectDebitGraphEnabled(): Boolean
    fun isGaldaLioWalletLoadEnabled(): Boolean
    fun isAcquisitionBffEnabled(): Boolean
}
